/*
 * Result callback for a friend-relation query. It opens the shared-anchor dialog for the given
 * user only when the reported status is FRIEND. Errors and any other status are dropped with no
 * effect.
 */
package com.lanreto.livechat.module.dialog;

import android.content.Context;

import java.util.Objects;

import fragment.FriendStatus;
import app.remote.ResultCallback;

public final class FriendCheckCallback implements ResultCallback {
    public final Context context;
    public final String userId;

    public FriendCheckCallback(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    @Override
    public final void onError(String s) {
    }

    @Override
    public final void onSuccess(Object obj) {
        FriendStatus relation = (FriendStatus) obj;
        Objects.toString(relation);
        if (relation == FriendStatus.FRIEND) {
            SharedAnchorHelper.showSharedAnchorDialog(context, userId);
        }
    }
}
