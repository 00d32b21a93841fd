/*
 * Holds the page views and web helpers shared by a full-screen web page entry and its subclass,
 * plus the host hooks that LifecycleForwarder calls for every activity. release detaches the
 * helpers from the page so they stop calling back; subclasses extend it to remove the view.
 */
package app.entry;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.home.HomeActivity;

import activitypage.ActivityDetailTracker;
import activitypage.JsBridge;
import ui.activity.ActivityUtils;
import webview.PageEventClient;
import webview.ProgressWebChromeClient;

public abstract class EntryBase<T extends ViewDataBinding> {
    public ViewGroup container;
    public T binding;
    public ActivityDetailTracker webSession;
    public JsBridge jsInterface;
    public PageEventClient jsHandler;
    public ProgressWebChromeClient loadCallback;
    public LifecycleForwarder lifecycleForwarder;


    /**
     * The URL is passed through ActivityUtils.buildWebUrl before loading; anything it throws
     * reaches the caller.
     */
    public static void loadUrl(WebView webView, String url) throws Exception {
        webView.loadUrl(ActivityUtils.buildWebUrl(url));
    }

    /**
     * Each step is null-checked, so this can run before the page is built or more than once.
     */
    public void release() {
        if (lifecycleForwarder != null) {
            MiApp.instance.unregisterActivityLifecycleCallbacks(lifecycleForwarder);
        }
        ActivityDetailTracker activityDetailTracker = this.webSession;
        if (activityDetailTracker != null) {
            activityDetailTracker.activity = null;
        }

        if (jsHandler != null) {
            jsHandler.listener = null;
        }

        if (loadCallback != null) {
            loadCallback.listener = null;
        }
    }

    /**
     * Opens the home screen on top-level tab i with both inner tabs at 0, then releases this page.
     */
    public final void openHomeTab(Activity activity, int i) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("first_tab_index", i);
        intent.putExtra("second_tab_index", 0);
        intent.putExtra("third_tab_index", 0);

        activity.startActivity(intent);
        release();
    }

    public abstract void onHostDestroyed(Activity activity);

    public abstract void onHostPaused(Activity activity);

    public abstract void onHostResumed(Activity activity);
}
