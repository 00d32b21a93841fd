/*
 * Decides which footer the view shows for one user. When hidden, everything is hidden, and when no
 * greet is needed, the greet blur shows. Otherwise an UNKNOWN state triggers a background friend
 * check with the add-friend blur shown meanwhile, and a known state goes straight to
 * showStateView.
 */
package friendstate;

import fragment.FriendStatus;

import friend.FriendManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;

public class DefaultFriendState extends FriendStateHolder {

    public DefaultFriendState(FriendStateView bottomBar) {
        super(bottomBar);
    }

    @Override
    public void refreshState() {
        if (!isHidden) {
            if (needGreet) {
                if (friendState == FriendStatus.UNKNOWN) {
                    if (view != null) {
                        view.showBlurAddFriend();
                    }
                    // The check runs on the io scheduler and reports on the main thread. An error
                    // counts as not a friend, and the subscription is kept in disposables.
                    Disposable disposable = FriendManager.getInstance()
                            .checkFriendRelation(userId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(isFriend -> {
                                friendState = isFriend ? FriendStatus.FRIEND : FriendStatus.NON_FRIEND;
                                showStateView();
                            }, throwable -> {
                                friendState = FriendStatus.NON_FRIEND;
                                showStateView();
                            }, Functions.EMPTY_ACTION);
                    disposables.add(disposable);
                } else {
                    showStateView();
                }
            } else if (view != null) {
                view.showBlurGreet();
            }
        } else if (view != null) {
            view.hideAll();
        }
    }

    /**
     * Maps the current flags to a view. A friend gets the board, any other state gets the
     * add-friend blur, and no greet needed gets the greet blur. A null view does nothing.
     */
    public final void showStateView() {
        if (needGreet) {
            if (friendState == FriendStatus.FRIEND) {
                if (view != null) {
                    view.showBoard();
                }
            } else if (view != null) {
                view.showBlurAddFriend();
            }
        } else if (view != null) {
            view.showBlurGreet();
        }
    }

}
