/*
 * Holds non-null references to a frame container, a label and a linear row of one layout for
 * direct access by callers and a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLinearBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout linearRow;

    /**
     * Root comes first and the binding component last; the linear row precedes the label in the
     * arguments.
     */
    public FrameLinearBinding(View _root, FrameLayout container, LinearLayout linearRow,
            TextView label, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.label = label;
        this.linearRow = linearRow;
    }
}
