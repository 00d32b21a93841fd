/*
 * Full-screen rating dialog with five star images. While it waits, a repeating animator moves the
 * back button along the stars and lights each one in turn; a tap on a star stops that sweep and
 * records the choice. A choice of one to four stars slides the stars and label up to reveal the
 * feedback input, which RatingAnimationListener enables when the slide ends. Five stars instead
 * open the store listing and close the dialog. On dismissal the dialog notifies the listener held
 * in RatingDialogState and stops the animator.
 */
package com.lanreto.livechat.module.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import account.SessionManager;
import analytics.EventLogger;
import params.EventParams;
import app.databinding.ChatInputBinding;
import app.videocall.VideoChatDialog;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreClickListener;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

public class RatingDialog extends VideoChatDialog {

    public ChatInputBinding binding;
    /**
     * Set from DimensionUtils.isRtl() in onCreateView; it flips the direction in which the back
     * button travels.
     */
    public boolean isRtl = false;
    /**
     * Star images in display order; index 0 is the lowest rating.
     */
    public ImageView[] starViews;
    public ValueAnimator animator;
    /**
     * Zero-based index of the chosen or currently highlighted star; the logged star count is this
     * value plus 1.
     */
    public int selectedStar = 0;
    /**
     * Set once the slide-up starts and not cleared here, so repeated low-rating taps do not start
     * the slide again.
     */
    public boolean animating = false;

    @Override
    public final void applyDialogWindowStyle() {
        // Runs at the start of onCreateView, before any content exists, which requestFeature
        // requires.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
        }
    }

    /**
     * Stars below the index get level 1, the index itself level 2, and those above it level 0; for
     * example, star 2 gives 1, 1, 2, 0, 0. scrollToTalk is true for a star tap, which logs the
     * choice and acts on it; animator updates pass false.
     */
    public final void setSelectedStar(int star, boolean scrollToTalk) {
        selectedStar = star;
        for (int i = 0; i < starViews.length; i++) {
            if (i < star) {
                starViews[i].setImageLevel(1);
            } else if (i == star) {
                starViews[i].setImageLevel(2);
            } else {
                starViews[i].setImageLevel(0);
            }
        }
        if (scrollToTalk) {
            int star0 = selectedStar + 1;
            EventParams params = EventLogger.createParams();
            params.put("jid", SessionManager.getSelfJid());
            params.put("star", String.valueOf(star0));
            EventLogger.sendEvent("event_rating_dialog_star_click", params);
            // Indices 0 to 3, meaning one to four stars, lead to the feedback step.
            if (star < 4) {
                if (!animating) {
                    animating = true;
                    // These two views stay disabled; RatingAnimationListener enables other views
                    // when the slide ends.
                    binding.giftButton.setEnabled(false);
                    binding.labelText.setEnabled(false);
                    PropertyValuesHolder labelHolder = PropertyValuesHolder.ofFloat("y", binding.labelText.getY(),
                            binding.labelText.getY() - DimensionUtils.dpToPx(200f));
                    PropertyValuesHolder starHolder = PropertyValuesHolder.ofFloat("y", binding.voiceButton.getY(),
                            binding.voiceButton.getY() - DimensionUtils.dpToPx(200f));
                    PropertyValuesHolder errorHolder = PropertyValuesHolder.ofFloat("y", binding.errorText.getY(),
                            binding.errorText.getY() - DimensionUtils.dpToPx(200f));

                    ObjectAnimator.ofPropertyValuesHolder(binding.voiceButton, starHolder);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(ObjectAnimator.ofPropertyValuesHolder(binding.labelText, labelHolder),
                            ObjectAnimator.ofPropertyValuesHolder(binding.sendButton, starHolder),
                            ObjectAnimator.ofPropertyValuesHolder(binding.emojiButton, starHolder),
                            ObjectAnimator.ofPropertyValuesHolder(binding.voiceButton, starHolder),
                            ObjectAnimator.ofPropertyValuesHolder(binding.moreButton, starHolder),
                            ObjectAnimator.ofPropertyValuesHolder(binding.imageButton, starHolder),
                            ObjectAnimator.ofPropertyValuesHolder(binding.errorText, errorHolder));

                    animatorSet.setDuration(300);
                    animatorSet.start();
                    animatorSet.addListener(new RatingAnimationListener(this));
                }
            } else {
                // Index 4, meaning five stars, opens the store listing. dismissAllowingStateLoss
                // avoids the exception a plain dismiss throws once state has been saved.
                UIHelper.goToGpPlayStore(getActivity(), Uri.parse("market://details?id=com.lanreto.live.chat"));
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindowStyle();
        binding = DataBindingUtil.inflate(inflater, R.layout.rating_dialog, null, false);
        EventParams params = EventLogger.createParams();
        params.put("jid", SessionManager.getSelfJid());
        EventLogger.sendEvent("event_rating_dialog_show", params);
        isRtl = DimensionUtils.isRtl();
        // With code 0 the handler does nothing, so taps on the backdrop are absorbed.
        View.OnClickListener onClickListener = new ActionClickListener(0);
        binding.getRoot().setOnClickListener(onClickListener);
        binding.hintText.setText(getString(R.string.email) + getString(R.string.email_address));
        View.OnClickListener onClickListener1 = new CoinStoreClickListener(this, 4);
        binding.clearButton.setOnClickListener(onClickListener1);
        // Star order runs from sendButton at index 0 to imageButton at index 4; StarClickListener
        // and setSelectedStar both depend on it.
        ImageView[] imageViews = new ImageView[5];
        imageViews[0] = binding.sendButton;
        imageViews[1] = binding.emojiButton;
        imageViews[2] = binding.voiceButton;
        imageViews[3] = binding.moreButton;
        imageViews[4] = binding.imageButton;
        starViews = imageViews;
        for (int i = 0; i < starViews.length; i++) {
            View.OnClickListener onClickListener2 = new StarClickListener(this, i);
            starViews[i].setOnClickListener(onClickListener2);
        }
        // Sweeps from 0 to 190 over 3 seconds and repeats forever. RatingAnimationUpdater maps
        // each value to a dp offset and a star index (value / 45).
        animator = ValueAnimator.ofInt(0, 190);
        ValueAnimator animator2 = animator;
        animator2.addUpdateListener(new RatingAnimationUpdater(this));
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        // Back presses and taps outside the dialog do not close it.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Shared listener from the RatingDialogState singleton; it is called with null rather than
        // with this dialog.
        DialogInterface.OnDismissListener dismissListener =
                RatingDialogState.RatingDialogStateHolder.INSTANCE.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
        // Without this, the repeating animator would keep updating the views of the dismissed
        // dialog.
        if (animator != null) {
            this.animator.cancel();
        }
        super.onDismiss(dialog);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The dialog fills the screen.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    public static final int DEFAULT_ZERO = 0;
}
