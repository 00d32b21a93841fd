/*
 * Shows a static contact screen whose init only forces the binding to re-evaluate all its
 * expressions; back closes the activity, and isLanguageEditScreen reports true.
 */
package com.lanreto.livechat.module.setting.contact;

import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;

import app.databinding.DialogBaseBinding;

public class MiContactUsActivity extends MiVideoChatActivity<DialogBaseBinding> {
    public static final int defaultValue = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public final boolean isLanguageEditScreen() {
        return true;
    }

    public void back(View view) {
        finish();
    }

    @Override
    public final void init() {
        binding.invalidateAll();
    }
}
