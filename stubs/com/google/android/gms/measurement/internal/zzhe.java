// Stand-in for Google Analytics' internal event listener (Firebase Analytics is not served): told of each event the client logs.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzhe {
    void zza(String origin, String name, Bundle params, long timestamp);
}
