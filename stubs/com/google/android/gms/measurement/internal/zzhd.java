// Stand-in for Google Analytics' internal event interceptor (Firebase Analytics is not served): sees each event before the client logs it.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzhd {
    void zza(String origin, String name, Bundle params, long timestamp);
}
