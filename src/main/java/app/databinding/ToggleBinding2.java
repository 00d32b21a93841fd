/*
 * Abstract binding for a single label plus a checked flag that is written through the abstract
 * setChecked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding2 extends ViewDataBinding {
    public boolean checked;
    public final TextView label;

    public abstract void setChecked(boolean checked);

    public ToggleBinding2(Object bindings, View root, TextView label2) {
        super(bindings, root, 0);
        this.label = label2;
    }
}
