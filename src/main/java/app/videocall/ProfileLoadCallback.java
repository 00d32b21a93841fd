/*
 * Converts the loaded User to a UserProfile for BaseCallFragment. If that gives a profile, it
 * binds it, loads the avatar and a badge image chosen by UIHelper, and hands the profile to the
 * call fragment.
 */
package app.videocall;

import co.weldania.core.dao.User;

import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.utility.UIHelper;

import helpers.GiftPayChecker;
import app.remote.ResultCallback;

// Fills the caller's profile into the connecting screen once the user has been loaded.
public final class ProfileLoadCallback implements ResultCallback {

    public final BaseCallFragment callFragment;

    public ProfileLoadCallback(BaseCallFragment callFragment) {
        this.callFragment = callFragment;
    }

    @Override public final void onSuccess(Object result) {
        UserProfile profile = UserProfile.fromUser((User) result);
        if (profile != null) {
            BaseCallFragment f = callFragment;
            // The binding may already be gone when the request returns. The view updates are then
            // skipped, but callFragment still receives the profile.
            if (f.binding != null) {
                f.binding.setProfile(profile);
                GiftPayChecker.loadAvatar(f.binding.avatarView, profile.avatarUrl);
                GiftPayChecker.loadImage(f.binding.badgeView, UIHelper.getRandomImage(profile));
            }
            if (f.callFragment != null) {
                f.callFragment.onUserLoaded(profile);
            }
        }
    }

    /**
     * Errors are ignored, so the screen keeps whatever its layout shows by default.
     */
    @Override public final void onError(String s) {}
}
