/*
 * Abstract base binding holding ten final, non-null view references for a dialog layout: confirm
 * and cancel buttons, a close icon, three ConstraintLayouts and four TextViews. The constructor
 * only stores what a subclass passes in, so the fields never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonDialogBinding2 extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final ImageView closeIcon;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final ConstraintLayout buttonLayout;
  @NonNull
  public final ConstraintLayout footerLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final TextView leftText;
  @NonNull
  public final TextView rightText;

  public ButtonDialogBinding2(Object _bindingComponent, View _root,
      Button confirmButton, Button cancelButton, ImageView closeIcon, ConstraintLayout contentLayout,
      ConstraintLayout buttonLayout, ConstraintLayout footerLayout, TextView titleText,
      TextView messageText, TextView leftText, TextView rightText) {
    // 0 declares no observable local fields, so nothing here reacts to data changes; subclasses
    // decide which mapped view fills each argument.
    super(_bindingComponent, _root, 0);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.buttonLayout = buttonLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.leftText = leftText;
    this.rightText = rightText;
  }

}
