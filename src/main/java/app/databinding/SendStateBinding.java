/*
 * Binds a message row whose avatar image is taken from a TranslatableMessage. setSendState, or
 * setVariable with id 35, stores the message and marks bit 0x1, and invalidateAll marks 0x2.
 * executeBindings passes the message's subtitle to AvatarLoader.loadImage for the avatar
 * ImageView.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.adapter.SendStateView;

public final class SendStateBinding extends SendStateBinding7 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Slots 2 and 3 are looked up by id; slot 0 is the root FrameLayout and slot 1 the avatar
    // ImageView.
    sViewsWithIds.put(R.id.send_state, 2);
    sViewsWithIds.put(R.id.gift_view, 3);
  }

  public SendStateBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SendStateBinding(View root, androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    // The superclass receives the slots in the order 0, 3, 1, 2, not in slot order.
    super(bindingComponent, root, (FrameLayout) bindings[0], (ConstraintLayout) bindings[3],
        (ImageView) bindings[1], (SendStateView) bindings[2]);
    container.setTag(null);
    avatarView.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    if (35 == variableId) {
      // A value of another type throws ClassCastException; null is accepted and later yields a
      // null subtitle.
      setSendState((app.message.TranslatableMessage) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setSendState(app.message.TranslatableMessage sendState) {
    this.sendState = sendState;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    app.message.TranslatableMessage sendState = this.sendState;
    long changed = dirtyFlags & 0x3L;
    // With no pending change or a null message the subtitle is null; for example, after
    // invalidateAll with no message set, changed is 0x2 and loadImage still runs with null.
    String sendStateSubtitle = changed != 0L && sendState != null ? sendState.subtitle : null;
    if (changed != 0L) {
      images.AvatarLoader.loadImage(avatarView, sendStateSubtitle);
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
      // 0x2 makes the first pass call loadImage even before any message is set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
