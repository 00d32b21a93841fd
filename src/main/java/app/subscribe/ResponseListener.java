/*
 * A one-method callback that takes a ChatItem, which may be null.
 */
package app.subscribe;

import api.request.ChatItem;

/**
 * Receives the last item a BaseSubscriber.ResultObserver collected, on the main thread; null when
 * the stream completed without one.
 */
public interface ResponseListener {
    void onResponse(ChatItem item);
}
