/*
 * Binds a layout whose root is itself the LottieAnimationView. mapBindings is asked for one slot
 * with no id map, so slot 0 is both the root and animationView. No variables exist, so
 * invalidateAll sets bit 1, and executeBindings only clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import binding.BindingTags;

public final class LottieViewBindingImpl extends LottieBinding2 {
    public long dirtyFlags = -1;

    public LottieViewBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, (LottieAnimationView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clears the view's plain tag before storing this binding under the keyed tag.
        animationView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object working, int fieldId) {
        return false;
    }
}
