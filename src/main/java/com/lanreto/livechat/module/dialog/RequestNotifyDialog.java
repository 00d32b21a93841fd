/*
 * Notification-permission prompt for the send_message case. Creating the view sets the notifier's
 * messageTipShown flag and logs the show. valueView is wired to MessageNotifyClickListener, and
 * titleView logs a close and dismisses. The window fills the screen from onStart.
 */
package com.lanreto.livechat.module.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;

import account.SessionManager;
import analytics.EventLogger;
import app.databinding.TextPairBinding;
import app.videocall.VideoChatDialog;

public class RequestNotifyDialog extends VideoChatDialog {
    public TextPairBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindowStyle();
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_request_notify, null, false);
        SessionManager.getInstance().notifier.messageTipShown = true;
        EventLogger.logNotificationAuthorityDialogShow("send_message");
        binding.valueView.setOnClickListener(new MessageNotifyClickListener(this));
        binding.titleView.setOnClickListener(new SendMessageDismissListener(this));
        // Back and outside taps do not close this dialog.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Sized once onStart has run and the dialog window exists; without a dialog, nothing
        // changes.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
