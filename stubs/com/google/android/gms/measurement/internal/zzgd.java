// Stand-in for Google Analytics' internal measurement service (Firebase Analytics is not served): gives its logger.
package com.google.android.gms.measurement.internal;

public final class zzgd {
    private final zzet logger = new zzet();

    public zzet zzaA() {
        return logger;
    }
}
