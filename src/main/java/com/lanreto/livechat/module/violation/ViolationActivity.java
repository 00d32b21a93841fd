/*
 * Opens a violation report for the user named by the jid extra. When the jid is the user's own,
 * ViolationDialog is shown directly with the liveId, jid and sid extras. Any other jid goes
 * through a request that maps it with ListMapper, with results going to ViolationResultConsumer
 * and errors to DispatchCallback. showReportDialog builds ViolationUserDialog from a user name
 * plus the same three extras.
 */
package com.lanreto.livechat.module.violation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.constraintlayout.motion.widget.Bundles;

import app.databinding.RootContainerBinding;
import io.reactivex.Observable;
import app.remote.ListMapper;

import account.SessionManager;

import io.reactivex.ObservableSource;
import operators.ObservableSubscriber;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;

import app.callback.DispatchCallback;

import app.remote.RequestHelper;

import violation.ViolationDialog;
import violation.ViolationResultConsumer;
import violation.ViolationUserDialog;

public class ViolationActivity extends MiVideoChatActivity<RootContainerBinding> {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_violation;
    }

    @Override
    public final void init() {
        final String jid = this.getIntent().getStringExtra("jid");
        // TextUtils.equals treats two nulls as equal, so a missing jid matches only when the self
        // jid is also null.
        if (TextUtils.equals(SessionManager.getSelfJid(), jid)) {
            final Intent intent = this.getIntent();
            final ViolationDialog fragment = new ViolationDialog();
            final Bundle arguments = new Bundle();
            arguments.putString("liveId", intent.getStringExtra("liveId"));
            arguments.putString("jid", intent.getStringExtra("jid"));
            arguments.putString("sid", intent.getStringExtra("sid"));
            fragment.setArguments(arguments);
            try {
                // Showing can throw when the activity state is already saved; the failure is
                // ignored and no dialog appears.
                fragment.show(this.getSupportFragmentManager(), ViolationDialog.class.getName());
                return;
            } catch (final Exception ex) {
            }
        } else {
            this.setLoading(false);
            final ObservableSource source = Observable.just(jid);
            final ListMapper mapper = new ListMapper(3);
            // Bound until destroy, so results arriving after destruction are not delivered.
            RequestHelper.subscribe(new ObservableSubscriber<>(source, mapper), this.bindUntilDestroy(), new ViolationResultConsumer(this, 0), new DispatchCallback(this, 28));
        }
    }

    public final void showReportDialog(final String s) {
        final Intent intent = this.getIntent();
        final ViolationUserDialog fragment = new ViolationUserDialog();
        // Starts from a bundle built from the given user name, then adds the same identifiers the
        // self-report dialog uses.
        final Bundle b = Bundles.withString("userName", s);
        b.putString("liveId", intent.getStringExtra("liveId"));
        b.putString("jid", intent.getStringExtra("jid"));
        b.putString("sid", intent.getStringExtra("sid"));
        fragment.setArguments(b);
        try {
            // As in init, a failure to show is ignored.
            fragment.show(this.getSupportFragmentManager(), ViolationUserDialog.class.getName());
        } catch (final Exception ex) {
        }
    }
}
