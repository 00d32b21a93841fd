/*
 * Abstract binding base holding a FrameLayout and a text view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding5 extends ViewDataBinding {

    public final FrameLayout container;
    public final TextView label;

    /**
     * Unlike most bases here, the view comes first and jump comes last.
     */
    public FrameTextBinding5(View view, FrameLayout container, TextView label, Object jump) {
        super(jump, view, 0);
        this.container = container;
        this.label = label;
    }
}
