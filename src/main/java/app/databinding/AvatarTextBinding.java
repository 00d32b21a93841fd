/*
 * Abstract data binding that stores an avatar image view and a name text view for one root view,
 * both fixed at construction, with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarTextBinding extends ViewDataBinding {
  public final RoundedImageView avatarView;
  
  public final TextView nameView;
  
  public AvatarTextBinding(Object paramObject, View paramView, RoundedImageView paramRoundedImageView, TextView paramTextView) {
    super(paramObject, paramView, 0);
    this.avatarView = paramRoundedImageView;
    this.nameView = paramTextView;
  }
}
