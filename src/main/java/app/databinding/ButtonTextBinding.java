/*
 * Abstract binding that keeps a button and a text view in final fields, each set once by a
 * subclass through the constructor, with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {
  public final Button actionButton;

  public final TextView messageText;

  public ButtonTextBinding(Object _bindingComponent, View _root, Button actionButton,
      TextView messageText) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.messageText = messageText;
  }
}
