/*
 * Concrete binding for a coin button layout. mapBindings fills a six-slot array from the view
 * tree, and the private constructor casts three of those views and passes them to
 * TextImageBinding2. The constructor then tags the root with this binding and marks it dirty.
 * executeBindings has no variables to apply, so it only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.animtebtn.BasicButtonLayout;

import binding.BindingTags;

public final class CoinButtonBinding extends TextImageBinding2 {
  /**
   * Slots 1 to 5 come from these ids, so the array size of 6 passed to mapBindings must stay
   * larger than the highest slot.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(com.lanreto.live.chat.R.id.iv_icon, 1);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.coin_parent, 2);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.iv_title, 3);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.iv_coins, 4);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.iv_right, 5);
  }

  public long dirtyFlags = -1;

  public CoinButtonBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  // Takes the looked-up views so they can be passed on to the super constructor
  private CoinButtonBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[4], (ImageView) bindings[1],
        (TextView) bindings[3]);
    ((BasicButtonLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    // Set under the lock so that hasPendingBindings sees the dirty state from any thread.
    synchronized(this) {
      dirtyFlags = 1;
    }
    // Runs after the lock is released, so the lock is not held while the base class schedules the
    // rebind.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are registered, so every field-change callback returns false, which
    // tells the framework that no rebind is needed.
    return false;
  }

  @Override
  public final boolean setVariable(int localFieldId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
