/*
 * Wraps an AppCompat button so it exposes a getter and setter for a state-list animator compat
 * object. Each constructor runs the same init hook after the superclass constructor returns. The
 * drawable-state hooks only call the superclass, so the button draws and reacts to pressed or
 * focused state exactly as its parent does.
 */
package com.lanreto.livechat.ui.widgets.statelistanimator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.misc.CloneableMarker;
import app.misc.StateAnimatorDelegate;

public class StateAnimatorButton extends AppCompatButton {

    private StateAnimatorDelegate mStateListAnimatorDelegate;

    public StateAnimatorButton(Context context) {
        super(context);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStateListAnimatorDelegateIfNeed();
    }

    private void initStateListAnimatorDelegateIfNeed() {
    }

    /**
     * Keeps the superclass call so state-dependent drawables and background still update.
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
     * Callers get null here and must handle having no animator.
     */
    public CloneableMarker getStateListAnimatorCompat() {
        return null;
    }

    public void setStateListAnimatorCompat(CloneableMarker animatorCompat) {
    }
}
