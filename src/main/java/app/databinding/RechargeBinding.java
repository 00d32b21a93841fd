/*
 * Binds a FrameLayout root whose three TextViews are found by id and handed to ThreeTextBinding.
 * No variables are handled, so each binding pass only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class RechargeBinding extends ThreeTextBinding {

  /**
   * Maps the title, description and recharge text ids to slots 1, 2 and 3; slot 0 is the root
   * FrameLayout.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.tv_title, 1);
    viewIds.put(R.id.tv_desc, 2);
    viewIds.put(R.id.tv_recharge, 3);
  }

  public long dirtyFlags = -1L;

  public RechargeBinding(View view, DataBindingComponent component) {
    this(view, component, mapBindings(component, view, 4, null, viewIds));
  }

  private RechargeBinding(View view, DataBindingComponent component, Object[] bindings) {
    // The base constructor receives slots 2, 3 and 1 in that order, so the title view comes last
    // in its argument list.
    super(component, view, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under BindingTags.dataBinding, so code holding only the view
    // can look it up.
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

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
}
