/*
 * Holds one PublishSubject of ConnectionStateEvent. Producers such as XMPPThreadHandler push
 * events into source(), and sourceOnMain gives a read-only view delivered on the Android main
 * thread. A PublishSubject replays nothing, so subscribers see only events emitted after they
 * subscribe.
 */
package co.weldania.xmpp.handlers;

import app.chat.api.EventSourceService;

import events.ConnectionStateEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The chat event stream: what the XMPP side emits (connection changes, new messages and threads),
 * and the same on the main thread.
 */
public class XMPPEventHandler implements EventSourceService {
    private final PublishSubject<ConnectionStateEvent> source = PublishSubject.create();

    @Override
    public PublishSubject<ConnectionStateEvent> source() {
        return source;
    }

    @Override
    public Observable<ConnectionStateEvent> sourceOnMain() {
        // hide stops subscribers from casting the stream back to the subject and emitting into it.
        return source.hide().observeOn(AndroidSchedulers.mainThread());
    }
}
