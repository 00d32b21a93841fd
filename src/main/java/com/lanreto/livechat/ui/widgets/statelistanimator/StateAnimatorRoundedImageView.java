/*
 * Adds a getter and setter for a state-list animator compat object to the project's rounded image
 * view. Each constructor runs one shared init hook after the superclass is built. The
 * drawable-state and jump overrides only call the superclass, so rounding and state-driven
 * drawables behave as in the parent view.
 */
package com.lanreto.livechat.ui.widgets.statelistanimator;

import android.content.Context;
import android.util.AttributeSet;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import app.misc.CloneableMarker;
import app.misc.StateAnimatorDelegate;

public class StateAnimatorRoundedImageView extends RoundedImageView {

    private StateAnimatorDelegate mStateListAnimatorDelegate;

    public StateAnimatorRoundedImageView(Context context) {
        super(context);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStateListAnimatorDelegateIfNeed();
    }

    private void initStateListAnimatorDelegateIfNeed() {
    }

    /**
     * Forwarding is needed so the rounded view's own state handling still runs.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
    }

    /**
     * Gives null, so callers must check before using the result.
     */
    public CloneableMarker getStateListAnimatorCompat() {
        return null;
    }

    public void setStateListAnimatorCompat(CloneableMarker animatorCompat) {
    }
}
