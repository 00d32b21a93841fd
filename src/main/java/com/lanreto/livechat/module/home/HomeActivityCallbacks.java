/*
 * Two callbacks bound to HomeActivity. One reacts to ObraDexController state changes; the other
 * takes a count delivered as a Resource and shows it as a badge on the bottom bar.
 */
package com.lanreto.livechat.module.home;

import androidx.lifecycle.Observer;

import com.lanreto.livechat.module.faceu.FaceFragment;

import data.resource.Resource;

public final class HomeActivityCallbacks implements ObraDexController.StateListener, Observer {
    public final HomeActivity activity;

    public HomeActivityCallbacks(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleResult(int state) {
        HomeActivity activity = this.activity;
        // Only state 256 starts face matching, and only while the binding and face fragment exist
        // and the cam tab is selected.
        if (state == 256 && activity.binding != null && activity.faceuFragment != null && activity.isOnCamTabSelected()) {
            FaceFragment faceuFragment = activity.faceuFragment;
            if (faceuFragment != null) {
                faceuFragment.startMatching();
            }
        }
    }

    @Override
    public final void onChanged(final Object o) {
        Resource data = (Resource) o;
        HomeActivity activity = this.activity;
        if (data == null) {
            return;
        }
        if (data.data == null) {
            return;
        }
        if (data.status != Resource.Status.SUCCESS) {
            return;
        }
        // The data must be an Integer for this unboxing. Null data and non-success statuses return
        // early above, so loading and error states leave the badge as it was.
        int count = (Integer) data.data;
        int chatTabIndex = activity.getFragmentTabIndex();
        if (activity.binding != null) {
            activity.binding.bottomBar.setBadgeShow(chatTabIndex, count);
        }
    }
}
