// Stand-in for Google Analytics' internal logger (Firebase Analytics is not served): gives the channel of one log level.
package com.google.android.gms.measurement.internal;

public final class zzet {
    private final zzer error = new zzer(android.util.Log.ERROR);

    public zzer zzd() {
        return error;
    }
}
