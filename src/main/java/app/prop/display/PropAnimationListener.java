/*
 * Shows the view once an animation has loaded and starts it, hiding the view again when it ends; a
 * failed load hides the view at once. In both cases, when a callback was given, SessionManager is
 * asked to load the target user with null.
 */
package app.prop.display;

import android.view.View;
import android.widget.ImageView;

import account.SessionManager;

import com.lanreto.livechat.module.chat.content.VpbPropCallback;

import animation.AnimationStarter;

import animation.Animation2;
import animation.AnimationEndListener;

/**
 * Shows the prop view while its animation plays and hides it afterwards
 */
public final class PropAnimationListener implements AnimationStarter {

    public final ImageView view;
    public final PropImageLoader.PropLoadCallback callback;

    public PropAnimationListener(ImageView frameView, VpbPropCallback callback) {
        this.view = frameView;
        this.callback = callback;
    }

    @Override
    public final void onLoaded(Animation2 animation) {
        view.setVisibility(View.VISIBLE);
        // The end listener is attached before start so it is in place by the time the animation
        // ends.
        animation.setEndListener(new AnimationEndListener() {
            @Override
            public final void onAnimationEnd() {
                view.setVisibility(View.GONE);
                if (callback != null) {
                    SessionManager.getInstance().loadTargetUser(null);
                }
            }
        });
        animation.start();
    }

    @Override
    public final void onFailed() {
        view.setVisibility(View.GONE);
        if (callback != null) {
            SessionManager.getInstance().loadTargetUser(null);
        }
    }
}
