/*
 * Base binding that holds two text views and two plain views: primary and secondary text first,
 * then the top and bottom views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding7 extends ViewDataBinding {
    public final TextView textPrimary;
    public final TextView textSecondary;
    public final View viewBottom;
    public final View viewTop;

    /**
     * view2 becomes viewTop and view3 becomes viewBottom; no observable fields are tracked.
     */
    public TwoTextBinding7(Object obj, View view, TextView textView, TextView textView2, View view2, View view3) {
        super(obj, view, 0);
        this.textPrimary = textView;
        this.textSecondary = textView2;
        this.viewTop = view2;
        this.viewBottom = view3;
    }
}
