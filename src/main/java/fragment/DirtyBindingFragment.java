/*
 * Adds a public dirty flag to BaseFragment for subclasses to set and read.
 */
package fragment;

import androidx.databinding.ViewDataBinding;

public abstract class DirtyBindingFragment<T extends ViewDataBinding> extends BaseFragment<T> {
    public boolean dirty;
}
