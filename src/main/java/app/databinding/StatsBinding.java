package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the four labels, divider and container of a stats layout, with no bound variables.
 */
public abstract class StatsBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final View dismissButton;

  public final TextView contactButton;

  public final TextView reasonText;

  public final TextView countdownText;

  public final TextView userIdText;

  public StatsBinding(Object _bindingComponent, View _root,
      FrameLayout container, View dismissButton, TextView contactButton, TextView reasonText,
      TextView countdownText, TextView userIdText) {
    // Zero observed fields; all six views are fixed references set once here.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.dismissButton = dismissButton;
    this.contactButton = contactButton;
    this.reasonText = reasonText;
    this.countdownText = countdownText;
    this.userIdText = userIdText;
  }
}
