// Stand-in for BottomNavigationViewEx (com.github.ittianyu, not served on Maven Central): material's BottomNavigationView with access to its item views.
package com.ittianyu.bottomnavigationviewex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The item views of the menu, in menu order; an empty array before the menu is laid in. */
    @SuppressLint("RestrictedApi")
    public BottomNavigationItemView[] getBottomNavigationItemViews() {
        List<BottomNavigationItemView> items = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomNavigationMenuView) {
                BottomNavigationMenuView menuView = (BottomNavigationMenuView) child;
                for (int j = 0; j < menuView.getChildCount(); j++) {
                    View item = menuView.getChildAt(j);
                    if (item instanceof BottomNavigationItemView) {
                        items.add((BottomNavigationItemView) item);
                    }
                }
            }
        }
        return items.toArray(new BottomNavigationItemView[0]);
    }
}
