/*
 * Abstract base binding for two TextView and ConstraintLayout pairs, plus a click listener that
 * each concrete subclass must handle through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ClickHandlerBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final ConstraintLayout firstLayout;
  @NonNull
  public final ConstraintLayout secondLayout;
  /**
   * Mutable and nullable, unlike the final view fields.
   */
  @Nullable
  public View.OnClickListener clickListener;

  public ClickHandlerBinding(Object _bindingComponent, View _root,
      TextView firstText, TextView secondText, ConstraintLayout firstLayout,
      ConstraintLayout secondLayout) {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  /**
   * Each concrete subclass must implement this; the annotation allows null.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
