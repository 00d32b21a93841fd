/*
 * Lottie view that fades in and out and ties playback to the fade. A fade-out cancels playback
 * when it starts and sets GONE when it ends. A fade-in sets VISIBLE when it starts and calls
 * playAnimation when it ends. Unlike the other Appear views it has no guard for an already hidden
 * view, so a hide request while GONE or INVISIBLE runs another fade-out that ends in GONE. The
 * view's ViewPropertyAnimator keeps its listener between calls, so each path replaces it.
 */
package com.lanreto.livechat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class AppearLottieAnimationView extends LottieAnimationView {
    public AppearLottieAnimationView(Context context) {
        super(context);
    }

    public AppearLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppearLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void changeVisibility(int visible) {
        // A fade-out leaves the view VISIBLE until it ends, so a show request mid-fade lands here.
        // Clearing the listener keeps its end callback from setting GONE.
        if (getVisibility() == visible) {
            if (visible == VISIBLE) {
                // A running fade-out is replaced by a fade-in, and the playback it stopped resumes.
                animate().setListener(null).alpha(1f).start();
                resumeAnimation();
            }
            return;
        }
        switch (visible) {
            case GONE:
            case INVISIBLE:
                animate().alpha(0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                setVisibility(GONE);
                                // Opacity is restored so a later plain setVisibility(VISIBLE) is
                                // not transparent.
                                setAlpha(1f);
                                animation.removeAllListeners();
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                // Stops the Lottie playback, not the fade, as soon as the fade-out
                                // begins.
                                cancelAnimation();
                            }
                        })
                        .start();
                break;
            case VISIBLE:
                // Also runs when the view is INVISIBLE, so a fade-in always starts from
                // transparent.
                setAlpha(0f);
                animate().alpha(1f).setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                setVisibility(VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Playback begins only once the view is fully opaque.
                                playAnimation();
                            }
                        }
                ).start();
                break;
        }
    }
}
