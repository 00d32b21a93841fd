/*
 * Binds a layout of three TextViews under a ConstraintLayout root and has no data variables: the
 * constructor maps the views by id, stores the binding on the root and requests a pass, and
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

public final class TaskProgressBinding extends ThreeTextBinding6 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_completed, 2);
    sViewsWithIds.put(R.id.tv_incomplete, 3);
  }

  public TaskProgressBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private TaskProgressBinding(View root, androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    // The superclass takes tv_completed, tv_incomplete and tv_title, from slots 2, 3 and 1, which
    // differs from slot order.
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every variable id is accepted and its value dropped, so true is reported even though nothing
    // is stored.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // A nonzero flag makes hasPendingBindings return true until the scheduled pass runs and
      // clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
