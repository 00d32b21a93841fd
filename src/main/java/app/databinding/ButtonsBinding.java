/*
 * Keeps references to two Buttons, an icon ImageView, a TextView and their ConstraintLayout, and
 * exposes one bindable click listener. A subclass passes the views in and implements
 * setClickListener to handle the listener.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView;

  @Bindable
  public OnClickListener mClickListener;

  public ButtonsBinding(Object _bindingComponent, View _root,
      Button primaryButton, ImageView iconView, Button secondaryButton,
      ConstraintLayout rootLayout, TextView textView) {
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.iconView = iconView;
    this.secondaryButton = secondaryButton;
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);
}
