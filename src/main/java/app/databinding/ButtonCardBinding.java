/*
 * Holds a button and its ConstraintLayout container for a concrete binding, plus a click listener
 * field that stays null until assigned. The 0 passed to the base constructor means no observable
 * fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonCardBinding extends ViewDataBinding {

  public View.OnClickListener clickListener;
  public final Button actionButton;
  public final ConstraintLayout buttonContainer;

  public ButtonCardBinding(Object component, View view, Button actionButton, ConstraintLayout buttonContainer) {
    super(component, view, 0);
    this.actionButton = actionButton;
    this.buttonContainer = buttonContainer;
  }
}
