/*
 * Adds a getter and setter for a state-list animator compat object to an AppCompat image button.
 * Every constructor runs the same init hook after the superclass constructor. The drawable-state
 * and jump overrides defer entirely to the superclass, so image and background drawables follow
 * pressed and focused states as in a plain AppCompatImageButton.
 */
package com.lanreto.livechat.ui.widgets.statelistanimator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import app.misc.CloneableMarker;
import app.misc.StateAnimatorDelegate;

public class StateAnimatorImageButton extends AppCompatImageButton {

    private StateAnimatorDelegate mStateListAnimatorDelegate;

    public StateAnimatorImageButton(Context context) {
        super(context);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStateListAnimatorDelegateIfNeed();
    }

    private void initStateListAnimatorDelegateIfNeed() {
    }

    /**
     * The superclass call is what pushes the new state into the image and background drawables.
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
     * Always null here; callers must not assume an animator exists.
     */
    public CloneableMarker getStateListAnimatorCompat() {
        return null;
    }

    public void setStateListAnimatorCompat(CloneableMarker animatorCompat) {
    }
}
