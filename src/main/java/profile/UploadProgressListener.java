/*
 * Turns uploaded and total byte counts into a progress value and posts it to the fragment on the
 * UI thread.
 */
package profile;

import com.lanreto.livechat.utility.UIHelper;

import fragment.UploadProgressUpdater;
import uploadapi.ProgressListener;

public final class UploadProgressListener implements ProgressListener {
    public final EditProfileFragment fragment;

    public UploadProgressListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onUploadProgress(long j, long j2) {
        if (j2 > 0) {
            // Scaled by 99, so a finished upload shows 99, and 512 of 1024 bytes gives 49. A total
            // of 0 or less is ignored.
            int i = (int) ((j * 99) / j2);
            if (UIHelper.isValidActivity(this.fragment.getActivity())) {
                this.fragment.getActivity().runOnUiThread(new UploadProgressUpdater(this.fragment, i));
            }
        }
    }
}
