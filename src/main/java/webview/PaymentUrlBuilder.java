/*
 * Builds a URL tagged for Android that carries the jid from SessionManager.getSelfJid(), the
 * current locale's language and fixed app identifiers, and configures a WebView to show such
 * pages. setupWebView turns on JavaScript, DOM storage, databases, file access, zoom and autoplay.
 * It then installs the given chrome and page clients and registers each map entry as a JavaScript
 * interface under its key.
 */
package webview;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.LocaleSetter;

import java.util.LinkedHashMap;

import account.SessionManager;

public final class PaymentUrlBuilder {

    public static String buildUrl(String path) throws Exception {
        // Parameters follow the fixed order plat, jid, lang, packageName, versionCode; lang is the
        // language code of LocaleSetter's current locale.
        return android.support.v4.media.SmallHelpers.builderOf(path, "?plat=android&jid=")
                .append(SessionManager.getSelfJid())
                .append("&lang=").append(LocaleSetter.getInstance().getLocale().getLanguage())
                .append("&packageName=com.lanreto.live.chat&versionCode=24")
                .toString();
    }

    @SuppressLint("JavascriptInterface")
    public static void setupWebView(WebView webView, LinkedHashMap<String, Destroyable> objects, ProgressWebChromeClient chromeClient, PageEventClient pageClient) {

        String value = DimensionUtils.TAG;


        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setBackgroundColor(webView.getContext().getResources().getColor(R.color.colorPrimaryDark));
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // A null client leaves whatever client the WebView already has in place.
        if (chromeClient != null)
            webView.setWebChromeClient(chromeClient);

        if (pageClient != null)
            webView.setWebViewClient(pageClient);

        // Each key becomes the global name the page's scripts use, and LinkedHashMap keeps
        // registration in insertion order; a null map registers nothing.
        if (objects != null) {
            for (String name : objects.keySet()) {
                webView.addJavascriptInterface(objects.get(name), name);

            }
        }


    }
}
