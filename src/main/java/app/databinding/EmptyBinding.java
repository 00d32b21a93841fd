/*
 * Abstract binding over a root view with no child views or observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {
    public EmptyBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
