package violation;

import auth.AuthManager;

import bj.j_2;

import co.weldania.core.dao.Message;

import com.facebook.v_2;
import com.facebook.x_2;

import consumers.IndexedConsumer;

import hj.g_2;

import app.network.p_2;

public final class MessageSubscriber {
    public final qi.a_2 subscriptions = new qi.a_2();

    public MessageSubscriber(String tag) {}

    /**
     * Replaces any earlier subscription, so repeated calls leave a single active message stream.
     */
    public final void subscribeMessages(final MessageListener listener) {
        // Dispose earlier subscriptions while the group still holds any
        int size = 0;
        // The check repeats inside the lock so the count is read only while the group is still
        // open.
        if (!subscriptions.b) {
            synchronized (subscriptions) {
                if (!subscriptions.b) {
                    g_2 resources = subscriptions.a;
                    if (resources != null) {
                        size = resources.b;
                    }
                }
            }
        }
        // Disposes only when the group still holds something.
        if (size > 0) {
            subscriptions.dispose();
        }

        p_2 events = AuthManager.events().sourceOnMain();
        j_2 messageAdded = new j_2<>(events, new p1.c_2(p1.b_2.MessageAdded));
        subscriptions.b(new j_2<>(messageAdded, new v_2(21))
                .l(new IndexedConsumer(6, this, listener), new x_2(27), ui.a_2.c));
    }

    public interface MessageListener {
        void onMessage(Message message);
    }
}
