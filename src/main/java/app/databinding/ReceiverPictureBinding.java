/*
 * Binds a picture layout whose inner LinearLayout is shown or hidden by one boolean expanded
 * variable. setExpanded, or setVariable with id 23, stores the value and marks bit 0x1, while
 * invalidateAll marks 0x2. executeBindings then copies and clears the flags under the lock and
 * sets the LinearLayout's visibility from expanded.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.MultiLayerImageView;

public final class ReceiverPictureBinding extends ExpandableImageBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Slots 2 and 3 are looked up by view id; slots 0 and 1, the root FrameLayout and the
    // LinearLayout, are not in this table.
    sViewsWithIds.put(R.id.pic_frame, 2);
    sViewsWithIds.put(R.id.receiver_picture, 3);
  }

  public ReceiverPictureBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ReceiverPictureBinding(View root, androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    // The superclass receives slots 0, 1 and 3; the pic_frame view in slot 2 is not passed on.
    super(bindingComponent, root, (FrameLayout) bindings[0], (LinearLayout) bindings[1],
        (MultiLayerImageView) bindings[3]);
    container.setTag(null);
    contentLayout.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    if (23 == variableId) {
      // The Boolean is unboxed on this call, so a null value throws NullPointerException.
      setExpanded((Boolean) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setExpanded(boolean expanded) {
    this.expanded = expanded;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 23 matches the id setVariable routes to this method.
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copying and clearing inside the lock lets a setter running at the same time mark bits for
    // the next pass instead of losing them.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    boolean expanded = this.expanded;
    int visibility = View.VISIBLE;
    // A new expanded value (0x1) and a full invalidation (0x2) both require recomputing
    // visibility; for example setExpanded(false) leaves flags 0x1, and the layout ends VISIBLE.
    long changed = dirtyFlags & 0x3L;
    if (changed != 0L) {
      if (changed != 0L) {
        dirtyFlags |= expanded ? 0x8L : 0x4L;
      }
      // the layout is hidden (GONE) while expanded
      if (expanded) {
        visibility = View.GONE;
      }
    }
    if ((dirtyFlags & 0x3L) != 0L) {
      contentLayout.setVisibility(visibility);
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
      // Using 0x2, separate from the expanded bit, makes the first pass after construction update
      // visibility even if setExpanded is never called.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
