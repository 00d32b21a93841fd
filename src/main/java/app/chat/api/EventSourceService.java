package app.chat.api;

import app.network.MessageService;
import event.ConnectionStateEvent;
import io.reactivex.Observable;

/**
 * Connection-state events come as a stream and as a main-thread message service.
 */
public interface EventSourceService {

    Observable<ConnectionStateEvent> source();

    MessageService<ConnectionStateEvent> sourceOnMain();

}
