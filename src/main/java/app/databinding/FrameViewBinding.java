/*
 * Abstract binding that keeps a frame layout and a plain view in final fields. The constructor
 * takes the frame before the divider, which is the reverse of the field declarations.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameViewBinding extends ViewDataBinding {
  public final View divider;

  public final FrameLayout frame;

  public FrameViewBinding(Object _bindingComponent, View _root, FrameLayout frame, View divider) {
    super(_bindingComponent, _root, 0);
    this.frame = frame;
    this.divider = divider;
  }
}
