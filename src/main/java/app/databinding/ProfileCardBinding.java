package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

/**
 * Holds the profile card views: name, level, age, gender, status, avatar, badge, divider and their
 * container.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {

  public final TextView nameText;
  public final TextView levelText;
  public final TextView ageText;
  public final RoundedImageView avatarImage;
  public final TextView statusText;
  public final ConstraintLayout infoContainer;
  public final TextView genderText;
  public final View divider;
  public final ImageView badgeImage;

  public ProfileCardBinding(Object component, View view, TextView nameText, TextView levelText, TextView ageText,
        RoundedImageView avatarImage, TextView statusText, ConstraintLayout infoContainer, TextView genderText,
        View divider, ImageView badgeImage) {
    // Zero observed local fields.
    super(component, view, 0);
    this.nameText = nameText;
    this.levelText = levelText;
    this.ageText = ageText;
    this.avatarImage = avatarImage;
    this.statusText = statusText;
    this.infoContainer = infoContainer;
    this.genderText = genderText;
    this.divider = divider;
    // Fields mirror the constructor order; keep that order when editing the argument list.
    this.badgeImage = badgeImage;
  }
}
