// Stand-in for Firebase Remote Config (not served here): a fetch answers with the values set on this machine (the system property firebase.remoteconfig, a JSON object of parameter names and string values) and activates them; with none set no service is reachable, so a fetch fails and values read back as the SDK's defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> activeValues = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Only stored, so no fetch timeout or minimum fetch interval applies, unlike the SDK.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Fetches the values set on this machine and activates them: true when they differ from the
     * active ones. With none set there is no backend to fetch from: the task fails, as an offline
     * fetch does.
     */
    public Task<Boolean> fetchAndActivate() {
        // Values come from a JVM system property, not from the Remote Config backend; a missing or
        // empty one fails the task.
        String template = System.getProperty("firebase.remoteconfig");
        if (template == null || template.isEmpty()) {
            return Tasks.forException(new IllegalStateException("Firebase Remote Config is not available"));
        }
        Map<String, String> fetched = new HashMap<>();
        try {
            JSONObject values = new JSONObject(template);
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, values.getString(key));
            }
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
        synchronized (activeValues) {
            boolean activated = !fetched.equals(activeValues);
            activeValues.clear();
            activeValues.putAll(fetched);
            return Tasks.forResult(activated);
        }
    }

    /**
     * Reads only the activated map; the SDK checks in-app defaults before falling back to the
     * empty string.
     */
    public String getString(String key) {
        synchronized (activeValues) {
            String value = activeValues.get(key);
            return value != null ? value : DEFAULT_VALUE_FOR_STRING;
        }
    }

    /** Configs fetched but not yet activated. */
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();

    /** A/B Testing is not served here, so there is none to tell of activated experiments. */
    public FirebaseABTesting firebaseAbt;

    /** Each experiment object of the array as a map of its string values. */
    public static List<Map<String, String>> toExperimentInfoMaps(JSONArray abtExperiments) throws JSONException {
        List<Map<String, String>> experimentInfoMaps = new ArrayList<>();
        for (int i = 0; i < abtExperiments.length(); i++) {
            Map<String, String> experimentInfo = new HashMap<>();
            JSONObject abtExperiment = abtExperiments.getJSONObject(i);
            Iterator<String> keyIter = abtExperiment.keys();
            while (keyIter.hasNext()) {
                String key = keyIter.next();
                experimentInfo.put(key, abtExperiment.getString(key));
            }
            experimentInfoMaps.add(experimentInfo);
        }
        return experimentInfoMaps;
    }

    /** Configs in effect: activate() moves the fetched container here. */
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();

    /** Runs the continuations of activate(), on the thread that completes the cache reads. */
    public final java.util.concurrent.Executor executor = Runnable::run;
}
