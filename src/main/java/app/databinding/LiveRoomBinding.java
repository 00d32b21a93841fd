/*
 * Abstract holder for a live room screen. It holds frame and constraint layouts, a countdown, a
 * ripple, images, texts, a gift layout, a video view, and three nested bindings for the top bar,
 * the bottom bar and the live info. A subclass finds the views and passes them in; this class only
 * keeps them in final fields. The exception is tipView, which is not final and which the
 * constructor leaves unset.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.live.view.CountDownView;
import com.lanreto.livechat.ui.widgets.AppearFrameLayout;
import com.lanreto.livechat.ui.widgets.RippleBackground;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import com.lanreto.livechat.ui.widgets.video.ExoVideoView;

public abstract class LiveRoomBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Nested bindings are kept as binding objects, so their views are reached through those
     * bindings' own fields.
     */
    @NonNull
    public final AppearProfileBinding topBar;

    @NonNull
    public final ProfileChatBinding bottomBar;

    @NonNull
    public final CountDownView countDown;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final RippleBackground ripple;

    @NonNull
    public final FrameLayout rippleContainer;

    @NonNull
    public final RoundedImageView roomImage;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView onlineText;

    @NonNull
    public final TextView followText;

    @NonNull
    public final ImageView screenshotImage;

    @NonNull
    public final AppearFrameLayout screenshotOverlay;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout giftLayout;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final FrameLayout videoLayout;

    @NonNull
    public final ExoVideoView videoView;

    @NonNull
    public final VideoProfileBinding liveInfo;

    /**
     * The parameter list puts videoView before bottomDivider and videoLayout, unlike the field
     * order, and callers must follow the parameters. Several parameters share a type, such as
     * dividerView and bottomDivider (both View) or the four FrameLayouts, so swapping two of them
     * compiles but binds the wrong views.
     */
    public LiveRoomBinding(
        final Object _bindingComponent,
        @NonNull final View _root,
        @NonNull final FrameLayout rootFrame,
        @NonNull final ConstraintLayout container,
        @NonNull final AppearProfileBinding topBar,
        @NonNull final ProfileChatBinding bottomBar,
        @NonNull final CountDownView countDown,
        @NonNull final ImageView avatar,
        @NonNull final ImageView cover,
        @NonNull final RippleBackground ripple,
        @NonNull final FrameLayout rippleContainer,
        @NonNull final RoundedImageView roomImage,
        @NonNull final ImageView flagImage,
        @NonNull final TextView titleText,
        @NonNull final TextView onlineText,
        @NonNull final TextView followText,
        @NonNull final ImageView screenshotImage,
        @NonNull final AppearFrameLayout screenshotOverlay,
        @NonNull final TextView noticeText,
        @NonNull final View dividerView,
        @NonNull final FrameLayout giftLayout,
        @NonNull final ExoVideoView videoView,
        @NonNull final View bottomDivider,
        @NonNull final FrameLayout videoLayout,
        @NonNull final VideoProfileBinding liveInfo
    ) {
        // The 3 reserves one observed-field slot for each of the three nested bindings: topBar,
        // bottomBar and liveInfo.
        super(_bindingComponent, _root, 3);

        this.rootFrame = rootFrame;
        this.container = container;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.countDown = countDown;
        // Assignment order here does not matter, but each final field must be set exactly once
        // before the constructor ends.
        this.rippleContainer = rippleContainer;

        this.avatar = avatar;
        this.cover = cover;
        this.ripple = ripple;
        this.roomImage = roomImage;
        this.flagImage = flagImage;
        this.titleText = titleText;

        this.onlineText = onlineText;
        this.followText = followText;

        this.screenshotImage = screenshotImage;
        this.screenshotOverlay = screenshotOverlay;
        this.noticeText = noticeText;
        this.dividerView = dividerView;
        this.giftLayout = giftLayout;
        this.bottomDivider = bottomDivider;
        this.videoLayout = videoLayout;
        this.videoView = videoView;
        // tipView is not assigned here, so it stays null until it is set from outside.
        this.liveInfo = liveInfo;
    }

    /** The tip over the peer's video (ll_error_other), hidden when a call ends; set by the layout's binding. */
    public View tipView;
}
