/*
 * Binds a FrameLayout root holding a TabLayout found by id and passes the TabLayout to
 * TabLayoutBinding. There are no variables, so the binding cycle touches no view and only moves
 * dirtyFlags between 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.lanreto.live.chat.R;

import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

public final class TabLayoutBinding2 extends TabLayoutBinding {

  /**
   * Puts the tab view in slot 1 of two; slot 0 is the root.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.tab, 1);
  }

  public long dirtyFlags = -1L;

  public TabLayoutBinding2(View view, DataBindingComponent component) {
    this(view, component, mapBindings(component, view, 2, null, viewIds));
  }

  private TabLayoutBinding2(View view, DataBindingComponent component, Object[] bindings) {
    super(component, view, (TabLayout) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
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

  /**
   * Marks one pending pass and asks the framework to schedule executeBindings.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
}
