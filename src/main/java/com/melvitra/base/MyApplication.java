package com.melvitra.base;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the application context for PreferenceStorage and starts the
 * foreground ad managers, which register themselves on the activity and process lifecycles.
 */
public class MyApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        new AppOpenManager(this);
        new AppNativeManager(this);
    }
}
