package app.chat.api;

import app.network.MessageService;
import events.ConnectionStateEvent;
import stream.EventStream;

/**
 * Connection-state events come as a stream and as a main-thread message service.
 */
public interface EventSourceService {

    EventStream<ConnectionStateEvent> source();

    MessageService<ConnectionStateEvent> sourceOnMain();

}
