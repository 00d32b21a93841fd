/*
 * Runnable that formats the progress value into the upload_progress string and shows it in the
 * text view of the fragment's loading dialog. Each null check stops quietly when the dialog, its
 * context, its binding or the view is gone, as after onDestroyView has cleared loadingDialog.
 */
package fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.ProgressDialogHelper;

import app.databinding.DividerBinding;
import profile.EditProfileFragment;

public final class UploadProgressUpdater implements Runnable {

    public final BaseFragment fragment;
    public final int progress;

    public UploadProgressUpdater(EditProfileFragment fragment, int progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ProgressDialogHelper h = fragment.loadingDialog;
        if (h == null) return;

        Context ctx = h.context;
        if (ctx == null) return;

        DividerBinding dg = h.binding;
        if (dg == null) return;

        TextView uploadProgress = dg.text;
        if (uploadProgress == null) return;

        uploadProgress.setVisibility(View.VISIBLE);
        uploadProgress.setText(ctx.getString(R.string.upload_progress, String.valueOf(progress)));
    }
}
