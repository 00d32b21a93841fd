/*
 * Base binding that keeps one text view and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {
    public final TextView textView;

    /**
     * Takes the root view first and the binding component last, the reverse of the order it passes
     * to ViewDataBinding.
     */
    public TextViewBinding(View view, TextView textView, Object obj) {
        super(obj, view, 0);
        this.textView = textView;
    }
}
