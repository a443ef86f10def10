/**
 * Stand-in for the Firebase Remote Config SDK's FirebaseRemoteConfig: offline, so fetchAndActivate fails
 * unless a test supplied values with setValuesForTest.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private Map<String, String> fetchableValues;
    private final Map<String, String> activeValues = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Fails with Exception("offline") unless setValuesForTest was called; then succeeds with true and
     * those values become active.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        if (fetchableValues == null) {
            return Tasks.forException(new Exception("offline"));
        }
        activeValues.clear();
        activeValues.putAll(fetchableValues);
        return Tasks.forResult(true);
    }

    /** The active value for key, or "" if there is none. */
    public synchronized String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }

    /** Test hook: values the next fetchAndActivate succeeds with. */
    public synchronized void setValuesForTest(Map<String, String> values) {
        fetchableValues = new HashMap<>(values);
    }

    /** Test hook: forgets test values and active values, so fetches fail again. */
    public static void resetForTest() {
        synchronized (instance) {
            instance.fetchableValues = null;
            instance.activeValues.clear();
        }
    }
}
