/*
 * Dismisses the pay-history guide on first touch. It stores the has_show_pay_history_guide flag
 * and hides the fragment's frame layout.
 */
package com.lanreto.livechat.module.mine;

import android.view.MotionEvent;
import android.view.View;

import app.config2.ConfigurationStore;

public final class PayHistoryGuideTouchListener implements View.OnTouchListener {
    public final MineFragment fragment;

    public PayHistoryGuideTouchListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final boolean onTouch(View view, MotionEvent motionEvent) {
        int code = MineFragment.defaultCode;
        ConfigurationStore.getInstance().putBoolean2("has_show_pay_history_guide", true);
        fragment.binding.frameLayout.setVisibility(View.GONE);
        // Returning false leaves the touch unconsumed, so the views under it still get it.
        return false;
    }
}
