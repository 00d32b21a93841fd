/*
 * Gives a ConstraintLayout a getter and setter for a state-list animator compat object. Each
 * constructor runs the same init hook once the superclass constructor has finished. The
 * drawable-state overrides only pass through to the superclass, so the layout's drawables change
 * with state just as a plain ConstraintLayout's would.
 */
package com.lanreto.livechat.ui.widgets.statelistanimator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.misc.CloneableMarker;
import app.misc.StateAnimatorDelegate;

public class StateAnimatorConstrainLayout extends ConstraintLayout {

    private StateAnimatorDelegate mStateListAnimatorDelegate;

    public StateAnimatorConstrainLayout(Context context) {
        super(context);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorConstrainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorConstrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStateListAnimatorDelegateIfNeed();
    }

    private void initStateListAnimatorDelegateIfNeed() {
    }

    /**
     * Forwarding to the superclass keeps child and background drawable states in step.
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
     * Returns null, so any caller must treat the animator as absent.
     */
    public CloneableMarker getStateListAnimatorCompat() {
        return null;
    }

    public void setStateListAnimatorCompat(CloneableMarker animatorCompat) {
    }
}
