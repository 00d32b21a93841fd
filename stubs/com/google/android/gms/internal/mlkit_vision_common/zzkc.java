// Stand-in for ML Kit's internal usage-log feature tag (not served): holds its name only.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzkc {
    public final String name;

    private zzkc(String name) {
        this.name = name;
    }

    public static zzkc zzb(String name) {
        return new zzkc(name);
    }
}
