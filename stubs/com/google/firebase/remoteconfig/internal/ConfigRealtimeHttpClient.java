// Stand-in for Firebase Remote Config's realtime HTTP client (Remote Config is not served here): only its retry backoff table.
package com.google.firebase.remoteconfig.internal;

public class ConfigRealtimeHttpClient {
    /** Minutes to wait before each further retry of the realtime stream. */
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};
}
