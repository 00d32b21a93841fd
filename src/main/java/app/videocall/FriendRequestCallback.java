/*
 * Handles the result of an add-friend request made from the video chat screen. On success it marks
 * the friendship view as FRIEND and plays the become_friend animation when the result is FRIEND,
 * reloads the target user through SessionManager and logs a success event. On error it logs the
 * same event with result failed and the error text as the reason.
 */
package app.videocall;

import account.SessionManager;
import analytics.EventLogger;
import app.remote.ResultCallback;
import com.lanreto.live.chat.R;
import params.EventParams;
import friendship.FriendResult;
import fragment.FriendStatus;

import java.util.Objects;

public final class FriendRequestCallback implements ResultCallback<FriendResult> {
    public final VideoChatFragment fragment;

    public FriendRequestCallback(VideoChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(FriendResult obj) {
        Objects.toString(obj);
        // Any other FriendResult skips the view update but is still reported with result and
        // reason "success".
        if (obj == FriendResult.FRIEND) {
            fragment.binding.bottomBar.friendShipView.updateFriendRelationship(FriendStatus.FRIEND);
            fragment.binding.bottomBar.friendShipView.friendContentAnim(true, fragment.getResources().getString(R.string.become_friend));
        }
        SessionManager.getInstance().loadTargetUser(null);
        EventParams params = androidx.appcompat.widget.EventParamHelpers.twoEntries("target_jid", fragment.getPeerJid(), "result", "success");
        params.put("reason", "success");
        EventLogger.sendEvent("event_video_click_add_friend_result", params);
    }

    @Override
    public void onError(String cl) {
        EventParams params = androidx.appcompat.widget.EventParamHelpers.twoEntries("target_jid", fragment.getPeerJid(), "result", "failed");
        // The error string is sent as given, with no mapping.
        params.put("reason", cl);
        analytics.EventLogger.sendEvent("event_video_click_add_friend_result", params);
    }
}
