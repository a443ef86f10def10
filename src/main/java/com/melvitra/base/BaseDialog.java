package com.melvitra.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Parent of the app's plain dialogs.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
