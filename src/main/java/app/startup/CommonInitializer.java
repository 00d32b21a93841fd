/*
 * Its constructor makes one library call with the string "common" and keeps no state.
 */
package app.startup;

import com.google.android.gms.internal.mlkit_common.zzlx;

public final class CommonInitializer {
    public CommonInitializer() {
        zzlx.zzb("common");
    }
}
