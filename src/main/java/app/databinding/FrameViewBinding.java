package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a frame and a divider view.
 */
public abstract class FrameViewBinding extends ViewDataBinding {
  public final View divider;

  public final FrameLayout frame;

  public FrameViewBinding(Object _bindingComponent, View _root, FrameLayout frame, View divider) {
    super(0, _root, _bindingComponent);
    this.frame = frame;
    this.divider = divider;
  }
}
