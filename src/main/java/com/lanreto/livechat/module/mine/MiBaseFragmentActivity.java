/*
 * Base screen for a single fragment: subclasses call showFragment, which swaps the fragment into
 * R.id.content and wires the close icon. Activity results are passed on to whichever fragment is
 * in that container.
 */
package com.lanreto.livechat.module.mine;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;

import app.databinding.CloseDialogBinding;

/**
 * Screen that shows one fragment in the content area of activity_base_fragment; the close icon
 * finishes it. Subclasses pick the fragment in init() through showFragment.
 */
public abstract class MiBaseFragmentActivity extends MiVideoChatActivity<CloseDialogBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_fragment;
    }

    /** Puts the fragment in the content area, in place of the one shown before. */
    public final void showFragment(Fragment fragment) {
        // commitAllowingStateLoss does not throw when called after the state is saved, but such a
        // change may be lost on restore; each call also sets the same close listener again.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The fragment's editors (text, crop) are started from this activity for a result; the result
     * goes on to the fragment shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Looked up by container id, so the result reaches the latest fragment put there; if no
        // fragment is shown, the result is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
