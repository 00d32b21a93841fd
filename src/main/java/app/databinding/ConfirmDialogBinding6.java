/*
 * Binds a confirm dialog layout that has no variables. The id table maps the ok and not buttons to
 * slots, mapBindings fills a three-slot array from the root, and the two text views go to the
 * superclass constructor. The dirty flags only record that a rebind was requested: executeBindings
 * clears them without touching any view, and setVariable returns true for every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class ConfirmDialogBinding6 extends TitleSubtitleBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_ok, 1);
    sViewsWithIds.put(R.id.btn_not, 2);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ConfirmDialogBinding6(View root, DataBindingComponent bindingComponent) {
    // Slot 0 holds the root; slots 1 and 2 hold the views whose ids are in sViewsWithIds.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ConfirmDialogBinding6(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 2 is passed before slot 1, so swapping them would hand each button to the other
    // constructor parameter.
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);

    ((FrameLayout) bindings[0]).setTag(null);

    root.setTag(BindingTags.dataBinding, this);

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
