/*
 * Ends an avatar upload. A failure logs the event, hides loading and shows a toast, while a
 * success saves the returned recipient as field 1, the avatar URL.
 */
package profile;

import android.widget.Toast;

import analytics.EventLogger;
import app.model2.MessageDraft;
import app.remote.ResultCallback;

import com.lanreto.live.chat.R;

public final class PhotoUploadResultCallback implements ResultCallback<MessageDraft> {
    public final EditProfileFragment fragment;

    public PhotoUploadResultCallback(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onError(String str) {
        EventLogger.logEditProfile(false);
        this.fragment.hideLoading();
        Toast.makeText(this.fragment.getActivity(), R.string.upload_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(MessageDraft messageDraft) {
        EventLogger.logEditProfile(true);
        this.fragment.hideLoading();
        // saveProfileField shows loading again and keeps it shown until the profile save answers.
        this.fragment.saveProfileField(1, messageDraft.recipient);
    }
}
