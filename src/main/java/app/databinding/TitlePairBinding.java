/*
 * Binds a FrameLayout root with two TextViews found by id and passes them to TwoTextBinding in
 * slot order. No variables are handled, so a binding pass only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class TitlePairBinding extends TwoTextBinding {

  /**
   * Puts title1 and title2 in slots 1 and 2 of three; slot 0 is the root FrameLayout.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.title1, 1);
    viewIds.put(R.id.title2, 2);
  }

  /**
   * All bits stay set until the constructor's invalidateAll writes 1. executeBindings writes 0,
   * after which hasPendingBindings returns false.
   */
  public long dirtyFlags = -1L;

  public TitlePairBinding(View view, DataBindingComponent component) {
    this(view, component, mapBindings(component, view, 3, null, viewIds));
  }

  private TitlePairBinding(View view, DataBindingComponent component, Object[] bindings) {
    super(component, view, (TextView) bindings[1], (TextView) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under BindingTags.dataBinding so it can be found from the
    // view.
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
