/*
 * Abstract holder that exposes a layout's ConstraintLayout as rootLayout; it has no variables and
 * observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootContainerBinding extends ViewDataBinding {

    public RootContainerBinding(Object bindingComponent, View root,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

    public final ConstraintLayout rootLayout;
}
