/*
 * Holds final references to the views of a banner row: a BannerLayout, a FlexboxLayout, four
 * ImageViews, a LinearLayout, two divider Views and seven TextViews, plus one bindable int. A
 * concrete subclass supplies every view through the constructor and implements setPosition. The
 * base ViewDataBinding handles scheduling and running the bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lanreto.livechat.ui.widgets.BannerLayout;

public abstract class BannerFlexBinding extends ViewDataBinding {
  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView forwardImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView statusText;

  @Bindable
  public int mIndex;

  public BannerFlexBinding(Object _bindingComponent, View _root,
      BannerLayout bannerLayout, FlexboxLayout flexboxLayout, ImageView backImage,
      ImageView forwardImage, ImageView closeImage, ImageView menuImage, LinearLayout container,
      View dividerTop, View dividerBottom, TextView titleText, TextView subtitleText,
      TextView detailText, TextView countText, TextView timeText, TextView actionText,
      TextView statusText) {
    // The third argument, 0, is the count of observable local fields, so the base class registers
    // no field listeners for this binding.
    super(_bindingComponent, _root, 0);
    this.bannerLayout = bannerLayout;
    this.flexboxLayout = flexboxLayout;
    this.backImage = backImage;
    this.forwardImage = forwardImage;
    this.closeImage = closeImage;
    this.menuImage = menuImage;
    this.container = container;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.countText = countText;
    this.timeText = timeText;
    this.actionText = actionText;
    this.statusText = statusText;
  }

  /**
   * Abstract setter for the bound position; each concrete subclass decides what the value updates.
   */
  public abstract void setPosition(int position);
}
