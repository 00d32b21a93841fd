/*
 * Binds an emoji list item: a rounded avatar and an emoji image inside a linear root. mapBindings
 * fills three slots, and the avatar (slot 1) and emoji (slot 2) go to the superclass. setVariable
 * answers true only for variable id 38 and false for any other. The dirty bits only signal a
 * pending rebind, since executeBindings clears them without changing a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public final class EmojiItemBinding extends RoundedAvatarBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_avatar, 1);
    sViewsWithIds.put(R.id.iv_emoji, 2);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public EmojiItemBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private EmojiItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root,
        (RoundedImageView) bindings[1],
        (ImageView) bindings[2]);

    ((LinearLayout) bindings[0]).setTag(null);

    root.setTag(BindingTags.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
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
      // invalidateAll uses bit 0x2, leaving 0x1 apart; executeBindings clears every bit either
      // way.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int id, Object data, int status) {
    switch (id) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    // A value that is neither a String nor null throws ClassCastException from the cast below.
    if (38 == variableId) {
      // the value is accepted but not stored
      String text = (String) value;
    } else {
      variableSet = false;
    }
      return variableSet;
  }
}
