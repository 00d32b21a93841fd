/*
 * Binds a frame holding an image button to three values: the image resource, a loading flag that
 * picks the frame height, and a size in pixels used for both the button's width and height. Each
 * setter stores its value, sets its own dirty bit (0x1 resource, 0x2 loading, 0x4 size), notifies
 * the property and requests a rebind. invalidateAll sets 0x8, which executeBindings treats as all
 * three being dirty. executeBindings snapshots and clears the flags under the lock, then applies
 * only the parts whose bits are set.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

public final class ImageButtonBinding extends FrameStateBinding {
  // views
  public final AppCompatImageButton mboundView1;

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ImageButtonBinding(View root, DataBindingComponent bindingComponent) {
    // Two slots and no id table: slot 0 is the root frame and slot 1 is the image button.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ImageButtonBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[0]);

    this.container.setTag(null);
    this.mboundView1 = (AppCompatImageButton) bindings[1];
    this.mboundView1.setTag(null);

    root.setTag(BindingTags.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking the snapshot and clearing in one locked step means a bit a setter marks after this
      // point stays set for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int src = this.progress;
    boolean loading = this.visible;
    int max = this.max;

    // Bit 0x2 (loading changed) or 0x8 (full invalidate) selects the frame height update. For
    // example, after setLoading(false) the flags are 0x2, so the frame gets match_parent while the
    // size and image are left alone.
    long loadingFlags = dirtyFlags & 0xaL;
    int layoutHeight;
    if (loadingFlags != 0) {
      if (loadingFlags != 0) {
        if (loading) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      // wrap_content while loading, match_parent otherwise
      layoutHeight = loading ? -2 : -1;
    } else {
      layoutHeight = 0;
    }
    // A set 0x4 or 0x8 bit means the size changed; setProgressValue(48) makes the button 48 by 48
    // pixels.
    long sizeFlags = 0xcL & dirtyFlags;
    if ((dirtyFlags & 0xaL) != 0) {
      View container = this.container;
      ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
      layoutParams.height = layoutHeight;
      container.setLayoutParams(layoutParams);
    }
    if (sizeFlags != 0) {
      ViewGroup.LayoutParams heightParams = this.mboundView1.getLayoutParams();
      heightParams.height = max;
      this.mboundView1.setLayoutParams(heightParams);
      ViewGroup.LayoutParams widthParams = this.mboundView1.getLayoutParams();
      widthParams.width = max;
      this.mboundView1.setLayoutParams(widthParams);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // Only runs for bit 0x1 or 0x8, so changing loading or size never reloads the image
      // resource.
      this.mboundView1.setImageResource(src);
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
      mDirtyFlags = 0x8L;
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
  public void setLoading(boolean loading) {
    this.visible = loading;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    requestRebind();
  }

  @Override
  public void setProgressValue(int progressValue) {
    this.max = progressValue;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(49);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    if (25 == variableId) {
      setLoading((Boolean) value);
    }
    else if (50 == variableId) {
      this.progress = (Integer) value;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(50);
      requestRebind();
    }
    else if (49 == variableId) {
      setProgressValue((Integer) value);
    } else {
      variableSet = false;
    }
      return variableSet;
  }
}
