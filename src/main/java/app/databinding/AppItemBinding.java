/*
 * Binds an item layout whose root is a ConstraintLayout holding a selection flag, an icon and a
 * name, and passes the icon, name and root up to AvatarNameBinding. The layout has no variables,
 * so a binding pass only clears dirtyFlags. The constructor's invalidateAll marks one pending pass
 * and requests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import binding.BindingTags;

public final class AppItemBinding extends AvatarNameBinding {

  /**
   * Maps view resource ids to slots 1 to 3 of the four-slot array returned by mapBindings; slot 0,
   * the root, is not in this table.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.flag_selected, 1);
    viewIds.put(R.id.app_icon, 2);
    viewIds.put(R.id.app_name, 3);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true. The constructor's invalidateAll
   * then writes 1, and executeBindings writes 0.
   */
  public long dirtyFlags = -1L;

  public AppItemBinding(View view, DataBindingComponent component) {
    this(view, component, mapBindings(component, view, 4, null, viewIds));
  }

  private AppItemBinding(View view, DataBindingComponent component, Object[] bindings) {
    super(component, view, (RoundedImageView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
    ImageView flagSelected = (ImageView) bindings[1];
    // Clears the root's layout tag after mapBindings has used it to fill slot 0.
    this.rootLayout.setTag(null);
    view.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
}
