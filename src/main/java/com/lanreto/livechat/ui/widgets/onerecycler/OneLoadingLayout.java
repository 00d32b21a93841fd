/*
 * Footer view that shows a looping Lottie animation while a load-more is in progress and stays
 * hidden otherwise. It inflates its data-bound layout into itself and starts hidden with loading
 * false. setLoading then keeps the flag, the visibility and the animation in step, so isLoading
 * reports exactly what the footer shows.
 */
package com.lanreto.livechat.ui.widgets.onerecycler;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;

import app.databinding.LottieBinding;

public class OneLoadingLayout extends FrameLayout {

    /**
     * Called by the owning list widget to ask for the next page.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private LottieBinding mDataBinding;
    private boolean mLoading;

    public OneLoadingLayout(@NonNull Context context) {
        this(context, null);
    }

    public OneLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_one_loading, this, true);
        mLoading = false;
        // INFINITE with RESTART loops the animation from its first frame for as long as loading
        // lasts, until setLoading(false) cancels it.
        mDataBinding.animationView.setRepeatCount(ValueAnimator.INFINITE);
        mDataBinding.animationView.setRepeatMode(ValueAnimator.RESTART);
        setVisibility(GONE);
    }

    public boolean isLoading() {
        return mLoading;
    }

    /**
     * GONE is used rather than INVISIBLE, so an idle footer takes no space in the list.
     */
    public void setLoading(boolean mLoading) {
        this.mLoading = mLoading;
        setVisibility(mLoading ? VISIBLE : GONE);
        if (mLoading) {
            mDataBinding.animationView.playAnimation();
        } else {
            mDataBinding.animationView.cancelAnimation();
        }
    }

}
