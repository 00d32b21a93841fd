/*
 * Abstract binding that holds a container layout and an action label, plus public click-listener
 * and view-model fields that have no setters here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.anchor.LanguageHeaderItem;

public abstract class ActionBinding extends ViewDataBinding {
    public final TextView actionText;
    public final ConstraintLayout container;
    public View.OnClickListener mClickListener;
    public LanguageHeaderItem mViewModel;

    public ActionBinding(Object bindings, View root, ConstraintLayout container2, TextView actionText2) {
        // Passes 0 as the local field count, so the base tracks no observable fields for this
        // binding.
        super(bindings, root, 0);
        this.container = container2;
        this.actionText = actionText2;
    }
}
