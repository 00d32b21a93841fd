/*
 * Abstract binding for a card layout. It holds a root layout, two rounded images, two plain images
 * and three text views, each in a final field set once from the constructor, with no observable
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class UserCardBinding extends ViewDataBinding {
  public final RoundedImageView avatar;

  public final ImageView badgeImage;

  public final ImageView verifiedIcon;

  public final RoundedImageView coverImage;

  public final TextView nameText;

  public final TextView countText;

  public final TextView descText;

  public final ConstraintLayout root;

  /**
   * Several parameters share a type, such as the two RoundedImageViews, the two ImageViews and the
   * three TextViews. A subclass must keep this exact order, or views compile into the wrong
   * fields.
   */
  public UserCardBinding(Object _bindingComponent, View _root, ConstraintLayout root,
      RoundedImageView avatar, ImageView badgeImage, ImageView verifiedIcon,
      RoundedImageView coverImage, TextView nameText, TextView countText, TextView descText) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.avatar = avatar;
    this.badgeImage = badgeImage;
    this.verifiedIcon = verifiedIcon;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.countText = countText;
    this.descText = descText;
  }
}
