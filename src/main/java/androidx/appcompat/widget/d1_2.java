package androidx.appcompat.widget;

import android.view.View;

import app.databinding.ButtonItemBinding;
import app.databinding.ButtonsBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import rtc.RtcClient;

/**
 * The app's posted tasks, one case per caller.
 */
public final class d1_2 implements Runnable {
    public final Object a;
    public final int b;

    public d1_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public final void run() {
        switch (b) {
            case 4:
                // The dialog is laid out: its icon is shown.
                ((ButtonsBinding) a).iconView.setVisibility(View.VISIBLE);
                return;
            case 5:
                // The entry was added hidden; its icon has loaded, so it is shown.
                ((ButtonItemBinding) a).getRoot().setVisibility(View.VISIBLE);
                return;
            case 10: {
                // The login sheet opens fully expanded.
                View parent = (View) ((View) a).getParent();
                if (parent != null) {
                    BottomSheetBehavior.from(parent).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return;
            }
            case 11:
                // Starts the RTC client on its own handler thread.
                ((RtcClient) a).start();
                return;
            default:
                throw new IllegalStateException("d1_2: no task for case " + b);
        }
    }
}
