/*
 * A pull-to-refresh header for SmartRefreshLayout that shows one looping animation view and moves,
 * fades and scales it as the list is pulled. The refresh layout drives it: onMoving forwards
 * offsets to onPullingDown while dragging or to onReleasing after release; onReleased starts the
 * loop and slides the view to its resting place; onFinish shrinks it away. onStateChanged keeps
 * mState and mFinished, which the move callbacks read to decide whether to show the view again and
 * whether to keep following the offset.
 */
package com.lanreto.livechat.ui.widgets.refreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.DimensionUtils;

import app.databinding.LottieBinding2;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 功能: 下拉刷新时候的header
 */
public class CustomLoadingHeader extends ConstraintLayout implements RefreshHeader {

    /**
     * Drag distance in pixels, converted from 40dp; the view follows the offset up to twice this
     * and then moves at half speed.
     */
    private final int DRAG_HEIGHT = DimensionUtils.dpToPx(40);

    /**
     * Last state from onStateChanged; it is null before the first change, which onPullingDown
     * treats like any state other than None and PullDownCanceled.
     */
    private RefreshState mState;

    /**
     * Set by onFinish and cleared when a new pull reaches PullDownToRefresh, so onReleasing stops
     * moving the view while it shrinks away.
     */
    private boolean mFinished;

    private LottieBinding2 dataBinding;

    public CustomLoadingHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public CustomLoadingHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CustomLoadingHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public CustomLoadingHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // ConstraintLayout 1.1.3 has no constructor taking a default style resource.
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflates the layout straight into this ConstraintLayout, so the header itself is the
        // view returned by getView.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_refresh, this, true);
        dataBinding.animationView.setImageAssetsFolder("images");
        // Loops without end once started; playing starts in onPullingDown or onReleased and stops
        // in onStateChanged.
        dataBinding.animationView.setRepeatCount(ValueAnimator.INFINITE);
        dataBinding.animationView.setRepeatMode(ValueAnimator.RESTART);
        dataBinding.animationView.setVisibility(View.VISIBLE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.MatchLayout;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }


    public void onPullingDown(float percent, int offset, int height, int extendHeight) {
        // Runs only after onStateChanged hid the view and a new pull has moved the state past None
        // or PullDownCanceled; scale is reset because onFinish left it at zero.
        if (dataBinding.animationView.getVisibility() != View.VISIBLE && mState != RefreshState.None && mState != RefreshState.PullDownCanceled) {
            dataBinding.animationView.setScaleX(1.0f);
            dataBinding.animationView.setScaleY(1.0f);
            dataBinding.animationView.playAnimation();
            dataBinding.animationView.setVisibility(View.VISIBLE);
        }
        if (mState != RefreshState.Refreshing) {
            // Alpha reaches 1 at a third of the header height, e.g. offset 30 of height 300 gives
            // 0.3; it is left unchanged while refreshing.
            float originalDragPercent = 1f * offset / height;
            float percentRatio = Math.min(1f, Math.abs(originalDragPercent));
            double alphaRatio = Math.max(percentRatio - 0.4, 0.0);
            float extraOS = Math.abs(offset) - height;
            float slingshotDist = height * 2f;
            float tensionSlingshotPercent = Math.max(0, Math.min(extraOS, slingshotDist) / height);
            double tensionPercent = Math.pow(tensionSlingshotPercent / 4, 2);
            dataBinding.animationView.setAlpha(Math.min(1f, originalDragPercent * 3));
        }
        // offset / 2 is integer division. Taking the smaller value makes the view track the offset
        // until the offset reaches twice DRAG_HEIGHT, then move half as fast.
        float lp = DRAG_HEIGHT + offset / 2;
        dataBinding.animationView.setTranslationY(Math.min(offset, lp));
    }

    public void onReleasing(float percent, int offset, int height, int extendHeight) {
        // Once the loop is playing, started by onReleased, the view is no longer moved by the
        // returning drag.
        if (!dataBinding.animationView.isAnimating() && !mFinished) {
            onPullingDown(percent, offset, height, extendHeight);
        }
    }

    @Override
    public void onReleased(RefreshLayout wrapper, int height, int extendHeight) {
        if (!dataBinding.animationView.isAnimating()) { //如果预先已经开始了动画，不再调用
            dataBinding.animationView.playAnimation();
        }
        // Resting place is half the header height plus half the drag height; it is animated only
        // if the view is not already there.
        int lp = height / 2 + DRAG_HEIGHT / 2;
        int y = (int) dataBinding.animationView.getTranslationY();
        if (y != lp) {
            dataBinding.animationView.animate().translationY(lp);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout RefreshLayout, int height, int extendHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mFinished = true;

        // Slides back to the top while shrinking to nothing; onPullingDown restores scale 1 on the
        // next pull.
        dataBinding.animationView.animate().translationY(0.0f).scaleX(0.0f).scaleY(0.0f);
        return 0; //返回0立即收回
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(RefreshLayout wrapper, RefreshState oldState, RefreshState newState) {
        mState = newState;
        // Other states only update mState.
        switch (newState) {
            case None:
            case PullDownCanceled:
                dataBinding.animationView.cancelAnimation();
                dataBinding.animationView.setVisibility(View.GONE);
                break;
            case PullDownToRefresh:
                mFinished = false;
                break;
        }
    }

    /**
     * SmartRefreshLayout 2.x reports both the drag and the move back after release here: while
     * dragging it is onPullingDown, after release onReleasing.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging) {
            onPullingDown(percent, offset, height, maxDragHeight);
        } else {
            onReleasing(percent, offset, height, maxDragHeight);
        }
    }
}
