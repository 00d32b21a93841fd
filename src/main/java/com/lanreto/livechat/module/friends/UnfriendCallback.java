/*
 * Handles the server's reply to an unfriend request. A result of 1 removes the jid from local
 * friend state and reports success to the inner callback when one is set. Any other result,
 * including a null response, reports an error instead. The friend list is refreshed after every
 * response, whether it succeeded or failed.
 */
package com.lanreto.livechat.module.friends;

import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$UnFriendResponse;
import com.lanreto.livechat.utility.UIHelper;

import friends.FriendListManager;
import app.remote.ResultCallback;

public final class UnfriendCallback implements ResultCallback {

    public final String jid;
    public final ResultCallback callback;

    public UnfriendCallback(String jid) {
        this.jid = jid;
        this.callback = null;
    }

    @Override
    public void onSuccess(Object o) {
        // A null response fails the check and takes the error branch.
        VeegoProto$UnFriendResponse response = (VeegoProto$UnFriendResponse) o;
        if (response != null && response.result == 1) {
            UIHelper.removeFriend(jid);
            if (callback != null){
                callback.onSuccess(Boolean.TRUE);
            }
        } else {
            if (callback != null){
                callback.onError("response error:"+ response);
            }
        }
        // Runs after both branches, so the list resyncs even when the server rejected the request.
        FriendListManager.getInstance().refresh();
    }

    @Override
    public void onError(String message) {
        if (callback != null){
            callback.onError(message);
        }
    }
}
