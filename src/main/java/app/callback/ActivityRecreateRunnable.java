/*
 * Runs a stop call through reflection on the stored receiver with the stored argument. It prefers
 * the variant that takes a reason string and falls back to the plain one, and it swallows every
 * failure but one.
 */
package app.callback;

import java.lang.reflect.Method;

public final class ActivityRecreateRunnable implements Runnable {
    public final Object argument;
    public final Object receiver;

    public ActivityRecreateRunnable(Object obj, Object obj2) {
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        try {
            final Method method = RecreateReflection.performStopWithReason;
            final Object obj = this.argument;
            final Object obj2 = this.receiver;
            if (method != null) {
                method.invoke(obj2, obj, Boolean.FALSE, "AppCompat recreation");
                return;
            }
            // This path is used only when performStopWithReason is null. If performStop is null
            // too, the resulting NullPointerException is a subclass rather than RuntimeException
            // itself, so the catch below ignores it.
            RecreateReflection.performStop.invoke(obj2, obj, Boolean.FALSE);
        } catch (RuntimeException ex) {
            // Only the plain failure raised while stopping the activity is passed on; anything else is ignored
            if (ex.getClass() == RuntimeException.class && ex.getMessage() != null && ex.getMessage().startsWith("Unable to stop")) {
                throw ex;
            }
        } catch (Throwable t) {
        }
    }
}
