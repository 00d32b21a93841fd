package app.databinding;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base of CallingBinding: its views and variables.
 */
public abstract class CallingBindingBase extends ViewDataBinding {
    public final com.lanreto.livechat.ui.widgets.AppearLottieAnimationView callingAnim;
    public final androidx.constraintlayout.widget.ConstraintLayout groupCall;
    public final androidx.constraintlayout.widget.ConstraintLayout groupConnect;
    public final com.lanreto.livechat.ui.widgets.drawable.RoundedImageView ivAvatarAnchor;
    public final com.lanreto.livechat.ui.widgets.drawable.RoundedImageView ivAvatarUser;
    public final android.widget.ImageView ivBg;
    public final android.widget.ImageView ivHeart;
    public final android.widget.ImageView ivTitle;
    public final com.airbnb.lottie.LottieAnimationView matchBoom;
    public final android.widget.TextView tvCalling;
    public final android.widget.TextView tvTitle;
    public final android.widget.ImageView viewAnswer;
    public final android.widget.FrameLayout viewCall;
    public final android.widget.ImageView viewCancel;
    public final android.widget.TextView viewConnecting;
    public final android.widget.LinearLayout viewContinue;
    public final android.widget.FrameLayout viewMessage;
    public final android.widget.ImageView viewReject;
    public final com.airbnb.lottie.LottieAnimationView viewShake;
    public final android.view.View viewTop;

    public CallingBindingBase(Object bindingComponent, View root, com.lanreto.livechat.ui.widgets.AppearLottieAnimationView callingAnim, androidx.constraintlayout.widget.ConstraintLayout groupCall, androidx.constraintlayout.widget.ConstraintLayout groupConnect, com.lanreto.livechat.ui.widgets.drawable.RoundedImageView ivAvatarAnchor, com.lanreto.livechat.ui.widgets.drawable.RoundedImageView ivAvatarUser, android.widget.ImageView ivBg, android.widget.ImageView ivHeart, android.widget.ImageView ivTitle, com.airbnb.lottie.LottieAnimationView matchBoom, android.widget.TextView tvCalling, android.widget.TextView tvTitle, android.widget.ImageView viewAnswer, android.widget.FrameLayout viewCall, android.widget.ImageView viewCancel, android.widget.TextView viewConnecting, android.widget.LinearLayout viewContinue, android.widget.FrameLayout viewMessage, android.widget.ImageView viewReject, com.airbnb.lottie.LottieAnimationView viewShake, android.view.View viewTop) {
        super(bindingComponent, root, 0);
        this.callingAnim = callingAnim;
        this.groupCall = groupCall;
        this.groupConnect = groupConnect;
        this.ivAvatarAnchor = ivAvatarAnchor;
        this.ivAvatarUser = ivAvatarUser;
        this.ivBg = ivBg;
        this.ivHeart = ivHeart;
        this.ivTitle = ivTitle;
        this.matchBoom = matchBoom;
        this.tvCalling = tvCalling;
        this.tvTitle = tvTitle;
        this.viewAnswer = viewAnswer;
        this.viewCall = viewCall;
        this.viewCancel = viewCancel;
        this.viewConnecting = viewConnecting;
        this.viewContinue = viewContinue;
        this.viewMessage = viewMessage;
        this.viewReject = viewReject;
        this.viewShake = viewShake;
        this.viewTop = viewTop;
    }
}
