/*
 * Holds references to the views of a profile card layout, such as images, texts, guidelines, a
 * countdown line, a shimmer wrapper and a content group, for a concrete subclass to bind. The
 * constructor stores each view passed in and registers zero observed local fields with
 * ViewDataBinding. stateIndex is a plain public int, and subclasses implement the abstract
 * setStateIndex.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.CountDownLineView;
import com.lanreto.livechat.ui.widgets.RoundFrameLayout;
import com.lanreto.livechat.ui.widgets.ShimmerFrameLayout;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class ProfileCardBinding4 extends ViewDataBinding {

    public final RoundedImageView avatarView;
    public final ImageView backgroundImage;
    public final RoundedImageView coverImage;
    public final FrameLayout contentFrame;
    public final ImageView badgeImage;
    public final View dividerView;
    public final CountDownLineView countDownLine;
    /**
     * A ConstraintLayout Group applies visibility to all the views it references together.
     */
    public final Group contentGroup;
    public final Space spacer;
    public final LinearLayout likeButton;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView statusText;
    public final TextView nameText;
    public final TextView titleText;
    public final TextView countText;
    public final View overlayView;
    public final ConstraintLayout rootLayout;
    public final RoundFrameLayout roundFrame;
    public final ShimmerFrameLayout shimmerLayout;
    public final View loadingView;

    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconTwo;
    public final ImageView iconOne;
    public final Guideline guideGuide;
    public final Guideline guideVideoBottom;
    public final Guideline guideVideoLeft;
    public final Guideline guideVideoRight;
    /**
     * Starts at 0, the default for an int field, until a subclass or caller assigns it.
     */
    public int stateIndex;
    /**
     * Parameter order is not field order: backgroundImage comes first, contentFrame last and
     * avatarView twenty-second of the 29 views, so a subclass passing views positionally must
     * match this list exactly.
     */
    public ProfileCardBinding4(final Object _bindingComponent, final View _root, final ImageView backgroundImage,
                               final View overlayView, final CountDownLineView countDownLine, final View dividerView,
                               final ConstraintLayout rootLayout, final Guideline guideGuide, final Guideline guideVideoBottom,
                               final Guideline guideVideoLeft, final Guideline guideVideoRight, final ImageView badgeImage, final RoundedImageView coverImage,
                               final ImageView iconOne, final ImageView iconTwo, final ImageView iconThree, final ImageView iconFour,
                               final TextView titleText, final TextView subtitleText, final TextView nameText, final TextView timeText, final TextView countText,
                               final TextView statusText, final RoundedImageView avatarView, final Group contentGroup,
                               final RoundFrameLayout roundFrame, final ShimmerFrameLayout shimmerLayout, final View loadingView,
                               final LinearLayout likeButton, final Space spacer, final FrameLayout contentFrame) {
        // A local field count of 0 means this binding registers no observables for onFieldChange.
        super(_bindingComponent, _root, 0);
        this.backgroundImage = backgroundImage;
        this.overlayView = overlayView;
        this.countDownLine = countDownLine;
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
        // The four Guideline parameters share a type, as do the six TextViews and the ImageView
        // icons, so swapping two of them still compiles and only shows up at runtime as the wrong
        // view.
        this.guideGuide = guideGuide;
        this.guideVideoBottom = guideVideoBottom;
        this.guideVideoLeft = guideVideoLeft;
        this.guideVideoRight = guideVideoRight;
        this.badgeImage = badgeImage;
        this.coverImage = coverImage;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.countText = countText;
        this.statusText = statusText;
        this.avatarView = avatarView;
        this.contentGroup = contentGroup;
        this.roundFrame = roundFrame;
        this.shimmerLayout = shimmerLayout;
        this.loadingView = loadingView;
        this.likeButton = likeButton;
        this.spacer = spacer;
        this.contentFrame = contentFrame;
    }

    /**
     * Declared abstract, so subclasses define what setting the index does.
     */
    public abstract void setStateIndex(
            int novalue);
}
