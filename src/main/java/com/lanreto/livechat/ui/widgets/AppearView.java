/*
 * Plain View that fades between shown and hidden. changeVisibility animates alpha with the view's
 * ViewPropertyAnimator and changes the visibility flag only at the start of a fade-in or the end
 * of a fade-out. That animator's listener persists across animate() calls, so every path sets or
 * clears it. Hide requests always end in GONE.
 */
package com.lanreto.livechat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AppearView extends View {
    
    public AppearView(Context context) {
        super(context);
    }
    
    public AppearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public AppearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public void changeVisibility(int visible) {
        if (getVisibility() == visible) {
            if (visible == VISIBLE) {
                // The view is still VISIBLE during a fade-out, so a show request mid-fade takes
                // this branch. Clearing the listener stops the fade-out's end callback from
                // setting GONE, and the alpha animates back to 1 from its current value.
                animate().setListener(null).alpha(1f).start();
            }
            return;
        }
        switch (visible) {
            case GONE:
            case INVISIBLE:
                // For example, INVISIBLE asked while GONE: nothing animates and the view stays
                // GONE.
                if (getVisibility() == GONE || getVisibility() == INVISIBLE) {
                    return;
                }
                animate().alpha(0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                setVisibility(GONE);
                                // Restores opacity so a later plain setVisibility(VISIBLE) is not
                                // transparent.
                                setAlpha(1f);
                                animation.removeAllListeners();
                            }
                        })
                        .start();
                break;
            case VISIBLE:
                if (getVisibility() == VISIBLE) {
                    return;
                }
                // Begins transparent; VISIBLE is set only when the fade-in starts.
                setAlpha(0f);
                animate().alpha(1f).setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                setVisibility(VISIBLE);
                            }
                        }
                ).start();
                break;
        }
    }
}
