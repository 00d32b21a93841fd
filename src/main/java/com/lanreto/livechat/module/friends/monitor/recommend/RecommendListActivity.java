/*
 * Shows the recommendation response passed in the launching intent inside an ObraDexDialog, and
 * finishes the activity when that dialog is destroyed. init reads the "Resp" extra and copies it
 * into the dialog's arguments under the same key. It then shows the dialog and registers a
 * lifecycle callback on the same fragment manager to watch for the dialog's end.
 */
package com.lanreto.livechat.module.friends.monitor.recommend;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.databinding.ContainerBinding;
import app.obradex.ObraDexDialog;
import app.videocall.VideoChatDialog;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$RecommendFriendListResponse;

/**
 * Description: 好友推荐页面
 */
public class RecommendListActivity extends MiVideoChatActivity<ContainerBinding> {
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void init() {
        Intent intent = getIntent();
        // With no intent or no "Resp" extra, nothing is shown and the activity stays open on its
        // empty container layout.
        if (intent == null) {
            return;
        }
        if (!intent.hasExtra("Resp")) {
            return;
        }
        final VCProto$RecommendFriendListResponse resp = intent.getParcelableExtra("Resp");
        FragmentManager fragmentManager = getSupportFragmentManager();
        final ObraDexDialog dialog = new ObraDexDialog();
        Bundle args = new Bundle();
        args.putParcelable("Resp", resp);
        dialog.setArguments(args);
        dialog.show(fragmentManager, ObraDexDialog.class.getSimpleName());
        // The screen closes once the dialog is gone.
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, androidx.fragment.app.Fragment fragment) {
                // The identity check keeps other fragments destroyed in this manager from closing
                // the activity. Passing false means fragments in child managers are not reported.
                if (fragment == dialog) {
                    RecommendListActivity.this.finish();
                }
            }
        }, false);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_container;
    }
}
