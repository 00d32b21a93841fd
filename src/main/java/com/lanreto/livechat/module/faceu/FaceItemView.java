/*
 * Drives one full-screen match card: it shows an anchor's profile, then either plays the anchor's
 * video or runs a countdown, and ends in an exit or a video call. setAnchor, setSharedViews and
 * setListener are expected before start(), which fills the profile and lets startPlay() choose a
 * mode. A video call needs three things: userLike (the left heart was tapped), anchorLike (a
 * randomly delayed like shown for verified anchors) and the server's like response. bothLike()
 * checks all three each time one of them arrives. stop() logs a result event, sets isStopOutside
 * so that pending callbacks return early, and tears down the handler, the player and the
 * animations.
 */
package com.lanreto.livechat.module.faceu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.config2.ConfigurationStore;
import app.databinding.ProfileCardBinding4;
import app.zenbevan.MatchAnchorViewModel;
import app.image.FastBlurTransformation;

import account.AccountHelper;
import account.SessionManager;

import analytics.EventLogger;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorItem;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserClickLikeResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VCard;
import com.lanreto.livechat.module.faceu.player.ShowVideoWrapPlayer;
import com.lanreto.livechat.module.friends.FriendRequestHelper;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import com.lanreto.livechat.utility.AnimationHelper;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.RandomUtil;
import com.lanreto.livechat.utility.UIHelper;

import helpers.GiftPayChecker;

import java.util.HashSet;

import params.EventParams;

import profile.CountryNames;

import auth.AuthManager;

import playback.VideoEventListener;

public class FaceItemView extends FrameLayout {
    String country;
    public MatchAnchorViewModel faceViewModel;
    private boolean isForReview;
    public int loadDuration;
    public long loadStart;
    private LottieAnimationView rightHeart;
    private boolean userLike;
    /**
     * Set by ClickLikeCallback. While null, bothLike() returns early and stop() hides the left
     * heart.
     */
    VCProto$UserClickLikeResponse likeResponse;
    public HashSet<String> playedUrl;
    public ShowVideoWrapPlayer player;
    /**
     * Reason sent by stop(). stopAndFinish and stopOutside fill it only when it is empty, so the
     * first reason set is the one reported.
     */
    public String reason;
    public boolean result;
    private AnimatorSet guideAnim;
    /**
     * Set by stop() and never cleared in this class. Animation-end and network callbacks check it
     * so nothing moves forward after teardown.
     */
    boolean isStopOutside;
    public boolean isValid;
    private boolean anchorLike;
    private String anchorNoLikeReason;
    /**
     * Countdown length in milliseconds. When the line finishes, the card ends with the reason
     * "auto".
     */
    private static final int COUNT_DOWN = 12_000;
    private FaceItemListener listener;
    public LottieAnimationView leftHeart;
    private View noSoundLeft;
    public VCProto$MatchAnchorItem anchor;
    public ProfileCardBinding4 binding;
    /**
     * Bounds in milliseconds for the random delay passed to RandomUtil.nextInt before the anchor's
     * like appears.
     */
    private static final int ANCHOR_CLICK_MIN = 3_000;
    private static final int ANCHOR_CLICK_MAX = 6_000;
    /**
     * Main-thread handler for the delayed play views and the anchor like. stop() removes all of
     * its callbacks so none can fire on a finished card.
     */
    private Handler delayHandler = new Handler(Looper.getMainLooper());

    public FaceItemView(Context context) {
        this(context, null);
    }

    private void cancelAll() {
        cancelHeartScaleAnim();
        cancelGuideAnim();
    }

    /**
     * Unverified anchors never show a like. For verified ones, showAnchorLike runs after a random
     * delay between 3000 and 6000 ms.
     */
    public final void anchorClickLike() {
        if (!anchor.verified) return;
        delayHandler.postDelayed(this::showAnchorLike, RandomUtil.nextInt(ANCHOR_CLICK_MIN, ANCHOR_CLICK_MAX));
    }

