// Stand-in for ML Kit common's internal usage-log registry (not served): hands out a tag holding the library's name.
package com.google.android.gms.internal.mlkit_common;

public final class zzlx {
    public final String name;

    private zzlx(String name) {
        this.name = name;
    }

    public static zzlx zzb(String name) {
        return new zzlx(name);
    }
}
