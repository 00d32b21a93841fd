/*
 * Web-page holder tied to the home screen. It reacts to lifecycle events only when the host
 * activity is a HomeActivity: it pauses or resumes the web view, or releases everything when that
 * activity is destroyed. LoadStateListener reads its flags object when a page finishes.
 */
package app.entry;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.utility.UIHelper;

import app.databinding.WebViewBinding2;
import webview.Destroyable;

public final class HomeLifecycleHolder extends EntryBase<WebViewBinding2> {
    /**
     * Flags object that LoadStateListener marks as page-loaded once the home page finishes.
     */
    public final com.bumptech.glide.manager.EntryShownFlags glideManager;

    public HomeLifecycleHolder(com.bumptech.glide.manager.EntryShownFlags glideManager) {
        this.glideManager = glideManager;
    }

    @Override
    public final void release() {
        super.release();
        ViewDataBinding bindingView = binding;
        // This guard makes release repeatable: once the fields below are cleared, a later call
        // runs only the base clean-up.
        if (bindingView != null && container != null) {
            WebViewBinding2 webBinding = (WebViewBinding2) bindingView;
            Destroyable[] destroyables = {jsInterface};
            // The JS interface goes in the Destroyable array so the leak helper handles it
            // together with the web view and refresh layout.
            UIHelper.fixWebViewLeak(webBinding.webView, webBinding.refreshLayout, destroyables);
            // The root is detached from its container before the references are dropped.
            container.removeView(binding.getRoot());
            container = null;
            binding = null;
            lifecycleForwarder = null;
        }
    }

    @Override
    public final void onHostDestroyed(Activity activity) {
        if (activity instanceof HomeActivity) {
            release();
        }
    }

    @Override
    public final void onHostPaused(Activity activity) {
        if (activity instanceof HomeActivity) {
            // This relies on binding still being set; release clears it.
            binding.webView.onPause();
        }
    }

    @Override
    public final void onHostResumed(Activity activity) {
        if (activity instanceof HomeActivity) {
            binding.webView.onResume();
        }
    }
}
