/*
 * Abstract binding that exposes one TextView; its constructor takes the root view first and the
 * binding component last.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
    public final TextView textView;

    public TextOnlyBinding(View view, TextView textView2, Object obj) {
        super(obj, view, 0);
        this.textView = textView2;
    }
}
