/*
 * Holds the views of an animated item layout as typed fields, so callers can reach each one
 * directly. The class is abstract: a concrete subclass looks the views up and passes them into the
 * constructor, which stores each in a final field that never changes afterwards. No variables or
 * observable fields are declared, so the class only carries view references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanreto.livechat.ui.widgets.AppearLottieAnimationView;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class AnimatedItemBinding extends ViewDataBinding {
  public final AppearLottieAnimationView appearAnimation;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout rootLayout;

  public final RoundedImageView leftAvatar;

  public final RoundedImageView rightAvatar;

  public final ImageView badgeImage;

  public final ImageView stateImage;

  public final ImageView arrowImage;

  public final LottieAnimationView lottieView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView closeImage;

  public final FrameLayout bottomContainer;

  public final ImageView giftImage;

  public final TextView countText;

  public final LinearLayout infoLayout;

  public final FrameLayout overlayContainer;

  public final ImageView coverImage;

  public final LottieAnimationView loadingAnimation;

  public final View divider;

  /**
   * Parameters follow a fixed order that differs from the field declarations, so a subclass must
   * pass views in exactly this sequence. Swapping two views of the same type, such as the two
   * ConstraintLayouts or the two RoundedImageViews, still compiles but attaches each view to the
   * wrong field.
   */
  public AnimatedItemBinding(Object _bindingComponent, View _root,
      AppearLottieAnimationView appearAnimation, ConstraintLayout contentLayout,
      ConstraintLayout rootLayout, RoundedImageView leftAvatar, RoundedImageView rightAvatar,
      ImageView badgeImage, ImageView stateImage, ImageView arrowImage,
      LottieAnimationView lottieView, TextView titleText, TextView subtitleText,
      ImageView closeImage, FrameLayout bottomContainer, ImageView giftImage, TextView countText,
      LinearLayout infoLayout, FrameLayout overlayContainer, ImageView coverImage,
      LottieAnimationView loadingAnimation, View divider) {
    // The third argument is the local observable field count; zero means the base class registers
    // no property-change listeners for this binding.
    super(_bindingComponent, _root, 0);
    this.appearAnimation = appearAnimation;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.leftAvatar = leftAvatar;
    this.rightAvatar = rightAvatar;
    this.badgeImage = badgeImage;
    this.stateImage = stateImage;
    this.arrowImage = arrowImage;
    this.lottieView = lottieView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.closeImage = closeImage;
    this.bottomContainer = bottomContainer;
    this.giftImage = giftImage;
    this.countText = countText;
    this.infoLayout = infoLayout;
    this.overlayContainer = overlayContainer;
    this.coverImage = coverImage;
    this.loadingAnimation = loadingAnimation;
    this.divider = divider;
  }
}
