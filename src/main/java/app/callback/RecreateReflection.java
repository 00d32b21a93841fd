/*
 * Both methods are resolved once during class initialisation and cached in static fields, so
 * callers must check each for null.
 */
package app.callback;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The activity thread's stop methods, looked up once by reflection for recreating an activity;
 * each is null where this platform does not have it.
 */
public final class RecreateReflection {
    /** performStopActivity(IBinder token, boolean saveState, String reason). */
    public static final Method performStopWithReason = find(IBinder.class, boolean.class, String.class);
    /** performStopActivity(IBinder token, boolean saveState). */
    public static final Method performStop = find(IBinder.class, boolean.class);

    private static Method find(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            // The method is not public, so access checks are turned off before it is returned.
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
