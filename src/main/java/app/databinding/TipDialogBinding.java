/*
 * Binds a tip dialog layout that has no variables. Eight ids fill slots 1 to 8 of a nine-slot
 * array, and the root ConstraintLayout takes slot 0. Seven TextViews go to the superclass in its
 * own argument order, the FrameLayout in slot 5 is only type-checked, and the binding then
 * registers itself on the root and marks itself dirty. Binding never changes a view; it only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

import binding.BindingTags;

public final class TipDialogBinding extends ProductInfoBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The title id comes from a different R class than the other seven.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.index1, 2);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.index2, 3);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.tv_hint, 4);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.fl, 5);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.tv_title, 6);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.tv_age, 7);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.tv_next, 8);
  }

  public long mDirtyFlags = -1L;

  public TipDialogBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private TipDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Argument order by slot: 2, 3, 1, 7, 4, 8, 6; slot 5 holds the FrameLayout and is not passed
    // to the superclass.
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[6]);
    // cast only checks the view type
    FrameLayout frame = (FrameLayout) bindings[5];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Single dirty bit; invalidateAll and executeBindings both touch it only under the lock.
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
    // Accepts any id without storing it.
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
