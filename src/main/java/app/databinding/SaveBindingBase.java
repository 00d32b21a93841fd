package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of SaveBinding: its views and variables.
 */
public abstract class SaveBindingBase extends ViewDataBinding {
    public final android.widget.TextView saveBest;
    public final android.widget.TextView saveCount;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView saveTag;

    public SaveBindingBase(Object bindingComponent, View root, android.widget.TextView saveBest, android.widget.TextView saveCount, android.widget.LinearLayout container, android.widget.TextView saveTag) {
        super(bindingComponent, root, 0);
        this.saveBest = saveBest;
        this.saveCount = saveCount;
        this.container = container;
        this.saveTag = saveTag;
    }
}
