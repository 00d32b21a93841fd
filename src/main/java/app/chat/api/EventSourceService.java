/*
 * Exposes connection-state events as a PublishSubject, which can emit and accept them, plus an
 * Observable view.
 */
package app.chat.api;

import io.reactivex.Observable;
import events.ConnectionStateEvent;
import io.reactivex.subjects.PublishSubject;


public interface EventSourceService {

    PublishSubject<ConnectionStateEvent> source();

    Observable<ConnectionStateEvent> sourceOnMain();

}
