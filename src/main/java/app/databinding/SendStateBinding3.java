/*
 * Binds a FrameLayout root holding a status ImageView and a SendStateView. Variable 35 takes a
 * CountedMessage, and executeBindings reads its firstText and passes it, with the status icon, to
 * AvatarLoader.load. A full invalidation sets bit 1, so the icon is loaded again from the current
 * view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.adapter.SendStateView;

import api.request.ChatTextItem;
import images.AvatarLoader;
import app.message.CountedMessage;
import binding.BindingTags;

public final class SendStateBinding3 extends SendStateItemBinding {

  /**
   * Only the SendStateView is found by id, landing in slot 2 of three; slots 0 and 1, the root and
   * the icon, are not in this table.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.send_state, 2);
  }

  // bit 0: variable 35 changed, bit 1: full rebind pending
  public long dirtyFlags = -1L;

  public SendStateBinding3(View view, DataBindingComponent component) {
    this(view, component, mapBindings(component, view, 3, null, viewIds));
  }

  private SendStateBinding3(View view, DataBindingComponent component, Object[] bindings) {
    super(component, view, (SendStateView) bindings[2], (ImageView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    this.statusIcon.setTag(null);
    view.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Ids other than 35 return false without touching the view model or the flags.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (35 == variableId) {
      this.viewModel = (CountedMessage) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(35);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * If the view model is null, the text stays null and is still passed to AvatarLoader.load.
   * Example: after invalidateAll the flags are 0x2, which passes the 0x3 mask, so the load runs
   * even when no model has been set.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ChatTextItem ViewModel = this.viewModel;
    String viewModelFirstText = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (ViewModel != null) {
          viewModelFirstText = ViewModel.firstText;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        AvatarLoader.load(this.statusIcon, viewModelFirstText);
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
   * Writes 2 so the full-rebind bit is set, marking a pending pass before requesting it.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }
}
