// Stand-in for ML Kit's internal usage logger (not served): logs nothing.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzke {
    public static void zza(zzkc feature, int format, int apiType, long startMs, int height, int width, int byteCount, int rotation) {
    }
}
