// Stand-in for Firebase Remote Config's fetched config container (not served here): the values and the A/B experiments of one fetch.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;

/**
 * Keeps experiments only, with no config values or fetch time.
 */
public class ConfigContainer {
    private final JSONArray abtExperiments;

    public ConfigContainer(JSONArray abtExperiments) {
        this.abtExperiments = abtExperiments;
    }

    public JSONArray getAbtExperiments() {
        return abtExperiments;
    }
}
