// Stand-in for Firebase Remote Config's fetch handler (not served here): holds the metadata client that records each fetch's outcome.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class ConfigFetchHandler {
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(ConfigMetadataClient frcMetadata) {
        this.frcMetadata = frcMetadata;
    }

    /** The waits, in minutes, after repeated throttled fetches. */
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    /** No Remote Config backend is reachable: the fetch fails and is recorded as failed. */
    public Task<Object> fetchIfCacheExpiredAndNotThrottled(Task<ConfigContainer> cachedFetchConfigsTask, long minimumFetchIntervalInSeconds, Map<String, String> customFetchHeaders) {
        // Always fails and records a failure, without the cache-expiry or throttle checks the SDK
        // makes.
        frcMetadata.updateLastFetchAsFailed();
        return Tasks.forException(new IllegalStateException("Firebase Remote Config is not available"));
    }

    /** A fetch's outcome, handed on by the continuation that completes with it. */
    public static class FetchResponse {
    }
}
