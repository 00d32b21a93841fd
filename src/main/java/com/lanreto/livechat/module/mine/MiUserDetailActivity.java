/*
 * Profile screen host: start packs jid, source and root into the intent, and init copies every
 * extra into the new DetailFragment's arguments before adding it to the window's content view.
 */
package com.lanreto.livechat.module.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;

import app.databinding.FrameBinding2;

/**
 * Another user's profile page: hosts DetailFragment, which reads the jid, source, root and the
 * optional "user" profile from this screen's extras.
 */
public class MiUserDetailActivity extends MiVideoChatActivity<FrameBinding2> {

    /** Opens the detail page of jid; an Activity context gets the slide-in transition. */
    public static void start(Context context, String jid, String source, String root) {
        Intent intent = new Intent(context, MiUserDetailActivity.class);
        intent.putExtra("jid", jid);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        context.startActivity(intent);
        // Only an Activity can set the transition, so other contexts open the page with the
        // default one.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public void init() {
        // A restored activity gets its fragment back from the fragment manager.
        if (savedState != null) {
            return;
        }
        Bundle arguments = new Bundle();
        Intent intent = getIntent();
        // Missing extras leave the arguments empty rather than failing.
        if (intent != null && intent.getExtras() != null) {
            arguments.putAll(intent.getExtras());
        }
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(arguments);
        // The fragment is added, not replaced, into android.R.id.content; the early return above
        // stops a restore from adding a second copy.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitAllowingStateLoss();
    }
}
