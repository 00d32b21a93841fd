/*
 * Makes every tab take an equal share of the row: after each addTab, the tab's inner LinearLayout
 * gets match-parent size and weight 1. That LinearLayout is read reflectively from the Tab field
 * named "h".
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTab(TabLayout.Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        setTab(tab);
    }
    public void setTab(TabLayout.Tab tab){
        try {
            // If the field is missing or not accessible, the stack trace is printed and the tab
            // keeps its original layout.
            Field field = TabLayout.Tab.class.getDeclaredField("h");
            field.setAccessible(true);
            LinearLayout view = (LinearLayout) field.get(tab);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            layoutParams.weight = 1.f;
            view.setLayoutParams(layoutParams);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
