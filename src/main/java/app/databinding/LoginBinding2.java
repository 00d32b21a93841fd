/*
 * Binds a login form layout that has no variables. Two EditTextWorkAround inputs, four icons and a
 * TextView fill slots 1 to 7 by id, and the root ConstraintLayout takes slot 0. The private
 * constructor passes these views to the superclass in its argument order, clears the root tag,
 * registers the binding on the root and marks it dirty. The single dirty flag is only ever set and
 * cleared; binding changes no view.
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
import com.lanreto.livechat.ui.widgets.EditTextWorkAround;

import binding.BindingTags;

public final class LoginBinding2 extends EditFormBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.et_id, 1);
    sViewsWithIds.put(R.id.iv_delete_id, 2);
    sViewsWithIds.put(R.id.et_pw, 3);
    sViewsWithIds.put(R.id.iv_eye, 4);
    sViewsWithIds.put(R.id.iv_delete_pw, 5);
    sViewsWithIds.put(R.id.view_login, 6);
    sViewsWithIds.put(R.id.iv_close, 7);
  }

  public long mDirtyFlags = -1L;

  public LoginBinding2(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    // 8 covers the root plus the seven id slots; slot 7 is the highest index read.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private LoginBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Argument order by slot: et_id (1), et_pw (3), iv_close (7), iv_delete_id (2), iv_delete_pw
    // (5), iv_eye (4), view_login (6).
    super(bindingComponent, root, (EditTextWorkAround) bindings[1], (EditTextWorkAround) bindings[3], (ImageView) bindings[7], (ImageView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[4], (TextView) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets the only bit this class uses, keeping hasPendingBindings true until executeBindings
        // clears it.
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
    // Returns true for every id, though nothing is stored.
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
