/*
 * Abstract binding for a single row: a ConstraintLayout holding one TextView, with a click
 * listener and a ClickItem that the constructor leaves null for later assignment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.anchor.ClickItem;

public abstract class ClickableRowBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public ClickItem item;
    public final ConstraintLayout rowLayout;
    public final TextView rowText;

    public ClickableRowBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView) {
        // The 0 means no observable fields are tracked.
        super(obj, view, 0);
        this.rowLayout = constraintLayout;
        this.rowText = textView;
    }
}
