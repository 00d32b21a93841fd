/*
 * Binds a layout that includes a toolbar and a billing progress layout as child bindings. The
 * constructor registers both as contained bindings, and every lifecycle call fans out to them:
 * executeBindings runs theirs, hasPendingBindings checks all three, and invalidateAll invalidates
 * both before scheduling its own rebind. Changes reported by either include set a dirty bit here
 * through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class ToolbarProgressBinding extends HeaderBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Size 5 matches the binding array. Slot 0, the root LinearLayout, includes the toolbar at
    // slot 2. Slot 1, a FrameLayout, includes the billing progress layout at slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"toolbar"},
        new int[] {2},
        new int[] {R.layout.toolbar});
    sIncludes.setIncludes(1,
        new String[] {"layout_billing_progress"},
        new int[] {3},
        new int[] {R.layout.layout_billing_progress});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 4);
  }

  public long mDirtyFlags = -1L;

  public ToolbarProgressBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ToolbarProgressBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (LabelTextBinding) bindings[3], (AvatarInfoBinding) bindings[2]);
    final LinearLayout activityToolbarContainer = (LinearLayout) bindings[0];
    activityToolbarContainer.setTag(null);
    ((FrameLayout) bindings[1]).setTag(null);
    // Registering the includes as contained bindings ties them to this binding, so rebind requests
    // they make are handled through it.
    setContainedBinding(this.viewLoading);
    setContainedBinding(this.viewToolbar);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableTag, @Nullable Object data) {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The includes run after this binding's flags are cleared, toolbar first.
    executeBindingsOn(this.viewToolbar);
    executeBindingsOn(this.viewLoading);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.viewToolbar.hasPendingBindings()) {
        return true;
    }
    if (this.viewLoading.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 4 is the full-rebind bit; bits 0x1 and 0x2 come from the includes through onFieldChange.
      mDirtyFlags = 4;
    }
    this.viewToolbar.invalidateAll();
    this.viewLoading.invalidateAll();
    requestRebind();
  }

  // local field 0 is the billing progress include, 1 the toolbar include
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewLoading((BillingProgressBinding) object, fieldId);
      case 1 :
        return onViewToolbar(fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 marks bit 0x2 dirty and returns true; other field IDs are ignored.
   */
  public final boolean onViewToolbar(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Follows the same pattern as onViewToolbar, using bit 0x1.
   */
  private boolean onViewLoading(BillingProgressBinding ViewLoading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
}
