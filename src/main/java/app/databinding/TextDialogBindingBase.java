/*
 * Declares a text dialog's three TextViews as final fields. The constructor sets each once, in the
 * order description, ok, title, and no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of TextDialogBinding: its views and variables.
 */
public abstract class TextDialogBindingBase extends ViewDataBinding {
    public final android.widget.TextView tvDes;
    public final android.widget.TextView tvOk;
    public final android.widget.TextView tvTitle;

    /**
     * The three arguments share a type, so only their order decides which field gets which view.
     */
    public TextDialogBindingBase(Object bindingComponent, View root, android.widget.TextView tvDes, android.widget.TextView tvOk, android.widget.TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.tvDes = tvDes;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }
}
