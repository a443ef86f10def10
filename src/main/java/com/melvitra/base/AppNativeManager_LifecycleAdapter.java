/*
 * Forwards process lifecycle events to AppNativeManager, calling onStart for ON_START only and
 * ignoring every other event.
 */
package com.melvitra.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Generated adapter that dispatches lifecycle events to {@link AppNativeManager}.
 */
public class AppNativeManager_LifecycleAdapter implements GeneratedAdapter {
    final AppNativeManager mReceiver;

    AppNativeManager_LifecycleAdapter(final AppNativeManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Returns on the onAny pass, since the receiver has no handler for all events.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, onStart runs only if approveCall allows it for this dispatch.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
        }
    }
}
