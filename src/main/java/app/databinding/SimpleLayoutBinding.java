/*
 * Binds a layout whose only mapped view is its root ConstraintLayout, with no variables and a
 * single dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

public final class SimpleLayoutBinding extends RootContainerBinding {
  public long mDirtyFlags = -1L;

  public SimpleLayoutBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    // With a count of 1 and no id table, the mapped array holds just the root in slot 0, which
    // becomes rootLayout.
    super(bindingComponent, root, (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.rootLayout.setTag(null);
    // Registers the binding on the root after its plain tag is cleared, so the view can lead back
    // to this binding.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Marks the binding stale until executeBindings clears it; no view changes in between.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id, though nothing is stored.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
