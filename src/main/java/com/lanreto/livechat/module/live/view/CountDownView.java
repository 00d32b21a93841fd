/*
 * Overlay that shows the remaining count of a countdown, with a pop animation on every tick. start
 * cancels any earlier timer, creates a new CountDownTimer, scales and fades the view in, notifies
 * the start listener and marks the countdown as started. Each tick writes the remaining count and
 * replays the text animation. When the timer finishes, the view hides and the finish listener is
 * told. cancel stops the text animation and the timer, clears the started flag and fades the view
 * through AnimationHelper.
 */
package com.lanreto.livechat.module.live.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.SingleTextBinding4;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.AnimationHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class CountDownView extends FrameLayout {
    private SingleTextBinding4 binding;
    private CountDownListener countDownListener;
    /**
     * Set to true by start and to false by cancel. A countdown that finishes on its own leaves it
     * true.
     */
    private AtomicBoolean hasStart = new AtomicBoolean(false);
    private RemainListener mRemainListener;
    private CountDownTimer countDownTimer;
    private AnimatorSet textAnimator;

    public interface CountDownListener {
        void onCountDownFinish();

        void onCountDownStart();
    }

    public interface RemainListener {
    }

    public CountDownView(Context context) {
        super(context);
        init();
    }

    /**
     * The tick interval is also the divisor for the shown number.
     */
    private CountDownTimer createCountDown(long futureTime, final long countDownInterval) {
        return new CountDownTimer(futureTime, countDownInterval) {
            @Override
            public final void onFinish() {
                // The view hides before the finish listener runs.
                CountDownView.this.setVisibility(View.GONE);
                CountDownView.this.postCountDownFinish();
            }

            @Override
            public final void onTick(long millisUntilFinished) {
                // Integer division rounds down: with a 1000 ms interval, a tick with 9600 ms left
                // shows 9.
                int seconds = (int) (millisUntilFinished / countDownInterval);
                CountDownView.this.binding.textView.setText(String.valueOf(seconds));
                if (seconds == 30) {
                    RemainListener remainListener = CountDownView.this.mRemainListener;
                }
                CountDownView.this.playTextAnimator();
            }
        };
    }

    private void init() {
        // Inflates the view_alarm layout attached to this frame; every later text update goes
        // through this binding.
        this.binding = (SingleTextBinding4) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_alarm, this, true);
    }

    private void playCountDownAnimator() {
        // The view starts transparent but visible. The container scales and fades from 0 to 1
        // while the text scales with overshoot, each over DURATION.
        setAlpha(0.0f);
        setVisibility(View.VISIBLE);
        AnimatorSet playTogetherSet = AnimationHelper.playTogetherSet(AnimationHelper.scaleAnimator(this, this.DURATION, new AccelerateDecelerateInterpolator(), 0.0f, 1.0f), AnimationHelper.alphaAnimator(this, this.DURATION, new AccelerateDecelerateInterpolator(), 0.0f, 1.0f), AnimationHelper.scaleAnimator(this.binding.textView, this.DURATION, new OvershootInterpolator(), 0.0f, 1.0f));
        playTogetherSet.start();
    }

    private void playTextAnimator() {
        // The text animation is built once and reused on every tick.
        if (this.textAnimator == null) {
            int duration = this.DURATION;
            // First part pops the text in: scale 0.4 to 1 and alpha 0.8 to 1.
            ObjectAnimator scaleAnimator = AnimationHelper.scaleAnimator(this.binding.textView, duration, new OvershootInterpolator(), 0.4f, 1.0f);
            TextView textView = this.binding.textView;
            OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
            ObjectAnimator alphaAnimator = AnimationHelper.alphaAnimator(textView, duration, overshootInterpolator, 0.8f, 1.0f);
            AnimatorSet outAnimator = AnimationHelper.playTogetherSet(scaleAnimator, alphaAnimator);
            TextView textView2 = this.binding.textView;
            OvershootInterpolator overshootInterpolator2 = new OvershootInterpolator();
            // Second part grows the text to twice its size while fading it through 0.3 down to 0.
            ObjectAnimator alphaAnimator2 = AnimationHelper.alphaAnimator(textView2, duration, overshootInterpolator2, 1.0f, 0.3f, 0.0f);
            ObjectAnimator scaleAnimator2 = AnimationHelper.scaleAnimator(this.binding.textView, duration, new OvershootInterpolator(), 1.0f, 2.0f);
            AnimatorSet outAnimator2 = AnimationHelper.playTogetherSet(scaleAnimator2, alphaAnimator2);
            // Start fading out so that both parts fit into one second.
            outAnimator2.setStartDelay(1000 - (duration * 2));
            // With DURATION at 300, the sequence is a 300 ms pop-in, a 400 ms delay and a 300 ms
            // fade-out, 1000 ms in all.
            this.textAnimator = new AnimatorSet();
            this.textAnimator.playSequentially(outAnimator, outAnimator2);
        }
        // A set that is still running is cancelled so each tick restarts from the pop-in.
        if (this.textAnimator.isRunning()) {
            this.textAnimator.cancel();
        }
        this.textAnimator.start();
    }

    private void postCountDownFinish() {
        CountDownListener countDownListener = this.countDownListener;
        if (countDownListener != null) {
            countDownListener.onCountDownFinish();
        }
    }

    private void postCountDownStart() {
        CountDownListener countDownListener = this.countDownListener;
        if (countDownListener != null) {
            countDownListener.onCountDownStart();
        }
    }

    /**
     * Works even before any start, because both the animator and the timer are null-checked.
     */
    public void cancel() {
        AnimatorSet animatorSet = this.textAnimator;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
        this.hasStart.set(false);
        AnimationHelper.fadeView(this, false);
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    // The listener is ignored; no remaining-time notifications are sent.
    public void setRemainListener(RemainListener remainListener) {
    }

    public void start(long futureTime) {
        // The default interval of 1000 ms makes the shown number whole seconds.
        start(futureTime, this.COUNT_DOWN_INTERVAL);
    }

    public void start(long futureTime, long countDownInterval) {
        // The old timer is cancelled so two timers cannot both write the text and fire the finish
        // listener.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = createCountDown(futureTime, countDownInterval);
        this.countDownTimer.start();
        playCountDownAnimator();
        postCountDownStart();
        // The flag is set only after the timer, the entry animation and the start listener have
        // run.
        this.hasStart.set(true);
    }

    public CountDownView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public CountDownView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    /**
     * Instance initializers run before any constructor body, so both values are already set when
     * the view is constructed.
     */
    private final int COUNT_DOWN_INTERVAL = 1000;
    private int DURATION = 300;
}
