/*
 * Wraps one TextView for a subclass. Its constructor takes the root first and the binding
 * component last, and declares no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding4 extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  public SingleTextBinding4(View _root, TextView textView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }
}
