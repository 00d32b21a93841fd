/*
 * Binds an unlock dialog laid out in a CardView: title, price, description, unlock and cancel text
 * views fill slots 1 to 5. They are handed to the superclass in reverse slot order. There are no
 * variables, so rebinding only resets the dirty flags set by the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;
import com.lanreto.live.chat.R;

public final class UnlockDialogBindingImpl extends FiveTextBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.tv_unlock_title, 1);
    viewIds.put(R.id.tv_unlock_price, 2);
    viewIds.put(R.id.tv_unlock_desc, 3);
    viewIds.put(R.id.tv_unlock, 4);
    viewIds.put(R.id.cancel, 5);
  }

  public UnlockDialogBindingImpl(View view, DataBindingComponent bindingComponent) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIds));
  }

  private UnlockDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is 5, 4, 3, 2, 1 because it follows the superclass parameters. All five are
    // TextViews, so a mismatch would not throw and would only assign the wrong view to a field.
    super(bindingComponent, root
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    ((CardView) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // The lock is the one hasPendingBindings and executeBindings take to read and clear the same
    // field.
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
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

  public long mDirtyFlags = 0xffffffffffffffffL;
}
