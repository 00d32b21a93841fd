package app.chat.api;

import io.reactivex.Observable;
import events.ConnectionStateEvent;
import stream.EventStream;

/**
 * Connection-state events come as a stream and as a main-thread message service.
 */
public interface EventSourceService {

    EventStream<ConnectionStateEvent> source();

    Observable<ConnectionStateEvent> sourceOnMain();

}
