/*
 * A collapsing toolbar that also fades a DetailFragment's header in or out whenever the scrims are
 * shown or hidden. The effect runs only while a listener is set. setScrimsShown casts that
 * listener to CallEndCallback and its registry to DetailFragment, so both casts must hold for any
 * listener passed in.
 */
package com.lanreto.livechat.module.mine.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanreto.livechat.module.mine.DetailFragment;
import com.lanreto.livechat.utility.AnimationHelper;
import com.lanreto.livechat.utility.HideInvisibleListener;

import app.dispatch2.CallEndCallback;
import app.databinding.MineHeaderBinding;

public class CollapsingToolbarLayoutEx extends CollapsingToolbarLayout {
    /**
     * Null turns off the header fading; the scrims themselves still change through the superclass.
     */
    private Callback onScrimsShownListener;

    public CollapsingToolbarLayoutEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CollapsingToolbarLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingToolbarLayoutEx(Context context) {
        super(context);
    }

    /**
     * Passing null turns the header fading back off.
     */
    public void setOnScrimsShownListener(Callback onScrimsShownListener){
        this.onScrimsShownListener = onScrimsShownListener;
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        if(onScrimsShownListener != null){
            DetailFragment detailFragment = (DetailFragment) ((CallEndCallback)onScrimsShownListener).registry;
            if(shown){
                // 0 is View.VISIBLE, so the header is brought back when the scrims appear.
                AnimationHelper.setVisibilityAnimated(0, detailFragment.binding.rootLayout);
            }else {
                ConstraintLayout rootLayout = detailFragment.binding.rootLayout;
                // fade the header out unless it is already invisible
                if (rootLayout.getVisibility() != View.INVISIBLE && rootLayout.getVisibility() != View.INVISIBLE) {
                    // Fades to alpha 0 over 300 ms and hands rootLayout to HideInvisibleListener.
                    rootLayout.animate().alpha(0.0F).setListener(new HideInvisibleListener(rootLayout)).setDuration(300L)
                            .start();
                }
            }
        }
    }

    /**
     * Empty marker type; the object actually set must also be a CallEndCallback.
     */
    public interface Callback{

    }
}
