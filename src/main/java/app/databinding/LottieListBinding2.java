/*
 * Binds a ConstraintLayout holding a RecyclerView and a Lottie loading animation, and hands both
 * to LottieListBinding. No data is bound: invalidateAll sets the single dirty bit, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class LottieListBinding2 extends LottieListBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 is the list and slot 2 the animation; slot 0 is the root, hence three bindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv, 1);
    sViewsWithIds.put(R.id.loading_animate, 2);
  }

  public long mDirtyFlags = -1L;

  public LottieListBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LottieListBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The parent takes the animation (slot 2) before the list (slot 1).
    super(bindingComponent, root, (LottieAnimationView) bindings[2], (RecyclerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableTag, @Nullable Object data) {
    // Every tag is accepted and ignored.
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
    // No observed fields exist, so field changes never mark this binding dirty.
    return false;
  }
}
