/*
 * Full-screen WebView screen: onCreateView inflates the layout, configures the WebView and loads
 * the URL, plus an optional POST body, from the arguments. configureWebView wipes cache and
 * cookies, enables JavaScript and popups, and installs clients. These show alerts as dialogs, host
 * popup windows in windowContainer, keep http and https links in the view and hand other schemes
 * to Android intents. Back presses walk the page history first, and onDestroy detaches and
 * destroys the WebViews.
 */
package fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.BackPressHandler;
import com.lanreto.livechat.utility.UIHelper;

public class WebFragment extends Fragment implements BackPressHandler {
    public WebView webView;
    public byte[] postData;
    public String url;
    public View progressBar;

    public FrameLayout windowContainer;

    /**
     * Returns null here; a non-null object is exposed to popup windows under the JavaScript name
     * callback.
     */
    public Object getJsBridge() {
        return null;
    }

    /**
     * Accepts either a WebView, which is detached and destroyed, or a container whose direct
     * children are removed, destroying any WebView among them. Deeper descendants are not
     * searched.
     */
    public static void destroyWebViews(ViewGroup vg) {
        if (vg == null) return;
        if (vg instanceof WebView) {
            WebView w = (WebView) vg;
            ViewGroup parent = ((ViewGroup) w.getParent());
            if (parent != null) parent.removeView(w);
            w.removeAllViews();
            w.destroy();
        } else if (vg.getChildCount() > 0) {
            // Walks backwards so that removing a child does not shift the indexes still to visit.
            for (int i = vg.getChildCount(); i >= 0; i--) {
                View v = vg.getChildAt(i);
                if (v instanceof WebView) {
                    WebView w = (WebView) v;
                    if (w != null) {
                        ViewGroup parent = ((ViewGroup) w.getParent());
                        if (parent != null) parent.removeView(w);

                        w.removeAllViews();
                        w.destroy();
                    }
                } else if (v != null) {
                    ViewGroup parent = ((ViewGroup) v.getParent());
                    if (parent != null) parent.removeView(v);
                }
            }
        }
    }

    public final void loadPage(Bundle args) {
        if (args != null) {
            // With null args, the url and postData from an earlier call are reused.
            url = args.getString("EXTRA_URL");
            postData = args.getByteArray("extra_data");
        }

        // The bar is shown even when url is empty and nothing loads; onPageFinished hides it after
        // a load.
        progressBar.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            if (postData != null) {
                webView.postUrl(url, postData);
            } else {
                webView.loadUrl(url);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public final void configureWebView(WebView wv) {
        wv.clearCache(true);
        // CookieManager is process-wide, so this removes cookies for every WebView, including when
        // a popup is configured. On API 22 and up they are removed asynchronously and flushed;
        // older versions go through CookieSyncManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(wv.getContext());
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }

        wv.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);

        CookieManager.getInstance().setAcceptThirdPartyCookies(wv, true);

        wv.getSettings().setLoadsImagesAutomatically(true);

        // Overview mode with a wide viewport makes pages fit the screen width, with zoom controls
        // to enlarge them.
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setUseWideViewPort(true);

        wv.getSettings().setDefaultTextEncodingName("UTF-8");

        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // With multiple windows supported, window.open goes to onCreateWindow instead of replacing
        // the current page.
        wv.getSettings().setSupportMultipleWindows(true);
        //noinspection SetJavaScriptEnabled
        wv.getSettings().setJavaScriptEnabled(true);

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The dialog is non-cancelable, so the only exit is the OK button, whose listener
                // confirms result. Returning true tells the WebView that the app is handling the
                // alert.
                new AlertDialog.Builder(getActivity())
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, new JsConfirmListener(result))
                        .show();
                return true;
            }

            private WebView childWebView;
            @SuppressLint("JavascriptInterface")
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Only the latest popup is held in childWebView; an earlier one stays in
                // windowContainer until onDestroy.
                childWebView = new WebView(getContext());
                windowContainer.addView(childWebView);
                if(getJsBridge() != null) childWebView.addJavascriptInterface(getJsBridge(), "callback");

                configureWebView(childWebView);

                // The new view must be handed back through the transport and the message sent, or
                // the page's window.open gets no window.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(childWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                if(childWebView != null) windowContainer.removeView(childWebView);
            }
        });

        wv.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) return false;

                // http and https links load in this same view and return true. Other schemes are
                // parsed as intent URIs, and from API 22 android-app links are accepted too.
                if (url.startsWith("http://") || url.startsWith("https://"))
                    view.loadUrl(url);
                else {
                    int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                            ? Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME
                            : Intent.URI_INTENT_SCHEME;
                    Intent intent = null;

                    try {
                        intent = Intent.parseUri(url, flags);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Unparseable links return false, leaving the WebView to handle the URL
                    // itself.
                    if (intent == null) {
                        return false;
                    }

                    // Adding BROWSABLE and clearing component and selector means the intent can
                    // only reach activities that accept browsable links through normal resolution,
                    // not a component the page names.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);

                    try {
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // If no activity can take the intent, false lets the WebView try the URL
                        // itself.
                        return false;
                    }
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any failure while building the layout or WebView finishes the activity and returns an
        // empty view.
        try {
            View v = inflater.inflate(R.layout.webview_layout, null);
            progressBar = v.findViewById(R.id.progress_bar);

            webView = (WebView) v.findViewById(R.id.wv_content);
            windowContainer = v.findViewById(R.id.wv_window_container);
            configureWebView(webView);

            loadPage(getArguments());
            return v;
        } catch (Exception ignored) {
            if (UIHelper.isValidActivity(getActivity())) getActivity().finish();
            return new View(getContext());
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Returns true only when it went back in page history; otherwise the host handles the back
        // press.
        boolean ret = webView.canGoBack();
        if (ret) webView.goBack();
        return ret;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The main WebView is destroyed directly, while popups are destroyed as children of
        // windowContainer.
        destroyWebViews(webView);
        destroyWebViews(windowContainer);
    }
}
