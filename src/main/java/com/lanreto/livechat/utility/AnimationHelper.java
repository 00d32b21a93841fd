/*
 * Builds and runs the property animations of the live room screen. The generic factories (scale,
 * alpha, translation, slide, play-together) return animators that the caller must start. The
 * helpers that take a LiveRoomBinding start their own animators, and some return them so the
 * caller can cancel. Per-frame and start/end work goes to the small listener classes of this
 * package, which set alpha, translationY and visibility. Every method touches views, so calls
 * belong on the UI thread, and pixel sizes come from MiApp.instance through DimensionUtils.
 */
package com.lanreto.livechat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanreto.livechat.MiApp;

import java.util.List;

import app.databinding.LiveRoomBinding;
import io.reactivex.functions.Action;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class AnimationHelper {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // These instances are created during class initialization and not kept.
        new ArgbEvaluator();
        new FastOutSlowInInterpolator();
        new FastOutLinearInInterpolator();
        new LinearOutSlowInInterpolator();
        new AccelerateInterpolator();
        new DecelerateInterpolator();
        new LinearInterpolator();
    }

    /**
     * With z true, slides videoLayout, noticeText, avatar and cover down by videoLayout's height
     * plus 60 dp, and cover by a further 24 dp; with z false, all four go back to translation 0.
     * Example: a height of 400 px, with 60 dp at 120 px, gives 520 px, and 568 px for cover. All
     * four run linearly for 300 ms in one set.
     */
    public static void animateBottomPanels(LiveRoomBinding liveRoomBinding, boolean z) {
        int offset = DimensionUtils.dpToPx(MiApp.instance, 60);
        if (z) {
            FrameLayout frameLayout = liveRoomBinding.videoLayout;
            ObjectAnimator objectAnimatorTranslationYAnimator = translationYAnimator(frameLayout, 300, new LinearInterpolator(), frameLayout.getTranslationY(), offset + frameLayout.getHeight());
            View noticeView = liveRoomBinding.noticeText;
            ObjectAnimator objectAnimatorTranslationYAnimator2 = translationYAnimator(noticeView, 300, new LinearInterpolator(), noticeView.getTranslationY(), offset + frameLayout.getHeight());
            ObjectAnimator objectAnimatorTranslationYAnimator3 = translationYAnimator(liveRoomBinding.avatar, 300, new LinearInterpolator(), noticeView.getTranslationY(), offset + frameLayout.getHeight());
            ObjectAnimator objectAnimatorTranslationYAnimator4 = translationYAnimator(liveRoomBinding.cover, 300, new LinearInterpolator(), noticeView.getTranslationY(), offset + frameLayout.getHeight() + DimensionUtils.dpToPx(24));
            playTogetherSet(objectAnimatorTranslationYAnimator2, objectAnimatorTranslationYAnimator, objectAnimatorTranslationYAnimator3, objectAnimatorTranslationYAnimator4).start();
            return;
        }
        ObjectAnimator objectAnimatorTranslationYAnimator5 = translationYAnimator(liveRoomBinding.videoLayout, 300, new LinearInterpolator(), liveRoomBinding.videoLayout.getTranslationY(), 0.0f);
        ObjectAnimator objectAnimatorTranslationYAnimator6 = translationYAnimator(liveRoomBinding.noticeText, 300, new LinearInterpolator(), liveRoomBinding.noticeText.getTranslationY(), 0.0f);
        ObjectAnimator objectAnimatorTranslationYAnimator7 = translationYAnimator(liveRoomBinding.avatar, 300, new LinearInterpolator(), liveRoomBinding.noticeText.getTranslationY(), 0.0f);
        playTogetherSet(objectAnimatorTranslationYAnimator6, objectAnimatorTranslationYAnimator5, objectAnimatorTranslationYAnimator7, translationYAnimator(liveRoomBinding.cover, 300, new LinearInterpolator(), liveRoomBinding.noticeText.getTranslationY(), 0.0f)).start();
    }

    /**
     * Scales X and Y through the same values, so the view keeps its aspect ratio; the animator is
     * returned unstarted.
     */
    public static ObjectAnimator scaleAnimator(View view, int i2, Interpolator interpolator, float... fArr) {
        ObjectAnimator objectAnimatorOfPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, fArr), PropertyValuesHolder.ofFloat(View.SCALE_Y, fArr));
        objectAnimatorOfPropertyValuesHolder.setInterpolator(interpolator);
        objectAnimatorOfPropertyValuesHolder.setDuration(i2);
        return objectAnimatorOfPropertyValuesHolder;
    }

    /**
     * Fades from the view's current alpha to f2 over 300 ms. ShowOnStartListener makes the view
     * VISIBLE at start, so a GONE view can fade in, but nothing hides it at the end, even for f2 =
     * 0. The animator is returned unstarted.
     */
    public static ValueAnimator fadeAlphaTo(View view, float f2) {
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(view.getAlpha(), f2);
        valueAnimatorOfFloat.addUpdateListener(new AlphaUpdateListener(view));
        valueAnimatorOfFloat.addListener(new ShowOnStartListener(view));
        valueAnimatorOfFloat.setDuration(300L);
        return valueAnimatorOfFloat;
    }

    /**
     * z true fades from 0 to 1 with target VISIBLE; z false fades from 1 to 0 with target GONE.
     * Both the target visibility and z are passed to FadeVisibilityListener.
     */
    public static void fadeView(View view, boolean z) {
        float f3 = 1.0f;
        float f4 = z ? 0.0f : 1.0f;
        if (!z) {
            f3 = 0.0f;
        }
        int i2 = z ? View.VISIBLE : View.GONE;
        // Skips the fade when the view already has both the target visibility and the end alpha,
        // so a repeated call does not restart the fade from its start alpha.
        if (i2 == view.getVisibility() && view.getAlpha() == f3) {
            return;
        }
        view.setAlpha(f4);
        view.animate().alpha(f3).setListener(new FadeVisibilityListener(view, i2, z)).start();
    }

    /**
     * With a single value in fArr, ObjectAnimator starts from the view's current alpha.
     */
    public static ObjectAnimator alphaAnimator(View view, int i2, Interpolator interpolator, float... fArr) {
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, View.ALPHA, fArr).setDuration(i2);
        objectAnimatorOfFloat.setInterpolator(interpolator);
        return objectAnimatorOfFloat;
    }

    /**
     * Brings the footer to full alpha and moves the bottom panels back to translation 0; both
     * animations start at once.
     */
    public static void hideChatPanel(LiveRoomBinding liveRoomBinding) {
        fadeAlphaTo(liveRoomBinding.bottomBar.footerLayout, 1.0f).start();
        animateBottomPanels(liveRoomBinding, false);
    }

    public static void hideView(View view) {
        setVisibilityAnimated(8, view);
    }

    /**
     * z true runs from 0 to i2 and z false from i2 to 0; for i2 = 200 and z true, the view moves
     * from 0 to 200 px over 300 ms.
     */
    public static ValueAnimator slideTranslation(View view, int i2, boolean z) {
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(z ? 0.0f : i2, z ? i2 : 0.0f);
        valueAnimatorOfFloat.addUpdateListener(new TranslationYUpdateListener(view));
        valueAnimatorOfFloat.setDuration(300L);
        return valueAnimatorOfFloat;
    }

    /**
     * 8 is GONE, 4 is INVISIBLE and 0 is VISIBLE; any other value returns with no change, as does
     * a view that already has the requested visibility.
     */
    public static void setVisibilityAnimated(int i2, View view) {
        if (view.getVisibility() == i2) {
            return;
        }
        if (i2 != 8 && i2 != 4) {
            if (i2 == 0) {
                if (view.getVisibility() == View.VISIBLE) {
                    return;
                }
                // Alpha is set to 0 before ShowViewListener makes the view VISIBLE, so the view
                // fades in rather than flashing at full alpha.
                view.setAlpha(0.0f);
                view.animate().alpha(1.0f).setListener(new ShowViewListener(view)).setDuration(300L).start();
                return;
            }
            return;
        }
        // Both 8 and 4 take this fade-out path; a view that is already GONE or INVISIBLE is left
        // alone.
        if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE) {
            return;
        }
        // HideViewListener sets the view GONE at the end and restores alpha to 1.
        view.animate().alpha(0.0f).setListener(new HideViewListener(view)).setDuration(300L).start();
    }

    /**
     * The set is returned unstarted, so the caller can still add listeners or a delay.
     */
    public static AnimatorSet playTogetherSet(Animator... animatorArr) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorArr);
        return animatorSet;
    }

    /**
     * Moves each view to the absolute translationY i2 over 300 ms, not by i2 from where it is; an
     * empty array does nothing.
     */
    public static void translateViewsDown(int i2, View... viewArr) {
        if (viewArr.length <= 0) {
            return;
        }
        for (View view : viewArr) {
            view.animate().translationY(i2).setDuration(300L).start();
        }
    }

    public static ObjectAnimator translationYAnimator(View view, int i2, Interpolator interpolator, float... fArr) {
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, fArr);
        objectAnimatorOfFloat.setDuration(i2);
        objectAnimatorOfFloat.setInterpolator(interpolator);
        return objectAnimatorOfFloat;
    }

    /**
     * Fades in from 0 while sliding up from f2 screen heights below to 0; f2 = 0.5 on a 2000 px
     * screen starts 1000 px down. No duration is set, so the default applies, and the animator is
     * returned unstarted.
     */
    public static ObjectAnimator slideInFromBottom(View view, float f2) {
        String str = DimensionUtils.TAG;
        return ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f), PropertyValuesHolder.ofFloat("translationY", MiApp.instance.getResources().getDisplayMetrics().heightPixels * f2, 0.0f));
    }

    /**
     * Computes the space below the footer (screen height minus footer top minus footer height),
     * plus i2 minus the input root's height, minus 10 dp. Example: screen 2000, footer top 1800
     * and height 100 give 100; i2 600 and input 150 add 450; taking 20 px for 10 dp leaves 530.
     * Needs a footer that has been laid out, since location and heights read 0 before layout.
     */
    public static int computeBottomOffset(LiveRoomBinding liveRoomBinding, int i2) {
        int[] iArr = new int[2];
        liveRoomBinding.bottomBar.footerLayout.getLocationInWindow(iArr);
        return ((((MiApp.instance.getResources().getDisplayMetrics().heightPixels - iArr[1]) - liveRoomBinding.bottomBar.footerLayout.getHeight()) + (i2 - liveRoomBinding.bottomBar.inputView.binding.rootLayout.getHeight())) - DimensionUtils.dpToPx(MiApp.instance, 10));
    }

    public static ValueAnimator pulseScrollAnimation(final LiveRoomBinding liveRoomBinding, final Action onEnd) {
        // Scrolls to the bottom before the pulse begins.
        liveRoomBinding.liveInfo.scrollView.fullScroll(View.FOCUS_DOWN);
        // Scale keyframes hold at 1, peak at 1.2 halfway, then hold at 1 again; the curve is
        // symmetric, so a REVERSE repeat looks the same as a forward run.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(1.0f, 1.0f, 1.2f, 1.0f, 1.0f);
        valueAnimatorOfFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                LiveRoomBinding liveRoomBinding2 = liveRoomBinding;
                // The avatar is made VISIBLE on the first frame, after the 500 ms start delay, not
                // when the method is called.
                if (liveRoomBinding2.liveInfo.backgroundAvatar.getVisibility() != View.VISIBLE) {
                    liveRoomBinding2.liveInfo.backgroundAvatar.setVisibility(View.VISIBLE);
                }
                float fFloatValue = (Float) valueAnimator.getAnimatedValue();
                liveRoomBinding2.liveInfo.backgroundAvatar.setScaleX(fFloatValue);
                liveRoomBinding2.liveInfo.backgroundAvatar.setScaleY(fFloatValue);
                // Scrolls up 10 px on every frame, so the total distance depends on how many
                // frames run.
                liveRoomBinding2.liveInfo.scrollView.scrollBy(0, -10);
            }
        });
        valueAnimatorOfFloat.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public final void onAnimationEnd(Animator animator) {
                // Exceptions from onEnd are printed and swallowed; onAnimationEnd also fires after
                // cancel, so onEnd runs then too.
                try {
                    onEnd.run();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
        valueAnimatorOfFloat.setStartDelay(500L);
        valueAnimatorOfFloat.setDuration(1000L);
        // With a repeat count of 2 the pulse runs three times. onEnd runs only after the last
        // one.
        valueAnimatorOfFloat.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimatorOfFloat.setRepeatCount(2);
        valueAnimatorOfFloat.start();
        return valueAnimatorOfFloat;
    }

    public static ValueAnimator animateBitmapFrames(final LiveRoomBinding liveRoomBinding, final List<Bitmap> list) {
        // The frame counter sits in a one-element array so the listener can change it.
        final int[] iArr = {0};
        // Nine evenly spaced keyframes over 2500 ms: alpha rises from 0.3 to 1 in the first 312.5
        // ms, holds, then drops back to 0.3 in the last 312.5 ms.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.3f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.3f);
        valueAnimatorOfFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fFloatValue = (Float) valueAnimator.getAnimatedValue();
                liveRoomBinding.liveInfo.backgroundImage.setAlpha(fFloatValue);
            }
        });
        valueAnimatorOfFloat.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public final void onAnimationRepeat(Animator animator) {
                ImageView imageView = liveRoomBinding.liveInfo.backgroundImage;
                int[] iArr2 = iArr;
                int i2 = iArr2[0];
                iArr2[0] = i2 + 1;
                List list2 = list;
                imageView.setImageBitmap((Bitmap) list2.get(i2 % list2.size()));
            }
        });
        // The caller must cancel the returned animator.
        valueAnimatorOfFloat.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimatorOfFloat.setDuration(2500L);
        valueAnimatorOfFloat.start();
        return valueAnimatorOfFloat;
    }

    public static ValueAnimator animateViewToY(final LiveRoomBinding liveRoomBinding, final Action onEnd) {
        // Moves the floating view to 120 (through DimensionUtils.toPixels) in 200 ms, then runs onEnd.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(liveRoomBinding.liveInfo.backgroundAvatar.getY(), DimensionUtils.dpToPx(120));
        valueAnimatorOfFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fFloatValue = (Float) valueAnimator.getAnimatedValue();
                liveRoomBinding.liveInfo.backgroundAvatar.setY(fFloatValue);
            }
        });
        valueAnimatorOfFloat.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public final void onAnimationEnd(Animator animator) {
                // As in pulseScrollAnimation, failures in onEnd are printed, and onEnd also runs
                // if the animator is cancelled.
                try {
                    onEnd.run();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
        valueAnimatorOfFloat.setDuration(200L);
        valueAnimatorOfFloat.start();
        return valueAnimatorOfFloat;
    }

    /** The animation state the emoji overlay starts in. */
    public static final int ANIM_STATE = 0;
}
