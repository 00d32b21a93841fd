/*
 * Inflates a data-bound bar layout into this frame the first time any public method runs. Every
 * setter goes through bar(), so callers may call them in any order and never see a null binding.
 * By default the back icon finishes the hosting activity and the text confirm view shows the save
 * string. The confirm action exists as both an icon and a text view: setOnConfirmClickListener and
 * setConfirmEnabled act on both, and setTextConfirmEnabled acts on the text alone.
 */
package com.lanreto.livechat.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.TitleBarBinding;

import com.lanreto.live.chat.R;

/**
 * A screen's top bar: a frame that holds the back button and title its layout places in it.
 */
public class Toolbar extends FrameLayout {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null until bar() first inflates the layout; it is read only through bar(), so inflation
     * cannot be skipped.
     */
    private TitleBarBinding bar;

    /** The bar's views (layout toolbar: back, title tv_title = levelText, confirm icon, confirm text tv_confirm = nameText), inflated on first use. */
    private TitleBarBinding bar() {
        if (bar == null) {
            // attachToRoot is true, so the inflated views become children of this frame at once.
            bar = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar, this, true);
            // Back closes the screen unless a caller sets its own listener.
            bar.icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only an Activity context can be finished; with any other context a back tap
                    // does nothing.
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }
            });
            bar.nameText.setText(R.string.save);
        }
        return bar;
    }

    public void setTbTitle(int titleRes) {
        bar().levelText.setText(titleRes);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        bar().icon.setOnClickListener(listener);
    }

    public void setOnConfirmClickListener(OnClickListener listener) {
        bar().iconBadge.setOnClickListener(listener);
        bar().nameText.setOnClickListener(listener);
    }

    public void setConfirmEnabled(boolean enabled) {
        bar().iconBadge.setEnabled(enabled);
        bar().nameText.setEnabled(enabled);
    }

    /**
     * Leaves the confirm icon's enabled state as it was.
     */
    public void setTextConfirmEnabled(boolean enabled) {
        bar().nameText.setEnabled(enabled);
    }

    /** 0 hides the confirm icon. */
    public void setConfirmIconRes(int iconRes) {
        bar().iconBadge.setImageResource(iconRes);
        bar().iconBadge.setVisibility(iconRes == 0 ? GONE : VISIBLE);
    }

    /** The confirm action as text (a save button) in place of the icon. */
    public void showTextConfirm() {
        // A later setConfirmIconRes with a non-zero id makes the icon visible again, so call order
        // decides which confirm form shows.
        bar().iconBadge.setVisibility(GONE);
        bar().nameText.setVisibility(VISIBLE);
    }
}
