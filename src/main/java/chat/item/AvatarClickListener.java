/*
 * Opens the user detail screen for the signed-in user when the avatar on a sent video bubble is
 * tapped. It passes the entity ID of the current user, a fixed "chatroom" origin and the root view
 * that UIHelper finds from the tapped view's context.
 */
package chat.item;

import auth.AuthManager;

import android.content.Context;
import android.view.View;

import com.lanreto.livechat.module.mine.MiUserDetailActivity;
import com.lanreto.livechat.utility.UIHelper;

public final class AvatarClickListener implements View.OnClickListener {
    public final SendVideoDelegate delegate;

    public AvatarClickListener(SendVideoDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        this.delegate.getClass();
        MiUserDetailActivity.start(context, AuthManager.getCurrentUser().getEntityID(), "chatroom", UIHelper.getRoot(context));
    }
}
