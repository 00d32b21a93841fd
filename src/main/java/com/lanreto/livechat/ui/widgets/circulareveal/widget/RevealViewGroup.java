/*
 * One method through which a layout hands out the ViewGroup that manages its reveals.
 */
package com.lanreto.livechat.ui.widgets.circulareveal.widget;

import android.view.ViewGroup;

/**
 * A layout whose children can be revealed in a circle; the group draws the reveals.
 */
public interface RevealViewGroup {
    ViewGroup getViewRevealManager();
}
