/*
 * Forwards every method of the implemented measurement interface to the wrapped client, one call
 * each, passing arguments through and returning the client's result as is. The only state is the
 * client set in the constructor. No null check is made, so a null client throws
 * NullPointerException on the first forwarded call.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzhd;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzij;

import java.util.List;
import java.util.Map;

public final class MeasurementProxy implements zzij {
    /**
     * Set once in the constructor and used by every forwarding method.
     */
    public final zzef delegate;

    public MeasurementProxy(zzef client) {
        this.delegate = client;
    }

    @Override
    public final int zza(String name) {
        return this.delegate.zza(name);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    /**
     * The interface and client method names do not line up one to one: zzg forwards to zzi, zzh to
     * zzm, and so on, so keep each pairing when editing.
     */
    @Override
    public final Object zzg(int kind) {
        return this.delegate.zzi(kind);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzm();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzp();
    }

    @Override
    public final List zzm(String origin, String name) {
        return this.delegate.zzq(origin, name);
    }

    @Override
    public final Map zzo(String origin, String name, boolean includeInternal) {
        return this.delegate.zzr(origin, name, includeInternal);
    }

    @Override
    public final void zzp(String name) {
        this.delegate.zzv(name);
    }

    @Override
    public final void zzq(String origin, String name, Bundle params) {
        this.delegate.zzw(origin, name, params);
    }

    @Override
    public final void zzr(String name) {
        this.delegate.zzx(name);
    }

    @Override
    public final void zzs(String origin, String name, Bundle params) {
        this.delegate.zzz(origin, name, params);
    }

    /**
     * The timestamp is passed to the client unchanged.
     */
    @Override
    public final void zzt(String origin, String name, Bundle params, long timestamp) {
        this.delegate.zzA(origin, name, params, timestamp);
    }

    /**
     * zzu and zzx both take a zzhe listener but forward to different client methods, zzC and zzP.
     */
    @Override
    public final void zzu(zzhe listener) {
        this.delegate.zzC(listener);
    }

    @Override
    public final void zzv(Bundle params) {
        this.delegate.zzE(params);
    }

    @Override
    public final void zzw(zzhd interceptor) {
        this.delegate.zzK(interceptor);
    }

    @Override
    public final void zzx(zzhe listener) {
        this.delegate.zzP(listener);
    }
}
