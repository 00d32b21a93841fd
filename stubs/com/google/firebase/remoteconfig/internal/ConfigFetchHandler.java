// Stand-in for Firebase Remote Config's fetch handler (not served here): holds the metadata client that records each fetch's outcome.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(ConfigMetadataClient frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}
