/*
 * Extends LinearLayout with a getter and setter for a state-list animator compat object. Each
 * constructor calls the same init hook after the superclass constructor. The drawable-state
 * overrides forward straight to LinearLayout, so state changes update the layout's drawables
 * exactly as they would without this subclass.
 */
package com.lanreto.livechat.ui.widgets.statelistanimator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.misc.CloneableMarker;
import app.misc.StateAnimatorDelegate;

public class StateAnimatorLinearLayout extends LinearLayout {

    private StateAnimatorDelegate mStateListAnimatorDelegate;

    public StateAnimatorLinearLayout(Context context) {
        super(context);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStateListAnimatorDelegateIfNeed();
    }

    private void initStateListAnimatorDelegateIfNeed() {
    }

    /**
     * The superclass call keeps background and divider drawables in the current state.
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
     * Returns null, so the caller has to handle a missing animator.
     */
    public CloneableMarker getStateListAnimatorCompat() {
        return null;
    }

    public void setStateListAnimatorCompat(CloneableMarker animatorCompat) {
    }
}
