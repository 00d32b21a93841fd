// Stand-in for Google Analytics' internal log channel (Firebase Analytics is not served): writes a message to the Android log at its level.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class zzer {
    private final int level;

    public zzer(int level) {
        this.level = level;
    }

    public void zza(String message) {
        Log.println(level, "FA", message);
    }
}
