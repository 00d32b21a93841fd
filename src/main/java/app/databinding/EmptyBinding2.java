/*
 * Abstract binding that holds only its root view and tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding2 extends ViewDataBinding {
    /**
     * The view comes before the binding component here, the reverse of the superclass call.
     */
    public EmptyBinding2(View view, Object obj) {
        super(obj, view, 0);
    }
}
