/*
 * Receives the connection events that SessionManager has filtered to the recharge state, and for
 * each one reloads the account info through loadTargetUser with no callback.
 */
package account;

import events.ConnectionStateEvent;
import io.reactivex.functions.Consumer;

public final class ChargeResultConsumer implements Consumer {

    public final SessionManager session;

    public ChargeResultConsumer(SessionManager session) {
        this.session = session;
    }

    @Override
    public final void accept(final Object o) throws Exception {
        ConnectionStateEvent event = (ConnectionStateEvent) o;
        session.loadTargetUser(null);
    }
}
