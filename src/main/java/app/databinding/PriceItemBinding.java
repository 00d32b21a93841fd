/*
 * Binds a price item layout that has no variables. Three id-mapped views plus the root
 * ConstraintLayout fill a four-slot array, and the two TextViews go to the superclass with slot 3
 * before slot 2. The single dirty bit 0x1 is set by invalidateAll and cleared by executeBindings
 * under the instance lock; no view is changed during binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class PriceItemBinding extends TwoTextBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.vip_icon, 1);
    sViewsWithIds.put(R.id.price, 2);
    sViewsWithIds.put(R.id.item_coin, 3);
  }

  public long mDirtyFlags = -1L;

  public PriceItemBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    // 4 covers the root in slot 0 and ids in slots 1 to 3.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private PriceItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The superclass takes the root first and the binding component last, unlike the bindings here
    // that pass the component first.
    super(root, (TextView) bindings[3], (TextView) bindings[2], bindingComponent);
    // cast only checks the view type
    ImageView vipIcon = (ImageView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The only bit in use; hasPendingBindings stays true until executeBindings clears it.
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
    // Returns true for any id without storing a value.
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
