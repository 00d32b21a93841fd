/*
 * Bottom navigation bar that draws a thin line along its top edge and can enable or disable all
 * its item views at once. The line's thickness comes from the bottom_tab_line_height dimension,
 * and its length is the width cached in onSizeChanged.
 */
package com.lanreto.livechat.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.lanreto.live.chat.R;

public class EnhanceBottomNavigationViewEx extends BottomNavigationViewEx {
    private Paint linePaint;
    private int lineHeight;
    private int width, height;

    public EnhanceBottomNavigationViewEx(Context context) {
        super(context);
        init();
    }

    public EnhanceBottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EnhanceBottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Without this, the view group would skip onDraw and the line would never be drawn.
        setWillNotDraw(false);
        lineHeight = getResources().getDimensionPixelOffset(R.dimen.bottom_tab_line_height);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#0D342323"));
        linePaint.setStrokeWidth(lineHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // width stays 0 until onSizeChanged runs, so before the first layout the line has no
        // length.
        canvas.drawLine(0, lineHeight / 2, width, lineHeight, linePaint);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
    }

    @SuppressLint("RestrictedApi")
    public void setClickEnabled(boolean enabled) {
        // A null or empty array and any null entries are skipped, so the call does nothing before
        // any items exist.
        BottomNavigationItemView[] itemViews = getBottomNavigationItemViews();
        if (itemViews != null && itemViews.length > 0) {
            for (BottomNavigationItemView itemView : itemViews) {
                if (itemView != null) {
                    itemView.setEnabled(enabled);
                }
            }
        }
    }
}
