package app.chat.api;

import events.ConnectionStateEvent;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

/**
 * Connection-state events come as a stream and as a main-thread message service.
 */
public interface EventSourceService {

    PublishSubject<ConnectionStateEvent> source();

    Observable<ConnectionStateEvent> sourceOnMain();

}
