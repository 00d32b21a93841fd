/*
 * Video screen host: start puts the video, the owner's jid under EXTRA_CONTACT, source and root
 * into the intent. init hands all extras to a new AnchorVideoFragment added over the window
 * content.
 */
package com.lanreto.livechat.module.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.weldania.core.types.AnchorVideoInfo;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;

import app.databinding.FrameBinding2;
import app.videocall.AnchorVideoFragment;

/**
 * Plays one of a user's videos: hosts AnchorVideoFragment, whose presenter reads the owner's jid
 * (EXTRA_CONTACT), the video (video_info) and the source from these extras.
 */
public class MiVideoActivity extends MiVideoChatActivity<FrameBinding2> {

    public static void start(Context context, AnchorVideoInfo videoInfo, String jid, String source, String root) {
        Intent intent = new Intent(context, MiVideoActivity.class);
        intent.putExtra("video_info", videoInfo);
        intent.putExtra("EXTRA_CONTACT", jid);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        context.startActivity(intent);
        // The stay animation on both sides keeps the current screen still while the video screen
        // opens without a slide.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.stay, R.anim.stay);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public void init() {
        // After a restore the fragment manager brings the fragment back, so adding another would
        // stack a duplicate.
        if (savedState != null) {
            return;
        }
        Bundle arguments = new Bundle();
        // With no intent or no extras the fragment gets an empty bundle.
        if (getIntent() != null && getIntent().getExtras() != null) {
            arguments.putAll(getIntent().getExtras());
        }
        AnchorVideoFragment fragment = new AnchorVideoFragment();
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitAllowingStateLoss();
    }
}
