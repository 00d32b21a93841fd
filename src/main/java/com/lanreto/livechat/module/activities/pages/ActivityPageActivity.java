/*
 * Shows a web page, named by the "target_url" extra, inside a `WebView` whose header shows the
 * "target_title" extra. Empty-state views let the user retry a load. `init` wires a JS bridge, a
 * page-event client and a progress client into the `WebView`, then loads the page; load timing
 * goes to an `ActivityDetailTracker`. Page callbacks update that tracker or the empty state, and
 * bridge calls open other screens on the UI thread. `onDestroy` breaks the back-references the
 * helpers hold to this activity.
 */
package com.lanreto.livechat.module.activities.pages;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import app.databinding.MessageChatBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.dialog.BlockDialogManager;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import web.WebError;

import java.util.LinkedHashMap;

import activitypage.ActivityDetailTracker;
import activitypage.ActivityPageListener;
import activitypage.JsBridge;
import activitypage.LoadingProgressListener;
import activitypage.NavigateHomeFallbackTask;
import activitypage.NavigateHomeTask;

import ui.activity.ActivityUtils;

import webview.PaymentUrlBuilder;
import webview.Destroyable;
import webview.PageEventClient;
import webview.ProgressWebChromeClient;

/**
 * 活动页面
 */
public class ActivityPageActivity extends MiVideoChatActivity<MessageChatBinding> implements
        BlockDialogManager.DialogListener, ActivityPageListener, PageEventClient.PageListener {
    public static final int retryCode = 0;


    /**
     * Null or empty makes `init` show a toast and close the screen.
     */
    public String targetUrl = null;


    /**
     * Created first in `init`, before the `WebView` gets its clients, so the page callbacks always
     * find it set.
     */
    public ActivityDetailTracker loadTimer;

    public JsBridge jsInterface = null;

    public PageEventClient webViewBridge;
    public ProgressWebChromeClient webChromeClient;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_activity_page;
    }

    /**
     * Called from the base `onCreate` once `binding` exists, and again from `onNewIntent`.
     */
    @Override
    public final void init() {
        loadTimer = new ActivityDetailTracker(this);

        BlockDialogManager.getInstance().addListener(this);

        UIHelper.fixStatusBar2(binding.bottomSpace);
        UIHelper.fixStatusBar(binding.topSpace);
        UIHelper.fixStatusBar(binding.chatHeader);

        Intent intent = getIntent();
        // If reading the extras throws, `targetUrl` stays null and the empty check below closes
        // the screen.
        try {
            targetUrl = intent.getStringExtra("target_url");
            binding.chatHeader.setTargetName(intent.getStringExtra("target_title"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // `finish()` does not return from `init`, so the setup below still runs.
        if (TextUtils.isEmpty(targetUrl) == true) {
            Toast.makeText(getApplicationContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
            finish();
        }

        WebView webView = binding.webView;
        jsInterface = new JsBridge(this);

        // Pairs the name "jsInteractive" with the bridge and hands it, together with both clients,
        // to `setupWebView`.
        LinkedHashMap<String, Destroyable> map = new LinkedHashMap<>();
        map.put("jsInteractive", jsInterface);

        webViewBridge = new PageEventClient(this);
        webChromeClient = new ProgressWebChromeClient(new LoadingProgressListener(this));
        PaymentUrlBuilder.setupWebView(webView, map, webChromeClient, webViewBridge);

        webView.setBackgroundColor(Color.WHITE);
        // Only failures thrown while starting the load reach `onLoadError`. Errors the page
        // reports later arrive through `onError`.
        try {
            loadPage();
        } catch (Exception e) {
            onLoadError();
        }
        Drawable emptyIcon = getResources().getDrawable(R.drawable.ic_refresh);
        // Mirrors the refresh icon for right-to-left layouts.
        if (UIHelper.isRTL(this) && emptyIcon != null) {
            emptyIcon.setAutoMirrored(true);
        }
        binding.emptyImage.setImageDrawable(emptyIcon);
        binding.emptyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    loadPage();
                } catch (Exception e) {
                    onLoadError();
                }
            }
        });
        // Unlike a tap on the refresh image, this tap hides the empty view before reloading.
        binding.emptyView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.emptyView.setVisibility(View.GONE);
                try {
                    loadPage();
                } catch (Exception e) {
                    onLoadError();
                }
            }
        });
    }

    /**
     * The intent is replaced first so that `init` reads the new URL and title.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        init();
    }

    /**
     * Passes the activity's resume to the `WebView`, matching the pause below.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (binding != null) {
            binding.webView.onResume();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (binding != null) {
            binding.webView.onPause();
        }
    }

    /**
     * `super.onDestroy()` runs first, letting the base class dismiss the loading dialog. The
     * tracker and both clients then drop their references to this activity, and finally the
     * `WebView` is torn down.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        BlockDialogManager.getInstance().removeListener(this);
        if (loadTimer != null) {
            loadTimer.activity = null;
        }
        if (webViewBridge != null) {
            webViewBridge.listener = null;
        }
        if (webChromeClient != null) {
            webChromeClient.listener = null;
        }

        if (binding == null) {
            return;
        }
        UIHelper.fixWebViewLeak(binding.webView, binding.refreshLayout, jsInterface);
    }

    @Override
    public final void onDismissed() {
        finish();
    }

    @Override
    public final void onPageFinished2(String url) {
        loadTimer.reportPageShown();
    }

    @Override
    public final void onPageStarted2(String url) {
        loadTimer.reportFirstTrack();
    }

    /**
     * Shows the no-network state when the device is offline, and the load-failed state otherwise.
     */
    @Override
    public final void onError(WebError error) {
        String errorMsg = error.toString();
        if (binding == null) {
            return;
        }
        if (!DimensionUtils.isNetworkAvailable(this)) {
            binding.emptyView.showNoNetWork();
        } else {
            binding.emptyView.showLoadFail();
        }
    }

    @Override
    public final void onEventLogged() {
        loadTimer.reportLoadFinish();
    }

    /**
     * Bridge callbacks are posted with `runOnUiThread`, which runs them immediately when already
     * on the main thread and queues them otherwise.
     */
    @Override
    public final void onJumpPersonDetail(String uid) {
        runOnUiThread(new androidx.constraintlayout.motion.widget.ActivityPageTasks(4, uid, this));

    }

    @Override
    public final void onClosePager() {
        runOnUiThread(this::finish);
    }

    /**
     * Opens another copy of this screen, using the URL as both the target and the title.
     */
    @Override
    public final void onEnterEventDetails(String url) {
        runOnUiThread(() -> {
            Intent intent = new Intent(this, ActivityPageActivity.class);
            intent.putExtra("target_url", url);
            intent.putExtra("target_title", url);
            startActivity(intent);
        });
    }

    @Override
    public final void onJumpMain() {
        runOnUiThread(new NavigateHomeTask(this));
    }

    @Override
    public final void onJumpMessage(String chatId) {
        runOnUiThread(new com.facebook.OpenChatTask(6, chatId, this));
    }

    @Override
    public final void onJumpOnlineUser() {
        runOnUiThread(new NavigateHomeFallbackTask(this));
    }

    /**
     * Shows both the empty view and the refresh image. It checks `binding` because the posted task
     * may run after the activity is destroyed.
     */
    @Override
    public final void onLoadError() {
        runOnUiThread(() -> {
            if (binding != null) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.emptyImage.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Needs `init` to have created `loadTimer` and `binding`. The start time comes from
     * `System.nanoTime()` and is stored right after the load begins.
     */
    public final void loadPage() throws Exception {
        String url = ActivityUtils.buildWebUrl(targetUrl);
        binding.webView.loadUrl(url);
        loadTimer.startTime = System.nanoTime();
    }
}
