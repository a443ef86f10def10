/*
 * Opens named private preference files through the context from MyApplication.getContext(), so
 * callers need no Context of their own. Each call asks the framework for the file again instead of
 * keeping a reference here.
 */
package com.melvitra.base;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStorage {

    public static SharedPreferences getGlobalSp() {
        return MyApplication.getContext().getSharedPreferences(GlobalPreferenceFileName.GLOBAL_SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getGlobalSp1() {
        return MyApplication.getContext().getSharedPreferences(GlobalPreferenceFileName.GLOBAL_SP1_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getReminderSp() {
        return MyApplication.getContext().getSharedPreferences(GlobalPreferenceFileName.REMINDER_SP_FILE_NAME, Context.MODE_PRIVATE);
    }
}
