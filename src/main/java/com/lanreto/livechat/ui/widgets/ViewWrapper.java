/*
 * Exposes a view's layout-params width and height as getter and setter pairs. @Keep preserves
 * these names for code that looks them up by name.
 */
package com.lanreto.livechat.ui.widgets;

import android.view.View;

import androidx.annotation.Keep;

@Keep
public class ViewWrapper {
    private View view;

    public ViewWrapper(View view) {
        this.view = view;
    }

    @Keep
    public int getHeight() {
        return view.getLayoutParams().height;
    }

    @Keep
    public int getWidth() {
        return view.getLayoutParams().width;
    }

    @Keep
    public void setHeight(int height) {
        // Without requestLayout, the new size isn't laid out.
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    @Keep
    public void setWidth(int width) {
        view.getLayoutParams().width = width;
        view.requestLayout();
    }
}
