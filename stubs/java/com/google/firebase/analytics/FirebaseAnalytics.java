/** Stand-in for the Firebase Analytics SDK's FirebaseAnalytics: user properties are kept in memory only. */
package com.google.firebase.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAnalytics {

    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    private final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    /** A null value removes the property. */
    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    /** Test hook: the last value set for name, or null. */
    public synchronized String getUserProperty(String name) {
        return userProperties.get(name);
    }

    /** Test hook: forgets all user properties (the instance stays the same). */
    public static void resetForTest() {
        synchronized (instance) {
            instance.userProperties.clear();
        }
    }
}
