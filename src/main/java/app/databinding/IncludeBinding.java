package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base with one included label binding, tracked as observable slot 0.
 */
public abstract class IncludeBinding extends ViewDataBinding {

    public final LabelTextBinding label;
    public final View line;

    public IncludeBinding(Object jump, View view, LabelTextBinding label, View line) {
        // One local field lets the included binding report changes to this one.
        super(jump, view, 1);
        this.label = label;
        this.line = line;
    }
}
