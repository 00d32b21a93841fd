package consumers;

import events.ConnectionStateEvent;
import io.reactivex.functions.Consumer;
import violation.MessageSubscriber;

/**
 * Consumer of the message-added stream chosen by kind: 6 hands the event's message to a
 * MessageSubscriber's listener.
 */
public final class IndexedConsumer implements Consumer<Object> {
    public final int kind;
    public final Object owner;
    public final Object target;

    public IndexedConsumer(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 6:
                ((MessageSubscriber.MessageListener) target).onMessage(((ConnectionStateEvent) value).message);
                return;
            default:
                throw new IllegalStateException("IndexedConsumer: no consumer for kind " + kind);
        }
    }
}
