/*
 * An RxJava predicate over connection-state events. It passes only events whose payload is a
 * type-18 maintenance notice that carries a title.
 */
package app.maintenance;

import android.text.TextUtils;

import events.ConnectionStateEvent;
import io.reactivex.functions.Predicate;

/**
 * Lets through the manager messages (type 18) that announce a maintenance: text-action
 * "maintenance" with a title, whose title and text the prepare dialog shows.
 */
public final class MaintenanceNoticeFilter implements Predicate<ConnectionStateEvent> {

    @Override
    public boolean test(ConnectionStateEvent event) {
        // getType returns a boxed value, so null is checked first; the != 18 comparison unboxes it
        // and would throw on null.
        if (event.payload == null || event.payload.getType() == null || event.payload.getType() != 18) {
            return false;
        }
        // TextUtils.equals handles null, so a missing text action just fails the test.
        return TextUtils.equals(event.payload.getTextAction(), "maintenance")
                && event.payload.valueForKey("message-title") != null;
    }
}
