/*
 * Holds the views of a chat input bar: an EditTextWorkAround text field, eight ImageView buttons
 * and four TextViews, all fixed at construction. Passing 0 to the base constructor means the
 * binding tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.EditTextWorkAround;

public abstract class ChatInputBinding extends ViewDataBinding {

  public final EditTextWorkAround inputField;
  public final ImageView moreButton;
  public final ImageView giftButton;
  public final ImageView imageButton;
  public final ImageView emojiButton;
  public final ImageView voiceButton;
  public final ImageView sendButton;
  public final ImageView backButton;
  public final ImageView clearButton;
  public final TextView hintText;
  public final TextView labelText;
  public final TextView errorText;
  public final TextView countText;

  /**
   * Arguments are taken in the order the fields are declared, so a subclass must pass its mapped
   * views in exactly this sequence. Swapping two ImageViews still compiles but wires up the wrong
   * button.
   */
  public ChatInputBinding(Object component, View view, EditTextWorkAround inputField, ImageView moreButton,
        ImageView giftButton, ImageView imageButton, ImageView emojiButton, ImageView voiceButton,
        ImageView sendButton, ImageView backButton, ImageView clearButton, TextView hintText,
        TextView labelText, TextView errorText, TextView countText) {
    super(component, view, 0);
    this.inputField = inputField;
    this.moreButton = moreButton;
    this.giftButton = giftButton;
    this.imageButton = imageButton;
    this.emojiButton = emojiButton;
    this.voiceButton = voiceButton;
    this.sendButton = sendButton;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.hintText = hintText;
    this.labelText = labelText;
    this.errorText = errorText;
    this.countText = countText;
  }
}
