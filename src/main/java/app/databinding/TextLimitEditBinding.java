/*
 * Binds a text-editing screen with a toolbar, an edit field and two TextViews. It accepts
 * variables with ids 57 and 11 but stores only the id 11 value, in model. onFieldChange marks bit
 * 0x1 for field changes reported on local slot 0, yet no view depends on any of this, since
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.ui.widgets.EditTextWorkAround;
import com.lanreto.livechat.ui.widgets.Toolbar;

public final class TextLimitEditBinding extends EditToolbarBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.et_text, 2);
    sViewsWithIds.put(R.id.tv_sensitive_tip, 3);
    sViewsWithIds.put(R.id.tv_limit, 4);
  }

  public TextLimitEditBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private TextLimitEditBinding(View root, androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    // The superclass receives slots 2, 1, 4 and 3: the edit field, the toolbar, tv_limit and
    // tv_sensitive_tip.
    super(bindingComponent, root, (EditTextWorkAround) bindings[2], (Toolbar) bindings[1],
        (TextView) bindings[4], (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for ids 57 and 11 and false for any other id; the id 57 value must be a
    // UserProfile or null, or the cast throws.
    if (57 == variableId) {
      // the user variable is accepted but not bound to any view
      UserProfile user = (UserProfile) variable;
    } else {
      if (11 != variableId) {
        return false;
      }
      // Stored without a cast, so a value of any type is accepted.
      model = variable;
    }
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
      // Bit 0x4 is kept separate from 0x1, which onFieldChange sets.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    // The cast runs before fieldId is checked, so an object of another type throws
    // ClassCastException even when fieldId is not 0.
    UserProfile user = (UserProfile) object;
    // Only field id 0 marks the binding dirty and returns true, which lets the base class schedule
    // the rebind; other field ids return false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }
}
