/*
 * Binds a list layout: a LinearLayout root, two buttons, a top bar with title and count texts, a
 * OneRecyclerView and a ProgressBar. The only variable is a click listener with id 41. setVariable
 * stores it and sets bit 0, and executeBindings attaches it to both buttons whenever either dirty
 * bit is set. A full invalidation sets bit 1 instead, so the current listener is re-applied.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.onerecycler.OneRecyclerView;

import binding.BindingTags;

public final class OneRecyclerBinding extends RecyclerListBinding {

  /**
   * Maps ids to slots 3 to 7 of the eight-slot array; slots 0 to 2, the root and the two buttons,
   * are not in this table.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.layout_top, 3);
    viewIds.put(net.garrimex.R.id.title, 4);
    viewIds.put(R.id.select_count, 5);
    viewIds.put(R.id.orv, 6);
    viewIds.put(R.id.progress, 7);
  }

  // bit 0: variable 41 changed, bit 1: full rebind pending
  public long dirtyFlags = -1L;

  public OneRecyclerBinding(View view, DataBindingComponent component) {
    this(view, component, mapBindings(component, view, 8, null, viewIds));
  }

  private OneRecyclerBinding(View view, DataBindingComponent component, Object[] bindings) {
    // The base class takes the count text from slot 5 before the title from slot 4, so its
    // argument order differs from the slot order.
    super(component, view, (Button) bindings[1], (Button) bindings[2], (ConstraintLayout) bindings[3],
        (OneRecyclerView) bindings[6], (ProgressBar) bindings[7], (LinearLayout) bindings[0],
        (TextView) bindings[5], (TextView) bindings[4]);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.contentLayout.setTag(null);
    view.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Any id other than 41 returns false and leaves the listener and flags untouched.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (41 == variableId) {
      this.clickListener = (View.OnClickListener) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(41);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Copies and clears the flags under the lock, so a setVariable that arrives while the buttons
   * are being updated sets a fresh bit and triggers another pass. Example: after setVariable the
   * flags are 0x1, and 0x1 & 0x3 is nonzero, so both buttons receive the listener. With flags at
   * 0, the buttons keep their listeners.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;

    if ((dirtyFlags & 0x3L) != 0) {
        this.primaryButton.setOnClickListener(clickListener);
        this.secondaryButton.setOnClickListener(clickListener);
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

  /**
   * Writes 2 (bit 1) rather than 1, and the 0x3 mask in executeBindings still catches it.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }
}
