/*
 * Binds the chat input layout. mapBindings finds the root and nine child views by ID, and the
 * constructor passes the children to ChatInputBinding2 and tags the root with this binding. No
 * variables are bound, so the dirty-flag methods only track whether a rebind was requested:
 * invalidateAll sets the flag, executeBindings clears it and hasPendingBindings reports it.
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
import com.lanreto.livechat.ui.widgets.translate.TranslateSwitchView;

import binding.BindingTags;

public final class ChatInputBinding3 extends ChatInputBinding2 {
  /**
   * Maps each child view ID to its slot in the bindings array. Slot 0 is the root, so the children
   * fill slots 1 to 9 and the array length passed to mapBindings is 10.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_touch, 1);
    sViewsWithIds.put(R.id.tv_translation_tip, 2);
    sViewsWithIds.put(R.id.parent, 3);
    sViewsWithIds.put(R.id.translate_switch, 4);
    sViewsWithIds.put(R.id.edit_text, 5);
    sViewsWithIds.put(R.id.sticker, 6);
    sViewsWithIds.put(R.id.cl_action, 7);
    sViewsWithIds.put(R.id.gift, 8);
    sViewsWithIds.put(R.id.send, 9);
  }

  /**
   * Starts at -1, then the constructor's invalidateAll sets it to 1. A fresh binding therefore
   * reports pending work until executeBindings runs.
   */
  public long mDirtyFlags = -1L;

  public ChatInputBinding3(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ChatInputBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Argument order follows the superclass, not the slot numbers: slot 5 (edit_text) comes first
    // and slot 1 (v_touch) comes last.
    super(bindingComponent, root, (EditTextWorkAround) bindings[5], (ImageView) bindings[8],
        (ConstraintLayout) bindings[3], (ImageView) bindings[9], (ImageView) bindings[6],
        (TranslateSwitchView) bindings[4], (TextView) bindings[2], (View) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableTag, @Nullable Object data) {
    // Reports every tag as handled, although nothing is stored.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
