/*
 * Stack of full-size pages whose last child is on top. enqueue inserts a page at the bottom, and
 * dequeue removes the top page, which then slides left off screen while fading slightly. The
 * removal animation is a LayoutTransition built once, on the first layout pass with a nonzero
 * width, because the slide distance is that width.
 */
package com.lanreto.livechat.ui.widgets;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AutoSwipeLayout extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    
    /**
     * A single MATCH_PARENT LayoutParams instance, passed to every enqueued view.
     */
    private LayoutParams params;
    
    public AutoSwipeLayout(@NonNull Context context) {
        this(context, null);
    }
    
    public AutoSwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public AutoSwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }
    
    /**
     * The last child is drawn on top in a FrameLayout; returns null when empty.
     */
    public View getTopView() {
        if (getChildCount() > 0) {
            return getChildAt(getChildCount() - 1);
        }
        return null;
    }
    
    public void dequeue() {
        View topView = getTopView();
        // Does nothing on an empty stack; a removal plays the DISAPPEARING animation once the
        // transition is set.
        if (topView != null)
            removeView(topView);
    }
    
    public void enqueue(View view) {
        // Index 0 places the new page beneath every existing one.
        addView(view, 0, params);
    }
    
    @Override
    public void onGlobalLayout() {
        // Waits until the view has a width, then removes itself so the transition is built only
        // once.
        if (getWidth() != 0) {
            addLayoutTransition(this);
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
    
    private void addLayoutTransition(ViewGroup container) {
        LayoutTransition transition = new LayoutTransition();
        // The target is null because LayoutTransition applies the animator to each disappearing
        // child. At 1080 px width it moves translationX from 0 to -1080 and alpha from 1 to 0.9
        // over 300 ms, using the width read here.
        Animator animator = ObjectAnimator.ofPropertyValuesHolder((Object) null,
                PropertyValuesHolder.ofFloat("translationX", 0, -getWidth()),
                PropertyValuesHolder.ofFloat("alpha", 1, 0.9f));
        transition.setAnimator(LayoutTransition.DISAPPEARING, animator);
        transition.setDuration(300);
        container.setLayoutTransition(transition);
    }
}
