/*
 * Holds typed references to the views of a face-video layout in 21 final fields that the
 * constructor sets once. The views include avatar, cover, mask and frame images, two Lottie
 * animation views, a FaceLayout, a ShowVideoWrapPlayer and two RoundFrameLayouts. Two fields,
 * playerControls and effectPanel, are typed as CircleScaleBinding and RoundSpaceBinding rather
 * than as views, so their views are reached through those objects. Callers must pass the
 * constructor arguments in the same order as the fields; several share a type, so a swap still
 * compiles but fills the wrong field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanreto.livechat.module.faceu.FaceLayout;
import com.lanreto.livechat.module.faceu.player.ShowVideoWrapPlayer;
import com.lanreto.livechat.ui.widgets.RoundFrameLayout;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class FaceVideoBinding extends ViewDataBinding {

    /**
     * avatarBorder and cameraCoverImage are typed as plain View, so anything beyond View methods
     * needs a cast.
     */
    public final View avatarBorder;
    public final RoundedImageView avatarImage;
    public final CircleScaleBinding playerControls;
    public final ImageView coverImage;
    public final ImageView maskImage;
    public final ConstraintLayout contentLayout;
    public final FaceLayout faceLayout;
    public final ImageView frameImage;
    public final ImageView badgeImage;
    /**
     * frameAnimation and loadingAnimation share the LottieAnimationView type and differ only by
     * their position in the constructor.
     */
    public final LottieAnimationView frameAnimation;
    public final RoundSpaceBinding effectPanel;
    public final ShowVideoWrapPlayer videoPlayer;
    public final ImageView muteIcon;
    public final ImageView closeIcon;
    public final LottieAnimationView loadingAnimation;
    public final TextView skipButton;
    public final TextView timeText;
    public final TextView statusText;
    public final RoundFrameLayout topFrame;
    public final RoundFrameLayout bottomFrame;
    public final View cameraCoverImage;

    public FaceVideoBinding(Object bindingComponent, View root
                , View avatarBorder
                , RoundedImageView avatarImage
                , CircleScaleBinding playerControls
                , ImageView coverImage
                , ImageView maskImage
                , ConstraintLayout contentLayout
                , FaceLayout faceLayout
                , ImageView frameImage
                , ImageView badgeImage
                , LottieAnimationView frameAnimation
                , RoundSpaceBinding effectPanel
                , ShowVideoWrapPlayer videoPlayer
                , ImageView muteIcon
                , ImageView closeIcon
                , LottieAnimationView loadingAnimation
                , TextView skipButton
                , TextView timeText
                , TextView statusText
                , RoundFrameLayout topFrame
                , RoundFrameLayout bottomFrame
                , View cameraCoverImage
                ) {
        // The other abstract bases here pass 0, but this one passes 2 as the local field count.
        // The base therefore sets aside two observer slots, which a subclass's onFieldChange sees
        // as localFieldId 0 and 1.
        super(bindingComponent, root, 2);
        this.avatarBorder = avatarBorder;
        this.avatarImage = avatarImage;
        this.playerControls = playerControls;
        this.coverImage = coverImage;
        this.maskImage = maskImage;
        this.contentLayout = contentLayout;
        this.faceLayout = faceLayout;
        this.frameImage = frameImage;
        this.badgeImage = badgeImage;
        this.frameAnimation = frameAnimation;
        this.effectPanel = effectPanel;
        this.videoPlayer = videoPlayer;
        this.muteIcon = muteIcon;
        this.closeIcon = closeIcon;
        this.loadingAnimation = loadingAnimation;
        this.skipButton = skipButton;
        this.timeText = timeText;
        this.statusText = statusText;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.cameraCoverImage = cameraCoverImage;
    }

}
