/*
 * Binds a layout that has no variables to its views. The static id table tells
 * ViewDataBinding.mapBindings which array slot each view id fills, and the private constructor
 * hands those slots to the superclass as typed view references. The only state is mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock. No view is ever written during binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.header.ActivityViewHeader;
import com.lanreto.livechat.ui.widgets.EmptyView;

import binding.BindingTags;

public final class ActivityHeaderBinding extends ChatWebBinding {
  /**
   * Maps view ids to slots 1 through 8 of the nine-slot array built in the public constructor;
   * slot 0 is the root FrameLayout, which needs no id entry.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.head_view, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.refresh, 3);
    sViewsWithIds.put(R.id.view_root, 4);
    sViewsWithIds.put(R.id.game_view, 5);
    sViewsWithIds.put(R.id.empty_head_view, 6);
    sViewsWithIds.put(R.id.progress_bar, 7);
    sViewsWithIds.put(R.id.view_empty, 8);
  }

  public long mDirtyFlags = -1L;

  public ActivityHeaderBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    // 9 must cover slot 0 plus the eight indices in sViewsWithIds; a smaller count would make
    // bindings[8] fall outside the array.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActivityHeaderBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (Space) bindings[6], (WebView) bindings[5], (Space) bindings[1], (ActivityViewHeader) bindings[2], (ProgressBar) bindings[7], (ImageView) bindings[3], (EmptyView) bindings[8], (SwipeRefreshLayout) bindings[4]);
    ((FrameLayout) bindings[0]).setTag(null);
    // Stores the binding on the root under the BindingTags.dataBinding key, so code holding only
    // the view can find it.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this class uses; it keeps hasPendingBindings true until
        // executeBindings runs.
        mDirtyFlags = 1;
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
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Only clears the flag, because no variable or view value depends on it.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
