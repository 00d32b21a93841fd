/*
 * Handles page events for the home web holder. An error shows a no-network or load-failed empty
 * view. A finished page marks the holder's flags object as loaded, brings the web view root to the
 * front of its container, makes it visible and logs a show event. Page start is ignored.
 */
package app.entry;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.utility.DimensionUtils;

import analytics.EventLogger;
import app.databinding.WebViewBinding2;
import web.WebError;
import webview.PageEventClient;

public final class LoadStateListener implements PageEventClient.PageListener {
    public final HomeLifecycleHolder holder;
    public final ViewGroup container;
    public final WebViewBinding2 binding;
    public final Activity activity;

    public LoadStateListener(HomeLifecycleHolder holder, ViewGroup container, WebViewBinding2 binding,
                             Activity activity) {
        this.holder = holder;
        this.container = container;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onPageStarted2(String s) {}

    @Override
    public final void onError(WebError error) {
        // Connectivity is checked against the stored activity when the error arrives, and it
        // decides which empty state appears.
        boolean connected = DimensionUtils.isNetworkAvailable(activity);
        WebViewBinding2 binding = this.binding;
        if (!connected) {
            binding.emptyView.showNoNetWork();
        } else {
            binding.emptyView.showLoadFail();
        }
    }

    @Override
    public final void onPageFinished2(String s) {
        com.bumptech.glide.manager.EntryShownFlags manager = holder.glideManager;
        // The flag is set before flagSet is called on the same manager.
        manager.pageLoaded = true;
        com.bumptech.glide.manager.EntryShownFlags.flagSet(manager);
        ViewDataBinding binding = this.binding;
        View g = binding.getRoot();
        // The root is brought to the front of the container before being made visible, so it
        // draws above its siblings.
        container.bringChildToFront(g);
        binding.getRoot().setVisibility(View.VISIBLE);
        // The show event is sent only after the page has finished and the view is visible; an
        // error alone never sends it.
        EventLogger.sendEvent("event_activity_publish_show", EventLogger.createParams());
    }
}
