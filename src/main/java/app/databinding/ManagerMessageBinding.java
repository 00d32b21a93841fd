/*
 * Binds a reply-style message layout to a ReplyMessage view model. setVariable with id 35 stores
 * the model, sets dirty bit 0x1 and requests a rebind; executeBindings then copies the model's
 * replyText and replyTo into two TextViews through BindingAdapters.setText. Bit 0x2 marks a full
 * invalidation, which the constructor sets once. All flag access is under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

import adapters.BindingAdapters;
import app.message.ReplyMessage;
import binding.BindingTags;

public final class ManagerMessageBinding extends SettingsPanelBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 0 to 2 have no id entry; slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.manager_msg_break, 4);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.message_layout_action, 5);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.manager_msg_action, 6);
  }

  public long mDirtyFlags = -1L;

  public ManagerMessageBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ManagerMessageBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[6], (View) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[5]);
    this.contentLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.actionText.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit, so the first executeBindings writes both texts even
        // before any model is set.
        mDirtyFlags = 2;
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
    boolean variableSet = true;
    if (35 == variableId) {
      // A value that is not a ReplyMessage throws ClassCastException; null is accepted.
      this.viewModel = (ReplyMessage) variable;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(35);
      requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step; later setVariable calls add new bits and
    // request another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReplyMessage viewModel = this.viewModel;
    String viewModelReplyText;
    String viewModelReplyTo;

    // When the flags are dirty but the model is null, both strings become null and are still
    // passed to setText. For example, setVariable(35, null) gives flags 0x1, 0x1 & 0x3 is nonzero,
    // and setText receives null twice.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
        viewModelReplyText = viewModel.replyText;
        viewModelReplyTo = viewModel.replyTo;
    }
    else {
        viewModelReplyText = null;
        viewModelReplyTo = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setText(this.subtitleText, viewModelReplyText);
        BindingAdapters.setText(this.actionText, viewModelReplyTo);
    }
  }
}
