/*
 * Shared state and listener wiring for a friend footer. It starts visible, with a greet needed and
 * the state UNKNOWN, and registers with the FriendManager on construction. Removal and
 * relation-change events for its own userId become NON_FRIEND or FRIEND, followed by refreshState.
 */
package friendstate;

import android.text.TextUtils;

import fragment.FriendStatus;

import friend.FriendManager;
import io.reactivex.disposables.CompositeDisposable;

public abstract class FriendStateHolder implements FriendManager.FriendListener {

    public final FriendStateView view;
    public FriendStatus friendState;
    public boolean needGreet;
    public boolean isHidden;
    public String userId;
    public final CompositeDisposable disposables;

    public FriendStateHolder(FriendStateView bottomBar) {
        disposables = new CompositeDisposable();
        isHidden = false;
        friendState = FriendStatus.UNKNOWN;
        needGreet = true;
        view = bottomBar;
        FriendManager.getInstance().addListener(this);
    }

    @Override
    public void onMessageAdded(String jid, String extra) {
    }

    @Override
    public void onRemoved(String friendJid) {
        // Events are ignored while userId is null or empty, and when they concern any other jid.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (TextUtils.equals(userId, friendJid)) {
            friendState = FriendStatus.NON_FRIEND;
            refreshState();
        }
    }

    @Override
    public void onRelationChanged(String jid, String extra) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (TextUtils.equals(userId, jid)) {
            friendState = FriendStatus.FRIEND;
            refreshState();
        }
    }

    @Override
    public boolean isHandled(String name) {
        return false;
    }

    public void onRefresh() {

    }

    /** Shows the footer for the current friend state. */
    public abstract void refreshState();

    /**
     * Only delegates, so the subclass decides what a refresh shows.
     */
    public final void refresh() {
        refreshState();
    }

}
