// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, not served here): keeps the config and the resumed state, sends nothing.
package com.adjust.sdk;

public final class Adjust {
    private static AdjustConfig config;
    private static boolean resumed;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static synchronized void onResume() {
        resumed = config != null;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

}
