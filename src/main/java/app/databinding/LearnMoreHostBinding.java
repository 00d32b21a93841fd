package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout that includes one child binding, which is tracked as observable slot 0.
 */
public abstract class LearnMoreHostBinding extends ViewDataBinding {

    public final ButtonBinding includedLayout;

    public LearnMoreHostBinding(Object jump, View view, ButtonBinding includedLayout) {
        // One local field is reserved so changes in the included binding reach onFieldChange.
        super(jump, view, 1);
        this.includedLayout = includedLayout;
    }
}
