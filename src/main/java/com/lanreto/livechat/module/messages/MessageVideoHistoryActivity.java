/*
 * Hosts the video history screen. The base activity inflates the layout named by getLayoutId. init
 * sets the toolbar title and puts a MiMessageVideoHistoryFragment, with an empty argument bundle,
 * into the fragment container. getRoot reports the "message" section to the base class.
 */
package com.lanreto.livechat.module.messages;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.ToolbarBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.messages.videohistory.MiMessageVideoHistoryFragment;
import androidx.fragment.app.FragmentTransaction;

public class MessageVideoHistoryActivity extends MiVideoChatActivity<ToolbarBinding> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_message_video_history;
    }

    @Override
    public final void init() {
        binding.toolbar.setTbTitle(R.string.video_history);

        // The bundle stays empty, so the fragment receives no arguments to read.
        Bundle bundle = new Bundle();
        Fragment fragment = new MiMessageVideoHistoryFragment();
        fragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, null);
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
        transaction.commit();
    }

    @Override
    public final String getRoot() {
        return "message";
    }
}
