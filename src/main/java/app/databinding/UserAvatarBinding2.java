/*
 * Binds a user row to an integer position that chooses a gender icon for the title text.
 * setVariable with id 13 routes to setPosition, which stores the value, sets dirty bit 0x1 and
 * requests a rebind; bit 0x2 is the full invalidation the constructor sets. executeBindings picks
 * a white female or male drawable using the title's context and passes it to
 * BindingAdapters.setDrawable for the title TextView. All flag access is under the instance lock.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import adapters.BindingAdapters;
import app.util.ContextDrawables;
import binding.BindingTags;

public final class UserAvatarBinding2 extends MessageItemBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 0 and 1 have no id entry; slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.iv_avatar, 2);
    sViewsWithIds.put(R.id.iv_anchor_online, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.middle_parent, 5);
    sViewsWithIds.put(R.id.anchor_country, 6);
    sViewsWithIds.put(R.id.anchor_jid, 7);
  }

  public long mDirtyFlags = -1L;

  public UserAvatarBinding2(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private UserAvatarBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[7],
        (ImageView) bindings[3], (RoundedImageView) bindings[2], (TextView) bindings[4]);
    // cast only checks the view type
    LinearLayout middleParent = (LinearLayout) bindings[5];
    this.titleText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit, so the first pass sets an icon from whatever position is
        // current.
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
    if (13 == variableId) {
      // The cast to Integer and the unboxing throw ClassCastException for other types and
      // NullPointerException for null.
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setPosition(int Position) {
    this.position = Position;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and resets the flags in one locked step, so a setPosition during the pass leaves a
      // new bit and requests another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int position = this.position;
    Drawable genderDrawable;
    // Any value other than 2, including 0 or a negative number, falls to the male icon. For
    // example, setPosition(2) gives flags 0x1, 0x1 & 0x3 is nonzero, and ic_female_white is
    // loaded; setPosition(1) loads ic_male_white.
    if ((dirtyFlags & 0x3L) != 0) {
        // 2 selects the female icon
        boolean positionIsFemale = position == 2;
        if(positionIsFemale) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
        Context context;
        int drawableId;
        if(positionIsFemale) {
                context = titleText.getContext();
                drawableId = R.drawable.ic_female_white;
        }
        else {
                context = titleText.getContext();
                drawableId = R.drawable.ic_male_white;
        }
        // Both branches resolve the drawable through ContextDrawables with the title view's
        // context.
        genderDrawable = ContextDrawables.getDrawable(context, drawableId);
    }
    else {
        // Stays null only when nothing is dirty, the same case in which the check below skips the
        // adapter call.
        genderDrawable = null;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setDrawable(this.titleText, genderDrawable);
    }
  }
}
