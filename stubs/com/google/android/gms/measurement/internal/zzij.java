// Stand-in for Google Analytics' internal measurement-client interface (Firebase Analytics is not served): the calls a client wrapper forwards.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzij {
    int zza(String name);

    long zzb();

    Object zzg(int kind);

    String zzh();

    String zzi();

    String zzj();

    String zzk();

    List zzm(String origin, String name);

    Map zzo(String origin, String name, boolean includeInternal);

    void zzp(String name);

    void zzq(String origin, String name, Bundle params);

    void zzr(String name);

    void zzs(String origin, String name, Bundle params);

    void zzt(String origin, String name, Bundle params, long timestamp);

    void zzu(zzhe listener);

    void zzv(Bundle params);

    void zzw(zzhd interceptor);

    void zzx(zzhe listener);
}
