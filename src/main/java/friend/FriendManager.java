package friend;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;

import app.dispatch.MultiCallback;

import auth.AuthManager;

import com.lanreto.livechat.utility.UIHelper;

import events.ConnectionState;
import events.ConnectionStateEvent;

import friendevents.FriendEventHandler;
import friendevents.FriendEventListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the friend relations up to date from friend messages (FriendRequest, acceptFriend,
 * rejectFriend, unFriend, AutoRequest, AutoSendMsg) and tells its listeners.
 */
public final class FriendManager {

    /**
     * A screen that shows friend relations.
     */
    public interface FriendListener {
        void onRelationChanged(String jid, String relation);

        void onMessageAdded(String jid, String extra);

        void onRemoved(String jid);

        default void onFriendRejected() {
        }

        /** Whether this listener has taken the event for jid (a call screen takes its peer's). */
        default boolean isHandled(String jid) {
            return false;
        }
    }

    /**
     * Passes friend events on to the manager.
     */
    public static final class FriendManagerCallback implements FriendEventListener {
        public final FriendManager this$0;

        public FriendManagerCallback(FriendManager manager) {
            this.this$0 = manager;
        }

        @Override
        public void onFriendRequest(String requesterJid, String source) {
            this$0.dispatchMessage(requesterJid, source);
        }
    }

    private static volatile FriendManager instance;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Object lock = new Object();
    public final ArrayList<FriendListener> listeners = new ArrayList<>();
    public FriendManagerCallback listener;
    public FriendEventHandler friendEvents;
    public final ObraDexRepository recommendRepository = new ObraDexRepository();
    private Disposable subscription;

    private FriendManager() {
        listener = new FriendManagerCallback(this);
        friendEvents = new FriendEventHandler(listener);
        refresh();
    }

    public static FriendManager getInstance() {
        if (instance == null) {
            synchronized (FriendManager.class) {
                if (instance == null) {
                    instance = new FriendManager();
                }
            }
        }
        return instance;
    }

    /**
     * Listens to the chat events again (after a login): every added message that carries a friend
     * action goes to the friend handling.
     */
    public void refresh() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        if (AuthManager.events() == null) {
            return;
        }
        MultiCallback friendMessageHandler = new MultiCallback(this, 16);
        subscription = AuthManager.events().sourceOnMain()
                .filter(event -> event.type == ConnectionState.MessageAdded && event.message != null
                        && !TextUtils.isEmpty(event.message.getTextAction()))
                .subscribe(friendMessageHandler::accept, Throwable::printStackTrace);
    }

    public void addListener(FriendListener friendListener) {
        synchronized (lock) {
            if (!listeners.contains(friendListener)) {
                listeners.add(friendListener);
            }
        }
    }

    public void removeListener(FriendListener friendListener) {
        synchronized (lock) {
            listeners.remove(friendListener);
        }
    }

    /** Whether the JID is among the signed-in user's friends. */
    public static Observable<Boolean> checkFriendRelation(String jid) {
        return Observable.fromCallable(() -> UIHelper.isFriend(jid));
    }

    /** Tells the listeners that the relation with the JID changed (for example, now friends). */
    public void dispatchEvent(String jid, String source) {
        synchronized (lock) {
            for (FriendListener friendListener : new ArrayList<>(listeners)) {
                friendListener.onRelationChanged(jid, source);
            }
        }
    }

    /** Tells the listeners that a friend message from the JID arrived. */
    public void dispatchMessage(String jid, String extra) {
        synchronized (lock) {
            for (FriendListener friendListener : new ArrayList<>(listeners)) {
                friendListener.onMessageAdded(jid, extra);
            }
        }
    }

    public void notifyRemoved(String jid) {
        synchronized (lock) {
            for (FriendListener friendListener : new ArrayList<>(listeners)) {
                friendListener.onRemoved(jid);
            }
        }
    }

    public void onUnfriended(String jid) {
        notifyRemoved(jid);
    }

    public void onFriendAccepted(String jid, String source) {
        dispatchEvent(jid, source);
    }
}
