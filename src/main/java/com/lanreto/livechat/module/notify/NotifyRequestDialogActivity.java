/*
 * Container activity that shows one dialog fragment, chosen by the "type" extra. Types 1001, 1002
 * and 1003 pick the notification request, like and missed-call tip dialogs, all shown under the
 * same fragment tag. A missing intent or type finishes the activity at once. An unknown type shows
 * nothing and leaves the activity open. The dialog's dismiss listener is a MultiCallback on this
 * activity.
 */
package com.lanreto.livechat.module.notify;

import android.content.Intent;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.dialog.LikeDialog;
import com.lanreto.livechat.module.dialog.MissCallTipDialog;
import com.lanreto.livechat.module.dialog.RequestNotifyDialog;

import app.databinding.ContainerBinding;

import app.videocall.VideoChatDialog;

import app.dispatch.MultiCallback;

public class NotifyRequestDialogActivity extends MiVideoChatActivity<ContainerBinding> {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Stays null for an unknown type, which skips the dismiss listener.
     */
    public VideoChatDialog currentDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public final void init() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // -1 marks a missing extra, and the activity then finishes.
        int type = intent.getIntExtra("type", -1);
        if (type != -1) {
            switch (type) {
                case 1001:
                    currentDialog = new RequestNotifyDialog();
                    currentDialog.show(getSupportFragmentManager(), "RatingFragment");
                    break;
                case 1002:
                    currentDialog = new LikeDialog();
                    currentDialog.show(getSupportFragmentManager(), "RatingFragment");
                    break;
                case 1003:
                    currentDialog = new MissCallTipDialog();
                    currentDialog.show(getSupportFragmentManager(), "RatingFragment");
                    break;
                default:
                    break;
            }
        } else {
            finish();
        }
        if (currentDialog != null) {
            // Set right after show, before the dialog can be dismissed by the user.
            currentDialog.dismissListener = new MultiCallback(this, 25);
        }
    }
}
