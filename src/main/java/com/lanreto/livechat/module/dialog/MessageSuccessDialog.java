/*
 * Dialog fragment that shows a title and body passed in as arguments. A close icon and an OK
 * button both dismiss it, and onStart sizes its window.
 */
package com.lanreto.livechat.module.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import analytics.EventLogger;
import app.databinding.ListItemBinding;
import app.videocall.VideoChatDialog;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

public class MessageSuccessDialog extends VideoChatDialog {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindowStyle();
        String title = null;
        String message = null;
        String action = null;
        // Without arguments all three values stay null, which leads to the dismiss below.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            message = getArguments().getString("body");
            action = getArguments().getString("action");
        }
        // A missing title or body requests dismissal, but the method still goes on to build and
        // return the view.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(message)) {
            dismiss();
        }
        ListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_manager_message_success, null,
                false);
        // The subtitle view shows the title argument, and the title view shows the body.
        binding.subtitleView.setText(title);
        binding.titleView.setText(message);
        View.OnClickListener onClickListener = v -> MessageSuccessDialog.this.dismiss();
        binding.iconView.setOnClickListener(onClickListener);
        // The show event is logged only when no action argument was given.
        if (TextUtils.isEmpty(action)) {
            EventLogger.logEvent("event_review_dialog_success_show");
        }

        // The count view serves as the confirm button: it is made visible and labelled OK.
        TextView confirmButton = binding.countView;
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(R.string.ok);
        View.OnClickListener onClickListener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageSuccessDialog.this.dismiss();
            }
        };
        confirmButton.setOnClickListener(onClickListener1);
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Width leaves a 30dp margin on each side; e.g. a 1080px screen at 3x density gives
            // 1080 - 90*2 = 900px.
            int width = UIHelper.getScreenWidth(MiApp.instance) - DimensionUtils.dpToPx(30.0f) * 2;
            // Height wraps the content, so only the width is fixed.
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
}
