package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the icon, title, message and action button of a prompt, with no bound variables.
 */
public abstract class PromptBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final Button actionButton;

  public final TextView messageText;

  public PromptBinding(Object _bindingComponent, View _root,
      ImageView icon, TextView titleText, Button actionButton, TextView messageText) {
    // Zero observed fields; views are assigned once.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.messageText = messageText;
  }
}
