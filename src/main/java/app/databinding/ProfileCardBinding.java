/*
 * Holds the views of a profile card as final references for a concrete binding: texts for name,
 * level, age, status and gender, a rounded avatar, a container, a divider and a badge image. No
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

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

  // The views come in AnchorCardBinding's order: age, country, description, image, name, status,
  // status text, flag, placeholder.
  public ProfileCardBinding(Object component, View view, TextView ageText, TextView levelText, TextView genderText,
        RoundedImageView avatarImage, TextView nameText, ConstraintLayout infoContainer, TextView statusText,
        View divider, ImageView badgeImage) {
    // The parameter order differs from the field order, with ageText first and nameText fifth.
    // Callers must follow the parameter list, not the field declarations.
    super(component, view, 0);
    this.nameText = nameText;
    this.levelText = levelText;
    this.ageText = ageText;
    this.avatarImage = avatarImage;
    this.statusText = statusText;
    this.infoContainer = infoContainer;
    this.genderText = genderText;
    this.divider = divider;
    this.badgeImage = badgeImage;
  }
}
