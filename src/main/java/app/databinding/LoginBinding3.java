package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import binding.BindingTags;

/**
 * Concrete binding for a login layout that extends ProfileBaseBinding. mapBindings fills six
 * slots: slot 0 plus five id-mapped views at slots 1 to 5. The private constructor casts the views
 * in the order the parent expects. Construction tags the root with this binding and requests a
 * rebind, and executeBindings only clears the dirty flag.
 */
public final class LoginBinding3 extends ProfileBaseBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(com.lanreto.live.chat.R.id.tv_name, 1);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.tv_desc, 2);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.view_login, 3);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.view_skip, 4);
    VIEW_IDS.put(com.lanreto.live.chat.R.id.iv_avatar, 5);
  }

  public long dirtyFlags = -1;

  public LoginBinding3(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  // Takes the looked-up views so they can be passed on to the super constructor
  private LoginBinding3(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    // Slots are passed out of id order, with slot 5 first and slot 1 third. The parent's parameter
    // order decides which field each view gets, so reordering these arguments still compiles but
    // swaps views of the same type, such as the three TextViews.
    super(bindingComponent, root, (RoundedImageView) bindings[5], (TextView) bindings[2],
        (TextView) bindings[1], (FrameLayout) bindings[3], (TextView) bindings[4]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Resetting the flag makes hasPendingBindings return false until the next invalidateAll.
      // There are no variables, so no view is updated here.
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
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int localFieldId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
