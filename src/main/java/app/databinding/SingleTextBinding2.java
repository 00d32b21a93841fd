/*
 * Binds a layout whose only view is a root TextView, given to SingleTextBinding as titleText. No
 * variables are handled: setVariable returns true for any id, and executeBindings just clears
 * dirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

public final class SingleTextBinding2 extends SingleTextBinding {

  /**
   * Every bit is set at construction, 1 after the constructor's invalidateAll, and 0 after
   * executeBindings.
   */
  public long dirtyFlags = -1L;

  public SingleTextBinding2(View view, DataBindingComponent component) {
    // The root TextView in slot 0 is passed to the base class as titleText.
    super(component, view, (TextView) mapBindings(component, view, 1, null, null)[0]);
    this.titleText.setTag(null);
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
