/*
 * Runs on every ViewPager2 page change in HomeActivity. It swaps activity.currentFragment for the
 * fragment the adapter creates for the new position, and folds the discovery tab layout when
 * another page is selected. It also sets whether translation is enabled, refreshes free call info,
 * and may show the language preference dialog.
 */
package com.lanreto.livechat.module.home;

import androidx.viewpager2.widget.ViewPager2;

import account.SessionManager;
import com.lanreto.livechat.module.discovery.DiscoveryFragment;
import com.lanreto.livechat.ui.widgets.Callback;
import com.lanreto.livechat.ui.widgets.Dismissable;
import app.config2.ConfigurationStore;
import app.databinding.HomeBinding;
import fragment.BaseFragment;
import app.languagepref.LanguageDialogState;
import app.languagepref.LanguagePreferenceDialog;
import app.chat.message.TranslateSessionHolder;

public final class HomePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final HomeActivity activity;

    public HomePageChangeListener(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(final int position) {
        final int pageIndex = position;
        super.onPageSelected(pageIndex);
        HomeActivity activity = this.activity;
        // The activity binding must already be set when pages change, since it is read here
        // without a null check.
        HomePagerAdapter pagerAdapter = (HomePagerAdapter) activity.binding.viewPager.getAdapter();
        if (pagerAdapter != null) {
            if (activity.currentFragment instanceof Dismissable) {
                ((Dismissable) activity.currentFragment).dismiss();
            }

            activity.currentFragment = pagerAdapter.createFragment(position);

            if (activity.currentFragment instanceof Dismissable) {
                ((Dismissable) activity.currentFragment).dismiss();
            }

            if (activity.currentFragment instanceof Callback) {
                ((Callback) activity.currentFragment).onComplete();
            }

            // Any page whose fragment is not a DiscoveryFragment folds the discovery fragment's
            // tab layout, if that fragment and its binding exist.
            if (!(activity.currentFragment instanceof DiscoveryFragment)) {
                BaseFragment discoveryFragment = activity.discoveryFragment;
                if (discoveryFragment != null && discoveryFragment.binding != null) {
                    ((HomeBinding) discoveryFragment.binding).tabLayout.fold();
                }
            }
        }
        TranslateSessionHolder holder = TranslateSessionHolder.getInstance();
        // Translation is off only on the page at the chat tab index and on for every other page.
        holder.translateEnabled = pageIndex != activity.getFragmentTabIndex();
        SessionManager mgr = SessionManager.getInstance();
        // A null cachedForReview also triggers the load, so free call info is fetched on each page
        // change until that value is false.
        if (mgr.cachedForReview == null || mgr.cachedForReview) {
            mgr.loadFreeCallInfo();
        }
        if (pageIndex != 1) {
            LanguageDialogState state = SessionManager.getInstance().getLanguageConfig();
            boolean flag = false;
            // The dialog needs all four conditions. Setting hasMore to true keeps them from
            // passing again for the same state object, so the dialog shows at most once per state.
            // Page index 1 never shows it.
            if (state.loading && !ConfigurationStore.getInstance().readBoolean("language_update") && !state.hasMore && state.maxSelection >= state.pageIndex) {
                flag = true;
                state.hasMore = true;
            }
            if (flag) {
                LanguagePreferenceDialog.showDialog(activity.getSupportFragmentManager(), "onCam");
            }
        }
    }
}
