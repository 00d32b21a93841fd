/*
 * Binds a layout whose root FrameLayout holds one ImageView and which has no data variables: the
 * constructor maps the views, stores the binding on the root and requests a first pass, and that
 * pass only clears the dirty flag.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

public final class ImageFrameBinding extends ImageBinding4 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1 so every bit reads as dirty, but the constructor's invalidateAll replaces it with
   * 0x1.
   */
  public long mDirtyFlags = -1L;

  static {
    // Maps R.id.image to slot 1 of the array mapBindings fills; slot 0 holds the root FrameLayout.
    sViewsWithIds.put(R.id.image, 1);
  }

  public ImageFrameBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ImageFrameBinding(View root, androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any variable id is accepted and its value ignored, so every call reports true.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
