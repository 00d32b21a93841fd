/*
 * Base for widgets that inflate a data-binding layout into themselves and slide up or down while
 * fading in or out. Subclasses supply the layout id and initView. Every constructor calls init,
 * which inflates the layout and then calls initView, so binding is ready when initView runs.
 * showView and hideView both go through updateViewVision. It keeps one AnimatorSet, cancels any
 * running one, tells the visibility listener when an animation starts and tells the callback when
 * it ends. A click on the v_touch view hides the widget.
 */
package com.lanreto.livechat.module.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.live.util.SelectionListener;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.util.RechargeStatusNotifier;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;
import com.lanreto.livechat.utility.AnimationHelper;
import com.lanreto.livechat.utility.Callback;

import java.util.Objects;

/**
 * D is the item type given to the click listener, and T is the generated binding type for the
 * layout.
 */
public abstract class AbsWidgetView<D, T extends ViewDataBinding> extends ConstraintLayout implements View.OnClickListener {
    public static final int DURATION_NORMAL = 300;
    public static final int DURATION_SHORT = 200;
    private AnimatorSet animatorSet;
    public T binding;
    public OnItemClickListener<D> clickListener;
    public FragmentManager fragmentManager;
    private boolean isVideoView;
    public SelectionListener visibilityListener;

    public AbsWidgetView(Context context) {
        super(context);
        this.isVideoView = false;
        init();
    }

    private void init() {
        // The layout is attached to this view. Because init runs inside the superclass
        // constructor, initView runs before a subclass's own field initializers have run.
        this.binding = (T) DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), this, true);
        initView();
    }

    /**
     * Returns false without animating when the view is already in the target state: translation 0
     * and visible when showing, or translation equal to the height and gone when hiding. For a
     * height of 600, showing animates the translation from 600 to 0 and the alpha from 0 to 1 over
     * 300 ms, and hiding does the reverse.
     */
    private boolean updateViewVision(boolean show, Callback<Boolean> callback, boolean immediate) {
        // Slides in from below while fading in, or slides down while fading out.
        float height = show ? getHeight() : 0;
        float height2 = !show ? getHeight() : 0;
        int targetVisibility = show ? View.VISIBLE : View.GONE;
        if (getTranslationY() == height2 && getVisibility() == targetVisibility) {
            return false;
        }
        float startAlpha = show ? 0.0f : 1.0f;
        float endAlpha = show ? 1.0f : 0.0f;
        // The view jumps to the start position first, so a hide that interrupts a show still
        // starts from fully shown.
        setTranslationY(height);
        setAlpha(startAlpha);
        AnimatorSet animatorSet = this.animatorSet;
        // Cancelling stops two sets from driving the same properties. A cancelled Animator still
        // runs its end listener, so an interrupted hide sets GONE and notifies before the new
        // show's start listener makes the view visible again.
        if (animatorSet != null && animatorSet.isRunning()) {
            this.animatorSet.cancel();
        }
        ObjectAnimator alphaAnimator = AnimationHelper.alphaAnimator(this, DURATION_NORMAL, new LinearInterpolator(), startAlpha, endAlpha);
        ObjectAnimator translationYAnimator = AnimationHelper.translationYAnimator(this, DURATION_NORMAL, new LinearInterpolator(), height, height2);
        this.animatorSet = AnimationHelper.playTogetherSet(alphaAnimator, translationYAnimator);
        // The final translation passed to the visibility listener: 0 when shown, the view height
        // when hidden.
        final int endY = (int) height2;
        this.animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Only a hide changes the visibility at the end and notifies the recharge status
                // notifier. The callback receives true in both directions.
                if (!show) {
                    AbsWidgetView.this.setVisibility(View.GONE);
                    RechargeStatusNotifier.getInstance().notifyResult("RechargeView");
                }
                Callback callback2 = callback;
                if (callback2 != null) {
                    callback2.onResult(true);
                }
            }

            @Override
            public final void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // A show becomes visible at the start so that the fade-in can be seen.
                if (show) {
                    AbsWidgetView.this.setVisibility(View.VISIBLE);
                }
                Objects.toString(AbsWidgetView.this.visibilityListener);
                SelectionListener visibilityListener = AbsWidgetView.this.visibilityListener;
                if (visibilityListener != null) {
                    visibilityListener.onItemToggled(endY, show);
                }
            }
        });
        this.animatorSet.start();
        return true;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public boolean hideView() {
        return hideView(null, false);
    }

    public void isVideoView(boolean isVideoView) {
        this.isVideoView = isVideoView;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.v_touch) {
            hideView();
        }
    }

    /**
     * Cancelling also runs the end listener of a running set, so a hide cut short here still ends
     * with the view gone.
     */
    public void onDestroy() {
        Animator animator = this.animatorSet;
        int defaultValue = AnimationHelper.DEFAULT_VALUE;
        if (animator != null) {
            animator.cancel();
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setOnItemClickListener(OnItemClickListener<D> itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public void setOnVisionChangeListener(SelectionListener selectionListener) {
        this.visibilityListener = selectionListener;
    }

    /**
     * Returns whether an animation was started.
     */
    public boolean showView() {
        return updateViewVision(true, null, false);
    }

    public boolean hideView(Callback<Boolean> callback) {
        return hideView(callback, false);
    }

    public boolean isVideoView() {
        return this.isVideoView;
    }

    public boolean showView(Callback<Boolean> callback) {
        return updateViewVision(true, callback, false);
    }

    public AbsWidgetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.isVideoView = false;
        init();
    }

    /**
     * Returns false if the view is already hidden; otherwise the callback runs after the slide-out
     * ends.
     */
    public boolean hideView(Callback<Boolean> callback, boolean immediate) {
        return updateViewVision(false, callback, immediate);
    }

    public AbsWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.isVideoView = false;
        init();
    }
}
