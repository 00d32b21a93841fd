/*
 * Abstract binding for a layout with left and right LinearLayout panels and a title, plus a
 * SingleMessage presenter that the constructor leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.message.SingleMessage;

public abstract class DualPanelBinding extends ViewDataBinding {
    public final LinearLayout leftPanel;
    /**
     * This is public and never passed to the constructor, so it stays null until assigned.
     */
    public SingleMessage presenter;
    public final LinearLayout rightPanel;
    public final TextView titleText;

    public DualPanelBinding(Object obj, View view, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView) {
        // The 0 means no observable fields are tracked.
        super(obj, view, 0);
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
        this.titleText = textView;
    }
}
