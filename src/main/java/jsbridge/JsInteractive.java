/*
 * Object exposed to page script: each script-callable method forwards to the host, and destroy
 * drops the host so that later calls do nothing or return null.
 */
package jsbridge;

import android.util.ArrayMap;
import android.webkit.JavascriptInterface;

import webview.Destroyable;

/**
 * The page script's bridge ("jsInteractive"): asks for the page title, asks to close, reports page
 * events (params as "key:value;key:value").
 */
public final class JsInteractive implements Destroyable {
    /**
     * Null after destroy; every method checks it before use.
     */
    public WebPageHost host;

    public JsInteractive(WebPageHost host) {
        this.host = host;
    }

    /**
     * WebView calls these methods on its own background thread, not the main thread.
     */
    @JavascriptInterface
    public String getTitle() {
        return host != null ? host.getPageTitle() : null;
    }

    @JavascriptInterface
    public void closePage() {
        if (host != null) {
            host.onCloseRequested();
        }
    }

    @JavascriptInterface
    public void pageEvent(String name, String params) {
        // For example "a:1;b:2" gives {a=1, b=2}.
        ArrayMap<String, String> map = new ArrayMap<>();
        if (params != null) {
            for (String pair : params.split(";")) {
                String[] kv = pair.split(":");
                // Pairs without exactly one colon, such as "t:1:2" or "x", are dropped, and a
                // repeated key keeps its last value.
                if (kv.length == 2) {
                    map.put(kv[0], kv[1]);
                }
            }
        }
        if (host != null) {
            host.onPageEvent(name, map);
        }
    }

    @Override
    public final void destroy() {
        // With the host dropped, page script can no longer reach the screen.
        host = null;
    }
}
