// Stand-in for Google Analytics' internal measurement client (Firebase Analytics is not served): events, user and conditional properties kept in memory and handed to the registered listeners, nothing sent.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzhd;
import com.google.android.gms.measurement.internal.zzhe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class zzef {
    /** How many user properties one origin may set. */
    public static final int MAX_USER_PROPERTIES = 25;

    private final AtomicLong eventIds = new AtomicLong(new java.util.Random().nextLong() & Long.MAX_VALUE);
    private final List<zzhe> listeners = new CopyOnWriteArrayList<>();
    private final List<Bundle> conditionalProperties = new ArrayList<>();
    private final Map<String, Object> userProperties = new HashMap<>();
    private final Map<String, Long> adUnitExposures = new HashMap<>();
    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    private volatile zzhd interceptor;

    /** The most user properties the origin may set. */
    public int zza(String origin) {
        return MAX_USER_PROPERTIES;
    }

    /** A new event id. */
    public long zzb() {
        return eventIds.incrementAndGet();
    }

    /** A test flag of the kind; none is set here. */
    public Object zzi(int kind) {
        return null;
    }

    /** The current screen's name; no screen is tracked here. */
    public String zzm() {
        return null;
    }

    /** The current screen's class; no screen is tracked here. */
    public String zzn() {
        return null;
    }

    /** The app id; this client is set up with none. */
    public String zzo() {
        return null;
    }

    /** This installation's app instance id. */
    public String zzp() {
        return appInstanceId;
    }

    /** The conditional user properties of the origin, optionally only those named. */
    public synchronized List<Bundle> zzq(String origin, String name) {
        List<Bundle> result = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            if ((origin == null || origin.equals(property.getString("origin")))
                    && (name == null || name.equals(property.getString("name")))) {
                result.add(new Bundle(property));
            }
        }
        return result;
    }

    /** The user properties, optionally only those whose names start with the prefix; internal ones ("_") only when asked. */
    public synchronized Map<String, Object> zzr(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            String key = entry.getKey();
            if ((prefix == null || key.startsWith(prefix)) && (includeInternal || !key.startsWith("_"))) {
                result.put(key, entry.getValue());
            }
        }
        return result;
    }

    /** Starts timing the ad unit's exposure. */
    public synchronized void zzv(String adUnitId) {
        adUnitExposures.put(adUnitId, System.currentTimeMillis());
    }

    /** Clears the conditional user property of that name. */
    public synchronized void zzw(String name, String expirationEventName, Bundle clearEventParams) {
        for (int i = conditionalProperties.size() - 1; i >= 0; i--) {
            if (name != null && name.equals(conditionalProperties.get(i).getString("name"))) {
                conditionalProperties.remove(i);
            }
        }
    }

    /** Ends timing the ad unit's exposure. */
    public synchronized void zzx(String adUnitId) {
        adUnitExposures.remove(adUnitId);
    }

    /** Logs an event now. */
    public void zzz(String origin, String name, Bundle params) {
        zzA(origin, name, params, System.currentTimeMillis());
    }

    /** Logs an event at the given time: the interceptor, if set, sees it first, then every listener. */
    public void zzA(String origin, String name, Bundle params, long timestamp) {
        zzhd eventInterceptor = interceptor;
        if (eventInterceptor != null) {
            eventInterceptor.zza(origin, name, params, timestamp);
        }
        for (zzhe listener : listeners) {
            listener.zza(origin, name, params, timestamp);
        }
    }

    public void zzC(zzhe listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Sets a conditional user property (its "origin", "name" and "value" in the bundle). */
    public synchronized void zzE(Bundle property) {
        Bundle copy = new Bundle(property);
        zzw(copy.getString("name"), null, null);
        conditionalProperties.add(copy);
        userProperties.put(copy.getString("name"), copy.get("value"));
    }

    public void zzK(zzhd eventInterceptor) {
        interceptor = eventInterceptor;
    }

    public void zzP(zzhe listener) {
        listeners.remove(listener);
    }
}
