/*
 * Holds two views for a subclass, built either with both views or with only a TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPairBinding extends ViewDataBinding {
  @NonNull
  public final View firstView;

  @Nullable
  public View secondView;

  public ViewPairBinding(Object _bindingComponent, View _root,
      View firstView, View secondView) {
    super(_bindingComponent, _root, 0);
    this.firstView = firstView;
    this.secondView = secondView;
  }

  /**
   * secondView is left null here. That field cannot be final because this constructor does not
   * assign it.
   */
  public ViewPairBinding(View _root, TextView firstView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.firstView = firstView;
  }
}
