/*
 * A dialog built on VideoChatDialog. onCreateView styles the window, inflates
 * dialog_cancel_deletion, routes the binding's clicks to this class, and makes the dialog
 * non-cancelable so the user must pick a button. onClick dismisses the dialog first, then tells
 * the listener which choice was made.
 */
package app.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;

import app.databinding.ClickableCardBinding;
import app.videocall.VideoChatDialog;

/**
 * Shown at sign-in when the account has a deletion pending: confirming cancels the deletion and
 * signs in, declining stops the sign-in.
 */
public class CancelDeletionDialog extends VideoChatDialog implements View.OnClickListener {
    /**
     * Set by the caller before the dialog is shown; when it is null, a click only closes the
     * dialog.
     */
    public AccountDeletionListener listener;
    public ClickableCardBinding binding;

    public interface AccountDeletionListener {
        void onConfirm();

        void onCancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindowStyle();
        binding = (ClickableCardBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_cancel_deletion, container, false);
        binding.setClickListener(this);
        // Neither the back button nor a tap outside closes the dialog.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Runs even when no listener is set. dismissAllowingStateLoss avoids the exception a plain
        // dismiss throws after the state has been saved.
        dismissAllowingStateLoss();
        if (listener == null) {
            return;
        }
        // The first button declines, the second confirms.
        if (v == binding.textThree) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }
}
