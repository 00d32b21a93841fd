/*
 * Runnable that switches HomeActivity to a tab. It checks the bottom bar item, moves the view
 * pager to the same index, and refreshes the current fragment when it is a BaseFragment. Nothing
 * happens once the binding is null.
 */
package com.lanreto.livechat.module.home;

import fragment.BaseFragment;

public final class HomeTabSelector implements Runnable {
    public final HomeActivity activity;

    public final int pageIndex;

    public HomeTabSelector(final HomeActivity activity, final int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void run() {
        if (activity.binding != null) {
            activity.binding.bottomBar.checkAt(pageIndex);
            activity.binding.viewPager.setCurrentItem(pageIndex);
            if (activity.currentFragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) activity.currentFragment;
                baseFragment.refresh();
            }
        }
    }
}
