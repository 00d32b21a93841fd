/*
 * Forwards WebView page start, finish and error events to an optional PageListener and decides how
 * navigations are handled. Both shouldOverrideUrlLoading overloads route to shouldLoadUrl. It
 * loads http and https links in the same WebView and hands every other scheme to an external VIEW
 * intent. The legacy error overload returns early on API 23 and up, so only the request-based one
 * reports errors there.
 */
package webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanreto.livechat.utility.UIHelper;

import web.WebError;

public final class PageEventClient extends WebViewClient {

    public interface PageListener {

        void onPageStarted2(String url);

        void onPageFinished2(String url);

        void onError(WebError error);

    }

    /**
     * May be null; every callback checks it before forwarding.
     */
    public PageListener listener;

    public PageEventClient(PageListener listener) {
        this.listener = listener;

    }

    @Override
    public void onLoadResource(WebView view, String url) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (null != listener)
            listener.onPageFinished2(url);
    }

    @Override
    public void onPageStarted(WebView view, String path, Bitmap favicon) {
        super.onPageStarted(view, path, favicon);
        if (null != listener)
            listener.onPageStarted2(path);
    }

    /**
     * Returns true when the URL was handled here, so the WebView does not load it itself. It
     * returns false for a null URL, when no Activity can be found from the view, or when starting
     * the intent throws (for example, no app handles the scheme), letting the WebView proceed.
     */
    public static boolean shouldLoadUrl(WebView view, String url) {
        if (url == null)
            return false;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        }
        // Non-web schemes are handed to other apps
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // NEW_TASK lets the target start in its own task, and SINGLE_TOP avoids stacking a
            // duplicate if that activity is already on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Activity activity = UIHelper.getActivityFromView(view);
            if (activity == null)
                return false;
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldLoadUrl(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return shouldLoadUrl(view, url);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // A null or empty description becomes an empty string, so WebError always receives a
        // non-null message.
        if (null != listener)
            listener.onError(new WebError(error.getErrorCode(), TextUtils.isEmpty(error.getDescription()) ? "" : error.getDescription().toString()));
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return;
        if (null != listener)
            listener.onError(new WebError(errorCode, description));
    }
}
