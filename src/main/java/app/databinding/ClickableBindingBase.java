/*
 * Abstract binding base that keeps the root ConstraintLayout and a public click listener, and
 * registers zero observable local fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableBindingBase extends ViewDataBinding {

    public View.OnClickListener clickListener;
    public final ConstraintLayout rootLayout;

    public ClickableBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
