/*
 * Activity that shows the connection-conflict layout. Its second text opens login through
 * LoginRedirectClickListener.
 */
package com.lanreto.livechat.module.dialog;

import android.os.Bundle;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;

import app.databinding.ThreeTextBinding;

public class MiConnectConflictActivity extends MiVideoChatActivity<ThreeTextBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_connection_conflict;
    }

    @Override
    public final void init() {
        binding.secondText.setOnClickListener(new LoginRedirectClickListener());
    }

    /**
     * Left empty so that Back does not close the screen; the login text is the way out.
     */
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sets the slide-from-bottom transition before the activity is created.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        super.onCreate(savedInstanceState);
    }

}
