// Stand-in for Google Analytics' internal argument checks (Firebase Analytics is not served): an operation must get exactly its number of parameters.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    public static void zzh(String name, int count, List<?> params) {
        if (params.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s", name, count, params.size()));
        }
    }
}
