/*
 * Next stays disabled until selectGender runs. Each choice records the code, marks only the
 * matching icon as selected and enables next, which passes the code on to RegisterAgeActivity.
 */
package com.lanreto.livechat.module.register;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;

import app.databinding.RadioGroupBinding;

/**
 * First registration step: the user picks male (1) or female (2); next opens the age step with
 * the choice in "gender".
 */
public class RegisterGenderActivity extends MiVideoChatActivity<RadioGroupBinding> {
    /**
     * Stays 0 until a choice is made, and next cannot be pressed before then.
     */
    public int gender;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterGenderActivity.class));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_gender;
    }

    @Override
    public final void init() {
        binding.actionView.setEnabled(false);
        findViewById(R.id.iv_male).setOnClickListener(v -> selectGender(1));
        findViewById(R.id.iv_female).setOnClickListener(v -> selectGender(2));
        // Reads gender at tap time, so the latest choice is sent.
        binding.actionView.setOnClickListener(v -> {
            Intent intent = new Intent(this, RegisterAgeActivity.class);
            intent.putExtra("gender", gender);
            startActivity(intent);
        });
    }

    public final void selectGender(int gender) {
        this.gender = gender;
        // Both icons are updated, so picking one clears the other.
        findViewById(R.id.iv_male).setSelected(gender == 1);
        findViewById(R.id.iv_female).setSelected(gender == 2);
        binding.actionView.setEnabled(true);
    }
}
