package app.databinding;

import android.view.View;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of TaskProgressBinding: its views and variables.
 */
public abstract class BaseTaskProgressBinding extends ViewDataBinding {
    public final TextView tvCompleted;
    public final TextView tvIncomplete;
    public final TextView tvTitle;

    public BaseTaskProgressBinding(Object bindingComponent, View root, TextView tvCompleted, TextView tvIncomplete, TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.tvCompleted = tvCompleted;
        this.tvIncomplete = tvIncomplete;
        this.tvTitle = tvTitle;
    }
}
