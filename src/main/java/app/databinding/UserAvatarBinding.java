/*
 * Holds a rounded avatar image and a name TextView, both set once by the constructor. The
 * TranslationMessage item field is not final and stays null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import app.message.TranslationMessage;

public abstract class UserAvatarBinding extends ViewDataBinding {

  public TranslationMessage itemData;
  public final RoundedImageView avatarImage;
  public final TextView nameText;

  public UserAvatarBinding(Object component, View view, RoundedImageView avatarImage, TextView nameText) {
    super(component, view, 0);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }
}
