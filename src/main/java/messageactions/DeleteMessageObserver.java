/*
 * Waits on a Completable deletion and, once it completes, passes the deleted item to every
 * registered listener's onMessageChanged.
 */
package messageactions;

import java.util.ArrayList;

import api.request.ChatItem;
import app.chat.message.TranslateListener;
import app.chat.message.TranslateSessionHolder;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Once a message is deleted from the database, tells the open chats (the message bus's listeners)
 * so that they take it off their lists.
 */
public final class DeleteMessageObserver implements CompletableObserver {
    public final ChatItem item;

    public DeleteMessageObserver(ChatItem item) {
        this.item = item;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        // Looping over a copy lets a listener remove itself during the call without disturbing the
        // iteration.
        ArrayList<TranslateListener> listeners = new ArrayList<>(TranslateSessionHolder.getInstance().getAdHelper().listeners);
        for (TranslateListener listener : listeners) {
            listener.onMessageChanged(item);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed deletion is only printed, and no listener hears about it.
        e.printStackTrace();
    }
}
