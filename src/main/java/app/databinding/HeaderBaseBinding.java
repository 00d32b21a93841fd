/*
 * Abstract base binding that holds two nested bindings for a header layout, one of type
 * LabelTextBinding and one of type AvatarInfoBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {
  @NonNull
  public final LabelTextBinding viewLoading;
  @NonNull
  public final AvatarInfoBinding viewToolbar;

  public HeaderBaseBinding(Object _bindingComponent, View _root,
      LabelTextBinding viewLoading, AvatarInfoBinding viewToolbar) {
    // Reserves two local field slots in ViewDataBinding, where the other base classes here pass 0.
    super(_bindingComponent, _root, 2);
    this.viewLoading = viewLoading;
    this.viewToolbar = viewToolbar;
  }

}
