/*
 * Holds an avatar image and a badge image from an inflated layout for subclasses to supply through
 * the constructor; the 0 passed to the superclass means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarBinding3 extends ViewDataBinding
  {
  // views
  public final RoundedImageView avatarImage;
  public final ImageView badgeImage;


  public AvatarBinding3(Object _bindingComponent, View _root, RoundedImageView avatarImage
      , ImageView badgeImage
      )
    {
    super(_bindingComponent, _root, 0);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
  }
  }
