/*
 * Binds a country list row with no variables. mapBindings fills two slots, the root layout and the
 * country text view, and the text view goes to the superclass constructor. Rebinding only clears
 * the dirty flags; executeBindings changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class CountryItemBinding extends TitleTextBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_country, 1);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public CountryItemBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private CountryItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);

    ((LinearLayout) bindings[0]).setTag(null);

    // Registers this binding on the root so it can be looked up again from the view.
    root.setTag(BindingTags.dataBinding, this);

    // Marks bit 0x1 dirty and schedules a rebind, which keeps hasPendingBindings true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int id, Object data, int status) {
    switch (id) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    return variableSet;
  }
}
