/*
 * Shows a full-screen prompt that asks the user to turn on notifications, tagged "I_like" in
 * analytics. Creating the view marks the session notifier as asked and logs the show. A subtitle
 * tap goes to LikeNotifyClickListener, which opens the settings. A title tap goes to
 * LikeStatClickListener, which logs a close. Both dismiss the dialog.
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
import app.databinding.TitleSubtitleBinding;
import app.videocall.VideoChatDialog;

public class LikeDialog extends VideoChatDialog {
    public TitleSubtitleBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindowStyle();
        binding = (TitleSubtitleBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_like_page, null, false);
        // This is set on each view creation, before any tap, so the flag records that the prompt
        // appeared even if neither view is tapped.
        SessionManager.getInstance().notifier.asked = true;

        EventLogger.logNotificationAuthorityDialogShow("I_like");
        binding.subtitleView.setOnClickListener(new LikeNotifyClickListener(this));
        binding.titleView.setOnClickListener(new LikeStatClickListener(this));
        // Back presses and outside taps are ignored, so the user must tap the title or the
        // subtitle to close it.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog and its window can be absent at this point, so the size is only applied when
        // both exist.
        if (dialog != null && dialog.getWindow() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, android.view.WindowManager.LayoutParams.MATCH_PARENT);
        }

    }

}
