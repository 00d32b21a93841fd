package base;

import android.view.View;

import com.lanreto.live.chat.R;

import profile.EditProfileFragment;

/**
 * Shows an upload's progress, in percent, on the fragment's loading overlay (run on the UI thread).
 */
public final class ProgressUpdater implements Runnable {
    public final EditProfileFragment fragment;
    public final int progress;

    public ProgressUpdater(EditProfileFragment fragment, int progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public final void run() {
        if (fragment.loadingDialog != null && fragment.loadingDialog.binding.text != null) {
            fragment.loadingDialog.binding.text.setVisibility(View.VISIBLE);
            fragment.loadingDialog.binding.text.setText(fragment.getString(R.string.upload_progress, progress + "%"));
        }
    }
}
