/*
 * Hosts one dialog on a see-through screen. init reads the "Actions" int and the "extra" bundle.
 * For the call-end action it builds FreeEvaluateDialog from the bundle's strings and hands it a
 * dismiss listener built on this activity. Every other case finishes at once, so no blank screen
 * is left behind.
 */
package com.lanreto.livechat.module.display;

import android.content.Intent;
import android.os.Bundle;

import app.databinding.ConstraintRootBinding;
import app.live.util.FreeEvaluateDialog;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;

import display.dismiss.ActivityDismissListener;

/**
 * A see-through screen that shows one dialog over whatever lies beneath and closes with it. The
 * intent's "Actions" picks the dialog: 2 is the end-of-call dialog for an anchor (FreeEvaluateDialog),
 * fed from the "extra" bundle (target_jid, source, root). Any other value closes at once.
 */
public class TransparentActionsActivity extends MiVideoChatActivity<ConstraintRootBinding> {
    public static final int ACTION_CALL_END = 2;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_transparent_actions;
    }

    @Override
    public final void init() {
        Intent intent = getIntent();
        // Gives -1 when there is no intent or no "Actions" extra, which leads to finish().
        int action = intent == null ? -1 : intent.getIntExtra("Actions", -1);
        Bundle extra = intent == null ? null : intent.getBundleExtra("extra");
        // Both parts are required. A call-end action that arrives without a bundle finishes too,
        // because the dialog's fields come only from that bundle.
        if (action == ACTION_CALL_END && extra != null) {
            FreeEvaluateDialog dialog = new FreeEvaluateDialog(this);
            dialog.targetJid = extra.getString("target_jid");
            dialog.source = extra.getString("source");
            dialog.root = extra.getString("root");
            dialog.dismissListener = new ActivityDismissListener(this);
            dialog.showDialog();
        } else {
            finish();
        }
    }
}
