package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the close icon, title, message and action button of a prompt, with no bound variables.
 */
public abstract class PromptBinding extends ViewDataBinding {
  public final ImageView negativeButton;

  public final TextView messageText;

  public final Button positiveButton;

  public final TextView dialogTitle;

  public PromptBinding(Object _bindingComponent, View _root,
      ImageView negativeButton, TextView messageText, Button positiveButton, TextView dialogTitle) {
    // Zero observed fields; views are assigned once.
    super(_bindingComponent, _root, 0);
    this.negativeButton = negativeButton;
    this.messageText = messageText;
    this.positiveButton = positiveButton;
    this.dialogTitle = dialogTitle;
  }
}
