/*
 * Abstract binding base that stores one Material TabLayout given by a subclass and tracks no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * 多Tab布局(仅含TabLayout)
 */

public abstract class TabLayoutBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public TabLayoutBinding(Object o, View view, TabLayout tabLayout1) {
        super(o, view, 0);
        this.tabLayout = tabLayout1;
    }
}
