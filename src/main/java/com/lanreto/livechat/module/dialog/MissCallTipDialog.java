/*
 * Notification-permission prompt for the send_p2p case, showing the name and avatar held by the
 * session notifier. Creating the view sets the notifier's suppressPrompt flag and logs the show.
 * One text opens notification settings and the other logs a close, and each then dismisses the
 * dialog. The window fills the screen from onStart.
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
import app.databinding.BaseAvatarBinding;
import helpers.GiftPayChecker;
import app.videocall.VideoChatDialog;

public class MissCallTipDialog extends VideoChatDialog {
    public BaseAvatarBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindowStyle();
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_miss_call_tip, null, false);
        SessionManager.getInstance().notifier.suppressPrompt = true;
        EventLogger.logNotificationAuthorityDialogShow("send_p2p");
        binding.timeText.setOnClickListener(new SendP2pNotifyListener(this));
        binding.badgeText.setOnClickListener(new SendP2pDismissListener(this));

        binding.nameText.setText(SessionManager.getInstance().notifier.name);

        GiftPayChecker.loadImage(binding.avatar, SessionManager.getInstance().notifier.avatarUrl);
        // With cancel disabled, Back and outside taps leave the dialog open, so the two texts are
        // the way to close it.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }


    @Override
    public final void onStart() {
        // The window is sized after super.onStart, when the fragment's dialog exists. The null
        // checks cover a fragment that has no dialog.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
