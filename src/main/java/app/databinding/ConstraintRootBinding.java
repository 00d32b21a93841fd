/*
 * Binds a layout that is a single root ConstraintLayout with no mapped children and no variables.
 * TabPagerBinding receives the view and component, and the binding cycle only moves dirtyFlags
 * between 1 and 0.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

public final class ConstraintRootBinding extends TabPagerBinding {

  public long dirtyFlags = -1L;

  public ConstraintRootBinding(View view, DataBindingComponent component) {
    // One slot and no id table, so mapBindings fills only slot 0, the root.
    this(view, component, mapBindings(component, view, 1, null, null));
  }

  private ConstraintRootBinding(View view, DataBindingComponent component, Object[] bindings) {
    super(view, component);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under BindingTags.dataBinding, so code holding only the view
    // can retrieve it.
    view.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
}