    /**
     * Reached from the end of the anchor's heart animation and from the server reply, so whichever
     * arrives last triggers the call and earlier callers return here.
     */
    final void bothLike() {
        if (!userLike || !anchorLike || likeResponse == null) return;
        // The card is stopped and the hearts start sliding before the friend request. The request
        // is sent only for a non-empty jid that is not already a friend.
        stopAndVideoChat();
        if (anchor == null || TextUtils.isEmpty(anchor.id)) return;
        String jid = anchor.id;
        if (TextUtils.isEmpty(jid) || UIHelper.isFriend(jid)) return;
        FriendRequestHelper.acceptFriendRequest(jid, "other");
    }

    /**
     * Marks the anchor as liking you and turns the countdown line red. If the user has not liked
     * yet, the "likes you" line is placed above the current time text.
     */
    private void showAnchorLike() {
        EventLogger.logCardLikeMeShowResult(anchor.id, "", country, true);
        binding.countDownLine.showRed();
        anchorLike = true;
        if (!userLike) {
            String text = binding.timeText.getText().toString();
            String textLike = getResources().getString(R.string.face_like_you, getName());
            // For example, the greeting plus a newline plus the text already shown. trim() drops
            // the break when the old text was empty.
            textLike += "\n" + text;
            binding.timeText.setText(textLike.trim());
            binding.timeText.setVisibility(VISIBLE);
            binding.badgeImage.setVisibility(VISIBLE);
        }
        rightHeart.setVisibility(VISIBLE);
        rightHeart.setAnimation(R.raw.oncam_liked_user);
        rightHeart.setRepeatCount(0);
        rightHeart.playAnimation();
        // The right heart plays once. At its end, bothLike() runs unless the card has already
        // stopped.
        rightHeart.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isStopOutside) return;
                bothLike();
            }
        });
    }

    /**
     * Listeners are removed first because cancel() fires onAnimationEnd, and the looping listener
     * would otherwise restart the guide.
     */
    private void cancelGuideAnim() {
        if (guideAnim != null) {
            guideAnim.removeAllListeners();
            guideAnim.cancel();
        }
    }

    private void cancelHeartScaleAnim() {
    }


    /**
     * Returns an empty name when there is no anchor or no vCard.
     */
    private String getName() {
        return anchor != null && anchor.vCard != null ? anchor.vCard.nickname : "";
    }

    /**
     * True only for a VIP session and an anchor whose priority is above zero.
     */
    public boolean isAnchorVip() {
        return anchor != null
                && SessionManager.isVip()
                && anchor.priority > 0;
    }

    private void onHeartClicked(View view) {
        userClickLike();
    }

    private VideoEventListener initPlayListener() {
        return new VideoEventListener() {
        };
    }

    public final boolean isVip() {
        return SessionManager.isVipUser();
    }

    /**
     * Wired to likeButton in the constructor. It logs a dislike and the anchor no-like result,
     * then stops and exits with the reason "skip".
     */
    private void onSkipClicked(View view) {
        EventLogger.logCardDislike(anchor.id, "skip", country);
        logAnchorNoLike("skip");
        stopAndFinish("skip");
    }

    private void setAnchorName(VCProto$VCard vCard) {
        binding.countText.setText(vCard.nickname);
        binding.countText.setVisibility(VISIBLE);
        // The limit is half the screen width minus 20dp minus the age label's width. For example,
        // 540 - 60 - 90 = 390 px on a 1080 px screen at 3x density with a 90 px label.
        int maxWidth = DimensionUtils.getScreenWidth() / 2 - DimensionUtils.dpToPx(20f) - binding.titleText.getWidth();
        binding.countText.setMaxWidth(maxWidth);
    }

    /**
     * Requires the host context to be a MiVideoChatActivity so the dialog can use its fragment
     * manager.
     */
    private void onReportClicked(VCProto$VCard vCard, View view) {
        MiVideoChatActivity mActivity = (MiVideoChatActivity) getContext();
        com.lanreto.livechat.module.dialog.ReportDialog.newInstance(anchor.id, "FaceU", vCard.userId).show(mActivity.getSupportFragmentManager(), "ReportFragment");
    }

    /**
     * Posted 300 ms after startPlay. Review mode leaves iconFour and the no-sound view hidden.
     */
    private void showPlayViews() {
        binding.iconThree.setVisibility(VISIBLE);
        leftHeart.setVisibility(VISIBLE);
        if (!isForReview) {
            binding.iconFour.setVisibility(VISIBLE);
            noSoundLeft.setVisibility(VISIBLE);
        }
        startHeartAnim();
        startGuideAnim();
    }

    private void onPlayClicked(@SuppressWarnings("unused") View view) {
        if (listener != null) listener.onVipClick();
    }


    /**
     * Nothing is logged once the anchor has liked. Unverified anchors never like, so their reason
     * is replaced with "dislike".
     */
    private void logAnchorNoLike(String reason) {
        if (anchorLike) return;
        if (!anchor.verified) {
            reason = "dislike";
        }
        EventLogger.logCardLikeMeShowResult(anchor.id, reason, country, false);
    }

    /**
     * Returns early without a vCard, which leaves the report icon without a click handler. Cover
     * and avatar load the same head URL, with the avatar blurred. Image errors are caught so the
     * text fields are still filled.
     */
    private void setAnchorInfo() {
        VCProto$VCard vCard = anchor.vCard;
        if (vCard == null) return;
        try {
            RoundedImageView coverView = binding.coverImage;
            String url = UIHelper.getAnchorHeadUrl(anchor);
            if (coverView != null && !TextUtils.isEmpty(url)) {
                try {
                    Glide.with(coverView.getContext()).load(url).placeholder(R.drawable.card_default_head)
                            .apply(GiftPayChecker.requestOptions()).into(coverView);
                } catch (IllegalArgumentException e) {
                    // ignore a failed load
                }
            }
            RoundedImageView avatarView = binding.avatarView;
            String urlHead = UIHelper.getAnchorHeadUrl(anchor);
            if (avatarView != null && !TextUtils.isEmpty(urlHead)) {
                Glide.with(avatarView.getContext()).load(urlHead).placeholder(R.drawable.video_default_blur_bg)
                        .transform(new FastBlurTransformation(40, 5)).into(avatarView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(vCard.email)) {
            // The age is computed by UIHelper.getAge from vCard.email.
            int age = UIHelper.getAge(vCard.email);
            binding.titleText.setText(String.valueOf(age));
            binding.titleText.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(vCard.nickname)) {
            // Posted so that titleText has been laid out and its width is known when setAnchorName
            // computes the limit.
            binding.countText.post(() -> setAnchorName(vCard));
        }

        binding.setStateIndex(vCard.gender);

        if (!TextUtils.isEmpty(country)) {
            binding.subtitleText.setText(country);
            binding.subtitleText.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(vCard.title)) {
            binding.nameText.setText(vCard.title);
            binding.nameText.setVisibility(VISIBLE);
        }
        binding.iconOne.setOnClickListener(v -> onReportClicked(vCard, v));
    }

    /**
     * Cancels only the heart and guide animations and drops the view model. It does not call
     * stop(), so no result event is sent from here.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAll();
        faceViewModel = null;
    }

    /**
     * The country name comes from vCard.company. Without a vCard, any earlier country value is
     * kept.
     */
    public void setAnchor(VCProto$MatchAnchorItem item) {
        this.anchor = item;
        if (anchor != null && anchor.vCard != null) {
            country = CountryNames.getCountryName(anchor.vCard.company);
        }
    }

    public void setFaceViewModel(MatchAnchorViewModel faceViewModel) {
        this.faceViewModel = faceViewModel;
    }

    public void setListener(FaceItemListener listener) {
        this.listener = listener;
    }

    public void setPlayedUrl(HashSet<String> playedUrl) {
        this.playedUrl = playedUrl;
    }

    /**
     * These views are shared and used by startPlay, stop and the like flow, so they must be set
     * before start().
     */
    public void setSharedViews(LottieAnimationView leftHeart, LottieAnimationView rightHeart, View noSoundLeft) {
        this.leftHeart = leftHeart;
        this.rightHeart = rightHeart;
        this.noSoundLeft = noSoundLeft;
    }

    public void start(ShowVideoWrapPlayer player) {
        setAnchorInfo();
        startPlay(player);
    }

    /**
     * The line ending means the time ran out. Unless the card already stopped, it logs an
     * automatic dislike and exits with the reason "auto".
     */
    public final void startCountDownAnim() {
        binding.countDownLine.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isStopOutside) return;
                EventLogger.logCardDislike(anchor.id, "auto", country);
                logAnchorNoLike("auto");
                stopAndFinish("auto");
            }
        });
        binding.countDownLine.setDuration(COUNT_DOWN).start();
    }

    /**
     * Skipped once the stored flag shows the user has liked on any card. Otherwise the label moves
     * down 4dp while fading in (400 ms), moves back while fading out (700 ms), and repeats.
     */
    private void startGuideAnim() {
        ConfigurationStore shared = ConfigurationStore.getInstance();
        if (shared.readBoolean("has_faceu_click_like")) {
            binding.timeText.setText("");
            return;
        }
        binding.timeText.setVisibility(VISIBLE);
        binding.badgeImage.setVisibility(VISIBLE);
        binding.backgroundImage.setVisibility(VISIBLE);
        PropertyValuesHolder upOut = PropertyValuesHolder.ofFloat("translationY", 0, DimensionUtils.dpToPx(4f));
        PropertyValuesHolder alphaIn = PropertyValuesHolder.ofFloat("alpha", .7f, 1f);
        PropertyValuesHolder downOut = PropertyValuesHolder.ofFloat("translationY", DimensionUtils.dpToPx(4f), 0);
        PropertyValuesHolder alphaOut = PropertyValuesHolder.ofFloat("alpha", 1f, .7f);

        ObjectAnimator upInBack = ObjectAnimator.ofPropertyValuesHolder(binding.backgroundImage, upOut, alphaIn);
        ObjectAnimator upInText = ObjectAnimator.ofPropertyValuesHolder(binding.timeText, upOut, alphaIn);
        ObjectAnimator downOutBack = ObjectAnimator.ofPropertyValuesHolder(binding.backgroundImage, downOut, alphaOut);
        ObjectAnimator downOutText = ObjectAnimator.ofPropertyValuesHolder(binding.timeText, downOut, alphaOut);

        AnimatorSet upInSet = new AnimatorSet().setDuration(400);
        upInSet.playTogether(upInBack, upInText);

        AnimatorSet downOutSet = new AnimatorSet().setDuration(700);
        downOutSet.playTogether(downOutBack, downOutText);

        guideAnim = new AnimatorSet();
        guideAnim.playSequentially(upInSet, downOutSet);

        guideAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The loop stops once the user has liked.
                if (userLike) return;
                guideAnim.start();
            }
        });
        guideAnim.start();
    }

    /**
     * Translations are reset because stopAndVideoChat slides these shared hearts toward the
     * centre.
     */
    private void startHeartAnim() {
        leftHeart.setTranslationX(0);
        leftHeart.setOnClickListener(this::onHeartClicked);
        leftHeart.setAnimation(R.raw.oncam_user_love);
        leftHeart.setRepeatCount(LottieDrawable.INFINITE);
        leftHeart.playAnimation();
        rightHeart.setVisibility(INVISIBLE);
        rightHeart.setTranslationX(0);
    }

    /**
     * There are three modes. Review mode runs the countdown and the anchor like with the heart
     * enabled. A non-VIP user, when VIP is shown and no distance remains, gets the same plus a
     * content frame that routes taps to onVipClick. Otherwise the video plays and the heart stays
     * disabled here.
     */
    private void startPlay(ShowVideoWrapPlayer player) {
        this.player = player;

        String jid = anchor.id;
        // is_like reports anchor.verified, which decides whether an anchor like will be shown.
        boolean isLike = anchor.verified;
        String country = this.country;
        EventParams param = EventLogger.createParams();
        param.put("jid", SessionManager.getSelfJid());
        param.put("target_jid", jid);
        param.put("is_like", String.valueOf(isLike));
        param.put("star_country", country);
        EventLogger.sendEvent("event_oncam_card_show", param);
        EventParams videoParam = EventLogger.createParams();
        videoParam.put("jid", SessionManager.getSelfJid());
        videoParam.put("target_jid", anchor.id);
        videoParam.put("star_country", this.country);
        EventLogger.sendEvent("event_oncam_card_video", videoParam);

        leftHeart.setEnabled(isForReview);
        delayHandler.postDelayed(this::showPlayViews, 300);
        if (isForReview) {
            startCountDownAnim();
            anchorClickLike();
        } else if (SessionManager.isShowVip() && !isVip() && (faceViewModel == null || faceViewModel.getDistance() <= 0)) {
            startCountDownAnim();
            anchorClickLike();
            leftHeart.setEnabled(true);
            binding.statusText.setVisibility(GONE);
            binding.contentFrame.setVisibility(VISIBLE);
            binding.contentFrame.setOnClickListener(this::onPlayClicked);
        } else {
            binding.shimmerLayout.startShimmerAnimation();
            String url = anchor.avatar;
            // loadStart feeds the load_time that stop() computes.
            loadStart = System.currentTimeMillis();
            loadDuration = 0;
            result = false;
            player.play(url, initPlayListener());
        }
    }

    /**
     * An unset loadDuration becomes whole elapsed seconds plus one, so 2.4 s gives 3. The reason
     * is kept only on failure with a non-null value; otherwise it is cleared to an empty string.
     */
    private void stop() {
        if (loadDuration == 0) loadDuration = (int) ((System.currentTimeMillis() - loadStart) / 1000) + 1;
        if (!result && reason != null) {
        } else {
            reason = "";
        }
        // surplus_count is the view model's distance, or 0 when there is no view model.
        int surplusCount = faceViewModel == null ? 0 : faceViewModel.getDistance();

        String jid = anchor.id;
        boolean isSuccess = result;
        String reason = this.reason;
        long loadTime = loadDuration;
        boolean isValid = this.isValid;
        String country = this.country;
        EventParams param = EventLogger.createParams();
        param.put("target_jid", jid);
        param.put("jid", SessionManager.getSelfJid());
        param.put("result", isSuccess ? "success" : "failed");
        param.put("reason", reason);
        param.put("load_time", String.valueOf(loadTime));
        param.put("surplus_count", String.valueOf(surplusCount));
        param.put("is_valid", String.valueOf(isValid));
        param.put("star_country", country);
        EventLogger.sendEvent("event_oncam_card_video_result", param);

        // The flag is set after logging so that pending animation and network callbacks stop
        // advancing the card.
        isStopOutside = true;
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }

        if (player != null) {
            player.stop();
            player.hide();
            player.setListener(null);
        }

        cancelAll();
        binding.countDownLine.stop();
        leftHeart.removeAllAnimatorListeners();
        leftHeart.cancelAnimation();
        leftHeart.setOnClickListener(null);
        // When both sides liked and the response is present, the left heart stays visible so it
        // can slide toward the centre.
        if (!userLike || !anchorLike || likeResponse == null) {
            leftHeart.setVisibility(INVISIBLE);
        }
        noSoundLeft.setVisibility(INVISIBLE);

        rightHeart.removeAllAnimatorListeners();
        rightHeart.cancelAnimation();

        binding.likeButton.setEnabled(false);
        leftHeart.setEnabled(false);
    }

    /**
     * A reason set earlier, for example by stopOutside, is not overwritten.
     */
    private void stopAndFinish(String reason) {
        if (TextUtils.isEmpty(this.reason)) {
            this.reason = reason;
        }
        stop();
        if (listener != null) listener.exit();
    }

    private void stopAndVideoChat() {
        stop();
        // This is the distance from the left heart's centre to the screen centre, and the right
        // heart moves by the mirrored amount. For example, 540 - 100 - 100 = 340 px for a heart at
        // left 100 with width 200.
        int translationX = DimensionUtils.getScreenWidth() / 2 - leftHeart.getLeft() - leftHeart.getWidth() / 2;
        ObjectAnimator leftTransAnim = ObjectAnimator.ofFloat(leftHeart, "translationX", 0, translationX);
        ObjectAnimator rightTransAnim = ObjectAnimator.ofFloat(rightHeart, "translationX", 0, -translationX);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(leftTransAnim, rightTransAnim);
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Without an authenticated session the user sees a connection toast and the card
                // exits. Otherwise the anchor and like response are handed on.
                if (null != listener) {
                    if (!AuthManager.getInstance().isAuthenticated()) {
                        Context context = MiApp.instance;
                        Toast.makeText(context, context.getString(R.string.bad_internet_connection), Toast.LENGTH_SHORT).show();
                        listener.exit();
                    } else {
                        listener.gotoVideoChat(anchor, likeResponse);
                    }
                }
            }
        });
    }

    /**
     * Runs once per card. It stops the guide, shows "you like" text if the anchor has not liked
     * yet, and hides the skip button.
     */
    private void userClickLike() {
        if (userLike) return;
        String jid = anchor.id;
        String country = this.country;
        EventParams param = EventLogger.createParams();
        param.put("target_jid", jid);
        param.put("jid", SessionManager.getSelfJid());
        param.put("star_country", country);
        EventLogger.sendEvent("event_card_like_click", param);
        userLike = true;
        cancelAll();
        if (!anchorLike) {
            binding.timeText.setText(getResources().getString(R.string.face_you_like, getName()));
            binding.timeText.setVisibility(VISIBLE);
            binding.badgeImage.setVisibility(VISIBLE);
        }
        AnimationHelper.hideView(binding.likeButton);
        binding.iconThree.setVisibility(INVISIBLE);

        leftHeart.setAnimation(R.raw.oncam_liked);
        leftHeart.setRepeatCount(0);
        leftHeart.playAnimation();
        // Older listeners are cleared so that only ClickLikeListener reacts to the end of the
        // one-shot liked animation and sends the request.
        leftHeart.removeAllAnimatorListeners();
        leftHeart.addAnimatorListener(new ClickLikeListener(this));
    }

    /**
     * For the owner to end the card from outside. It logs the anchor no-like result and defaults
     * the reason to "load_leave".
     */
    public void stopOutside() {
        logAnchorNoLike("leave");
        if (TextUtils.isEmpty(reason)) reason = "load_leave";
        stop();
    }

    public FaceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Review mode is read once here. It hides the content group, and startPlay uses it to
        // choose the mode.
        isForReview = SessionManager.isSight();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_face, this, true);
        //往头部添加一个与状态栏同高的view
        UIHelper.fixStatusBar(binding.spacer);
        // swallow clicks
        binding.loadingView.setOnClickListener(v -> {
        });
        binding.likeButton.setOnClickListener(this::onSkipClicked);
        if (isForReview) {
            binding.contentGroup.setVisibility(INVISIBLE);
        }
        binding.roundFrame.setOnClickListener(v -> {
        });
    }

    /**
     * exit follows a skip, a timeout or a missing session. gotoVideoChat follows a mutual like.
     * onVipClick comes from the content frame.
     */
    public interface FaceItemListener {
        void exit();

        void gotoVideoChat(VCProto$MatchAnchorItem anchor, VCProto$UserClickLikeResponse likeResponse);

        void onVipClick();
    }

    /** A report tap routed through a shared click listener. */
    public static void forwardReportClick(FaceItemView view, VCProto$VCard vCard, View v) {
        view.onReportClicked(vCard, v);
    }

    /** A tap on the card's play area, routed through a shared click listener. */
    public static void forwardStartPlayClick(FaceItemView view, View v) {
        view.onPlayClicked(v);
    }
}
