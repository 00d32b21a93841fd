/*
 * Abstract data binding base that keeps a button and two text views from one layout and leaves
 * applying a click listener to subclasses through setClickHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding3 extends ViewDataBinding {
    /**
     * The only non-final field, left for subclasses; this class never reads or writes it.
     */
    public View.OnClickListener clickHandler;
    public final Button actionButton;
    public final TextView primaryText;
    public final TextView secondaryText;

    public ActionButtonBinding3(View view, Button childView, TextView parentView,
                                   TextView grandparentView, Object localFieldId) {
        super(localFieldId, view, 0);
        this.actionButton = childView;
        this.primaryText = parentView;
        this.secondaryText = grandparentView;
    }

    public abstract void setClickHandler(View.OnClickListener handler);
}
