/*
 * Base dialog fragment for the video chat screens. It provides a helper that hides the host
 * activity's loading indicator and a window-style helper. On start it marks the window
 * FLAG_SECURE, which keeps the dialog out of screenshots and non-secure displays. It notifies an
 * optional listener when its view is destroyed, and shows itself in a way that survives state-loss
 * errors.
 */
package app.videocall;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import androidx.fragment.app.FragmentTransaction;

public class VideoChatDialog extends DialogFragment {
    public DismissListener dismissListener;
    public void closeHostActivity() {
        // This only hides the loading indicator, and only when the host is a MiVideoChatActivity;
        // it does nothing with any other host.
        if (getActivity() instanceof MiVideoChatActivity) {
            ((MiVideoChatActivity) getActivity()).hideLoading();
        }
    }

    public void applyDialogWindowStyle() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Android throws if requestFeature runs after the window has content, so this helper
            // must run before the dialog's content is set.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowSlideInAnimation);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener fires on every view destruction, and only if one was assigned.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public interface DismissListener {
        void onDismiss();
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        try {
            super.show(fragmentManager, str);
        } catch (IllegalStateException e) {
            // super.show throws IllegalStateException once the host's state has been saved. If the
            // dialog is not yet added, it is added again with state loss allowed; if it is already
            // added, the error is dropped.
            if (!isAdded()) {
                // Fall back to adding the dialog through a transaction of its own
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(this, str);
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
