/*
 * The footer states a friend-state holder can ask a view to show, plus a friend-state update.
 */
package friendstate;

import fragment.FriendStatus;

public interface FriendStateView {

    void showBlurGreet();
    void showBlurUnlock();
    void showBlurAddFriend();
    void showBoard();
    void hideAll();
    void updateFriendState(FriendStatus friendState);

}
