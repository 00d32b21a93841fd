/*
 * Binds a layout whose root FrameLayout wraps a WindowInsetsFrameLayout and hands that inner view
 * to ContainerBinding. There are no layout variables, so setVariable accepts any id without
 * storing anything. executeBindings only clears dirtyFlags, and a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.WindowInsetsFrameLayout;

import binding.BindingTags;

public final class ChatContentBinding extends ContainerBinding {

  /**
   * Puts the content view in slot 1 of the two-slot mapBindings result; slot 0 is the root
   * FrameLayout.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.chat_content, 1);
  }

  /**
   * All bits are set at construction, then 1 after invalidateAll, then 0 once executeBindings
   * runs; any nonzero value counts as pending.
   */
  public long dirtyFlags = -1L;

  public ChatContentBinding(View view, DataBindingComponent component) {
    this(view, component, mapBindings(component, view, 2, null, viewIds));
  }

  private ChatContentBinding(View view, DataBindingComponent component, Object[] bindings) {
    super(component, view, (WindowInsetsFrameLayout) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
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
    // Reads the flags under the same lock that executeBindings and invalidateAll write them under,
    // so the long is never read half-updated.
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
