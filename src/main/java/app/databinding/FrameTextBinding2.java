/*
 * Holds a FrameLayout, a LinearLayout and a TextView for a subclass. The constructor takes the
 * root first and the binding component last, and lists the LinearLayout before the TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout containerLayout;

  public FrameTextBinding2(View _root, FrameLayout frameLayout,
      LinearLayout containerLayout, TextView textView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
    this.textView = textView;
    this.containerLayout = containerLayout;
  }
}
