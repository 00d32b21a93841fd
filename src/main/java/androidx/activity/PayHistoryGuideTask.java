/*
 * A Runnable bound to a target and a kind. For kind 10 it treats the target as a MineFragment,
 * reveals its frameLayout and records has_show_pay_history_guide in ConfigurationStore. Any other
 * kind throws before the target is touched.
 */
package androidx.activity;

import android.view.View;

import app.config2.ConfigurationStore;
import com.lanreto.livechat.module.mine.MineFragment;

/**
 * The app's posted task (case 10): shows the payment-history guide on the "me" screen once.
 */
public final class PayHistoryGuideTask implements Runnable {
    public final Object a;
    public final int kind;

    public PayHistoryGuideTask(Object target, int kind) {
        this.a = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 10) {
            throw new IllegalStateException("PayHistoryGuideTask: no task for case " + kind);
        }
        // A target that is not a MineFragment throws ClassCastException.
        MineFragment fragment = (MineFragment) a;
        // With no binding, nothing is shown and the flag is not written, so a later run can still
        // show the guide.
        if (fragment.binding == null) {
            return;
        }
        // The guide overlay stays until it is touched; the flag keeps it from showing again.
        fragment.binding.frameLayout.setVisibility(View.VISIBLE);
        ConfigurationStore.getInstance().putBoolean2("has_show_pay_history_guide", true);
    }
}
