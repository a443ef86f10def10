/*
 * Schedules runnables on the main thread through one Handler bound to the main Looper, created
 * lazily on the first call. post is postDelay with a zero delay, and delays are in milliseconds.
 */
package com.melvitra.base;

import android.os.Handler;
import android.os.Looper;

public class MainThreadRunner {
    private static Handler sWorkerHandler = null;

    private static void prepare() {
        if (sWorkerHandler == null) {
            sWorkerHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void post(Runnable r) {
        postDelay(r, 0);
    }

    public static void postDelay(Runnable r, long ms) {
        prepare();
        sWorkerHandler.postDelayed(r, ms);
    }
}
