/*
 * Abstract binding holding a button and two text views for a dialog, plus a click listener that
 * subclasses store through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonDialogBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public final Button button;
    public final TextView titleView;
    public final TextView subtitleView;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public ButtonDialogBinding(View view, Button button, TextView textView, TextView textView2, Object obj) {
        // The third argument, 0, tells the base binding there are no observable fields to track.
        super(obj, view, 0);
        this.button = button;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
