/*
 * Declares the view holder for a profile layout: ten views are fixed once by the constructor, and
 * a UserProfile is supplied through setProfile, which each concrete subclass implements to decide
 * how the profile reaches those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.ui.widgets.AppearLottieAnimationView;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class AppearProfileBinding extends ViewDataBinding {

  /**
   * Holds the profile declared for this binding; it is not final, so assigning it directly
   * bypasses setProfile.
   */
  public UserProfile profile;

  public final AppearLottieAnimationView connectingAnimation;

  public final ConstraintLayout rootLayout;

  public final RoundedImageView avatarView;

  public final ImageView badgeView;

  public final TextView nameView;

  public final TextView connectingText;

  public final TextView countryView;

  public final TextView levelView;

  public final LottieAnimationView lottieView;

  public final ImageView closeView;

  public AppearProfileBinding(Object _bindingComponent, View _root,
      AppearLottieAnimationView connectingAnimation, ConstraintLayout rootLayout, RoundedImageView avatarView,
      ImageView badgeView, TextView nameView, TextView connectingText, TextView countryView,
      TextView levelView, LottieAnimationView lottieView, ImageView closeView) {
    // The third argument gives the base class one local observable field slot; the other abstract
    // bindings here pass zero and observe nothing.
    super(_bindingComponent, _root, 1);
    this.connectingAnimation = connectingAnimation;
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.nameView = nameView;
    this.connectingText = connectingText;
    this.countryView = countryView;
    this.levelView = levelView;
    this.lottieView = lottieView;
    this.closeView = closeView;
  }

  public abstract void setProfile(UserProfile profile);
}
