/*
 * Exposes page actions to the WebView's JavaScript: each annotated method forwards to the current
 * ActivityPageListener, and logEvent first parses a key:value string and sends it as an analytics
 * event. After destroy clears the listener, every call becomes a no-op except logEvent, which
 * still sends its event.
 */
package activitypage;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import account.SessionManager;
import analytics.EventLogger;
import params.EventParams;
import webview.Destroyable;

import java.util.HashMap;

public final class JsBridge implements Destroyable
{
    public ActivityPageListener listener;

    // 构造函数，内传入接口对象（写入成员变量）
    public JsBridge(ActivityPageListener listener)
    {
        this.listener = listener; // 记录对象方便调用
    }

    /**
     * JavaScript-interface methods are invoked on a WebView background thread, not the UI thread,
     * so listener implementations must switch threads before touching views.
     */
    @JavascriptInterface
    public void closePager()
    {
        if (this.listener != null)
            this.listener.onClosePager();
    }

    @Override
    public final void destroy()
    {
        this.listener = null;
    }

    @JavascriptInterface
    public void enterEventDetails(String url)
    {
        if (this.listener != null)
            this.listener.onEnterEventDetails(url);
    }

    @JavascriptInterface
    public void jumpMain()
    {
        if (this.listener != null)
            this.listener.onJumpMain();
    }

    @JavascriptInterface
    public void jumpMessage(String uiName)
    {
        if (this.listener != null)
            this.listener.onJumpMessage(uiName);
    }

    @JavascriptInterface
    public void jumpOnlineUser()
    {
        if (this.listener != null)
            this.listener.onJumpOnlineUser();
    }

    @JavascriptInterface
    public void jumpPersonDetail(String userId)
    {
        // Ids that SessionManager.isAnchorId rejects are dropped before the listener is even
        // checked.
        if(!SessionManager.isAnchorId(userId))
            return;
        if (this.listener != null)
        {
            this.listener.onJumpPersonDetail(userId);
        }
    }

    @JavascriptInterface
    public void loadError()
    {
        if (this.listener != null)
            this.listener.onLoadError();
    }

    @JavascriptInterface
    public void logEvent(String name, String parameters)
    {
        HashMap<String, String> map = new HashMap();
        String[] params;
        int i;
        int j;
        try
        {
            if (!TextUtils.isEmpty(parameters))
            {
                params = parameters.split(";");
                if (params.length > 0)
                {
                    j = params.length;
                    i = 0;
                    while (i < j)
                    {
                        String[] pair = params[i].split(":");
                        if (pair.length == 2)
                        {
                            map.put(pair[0], pair[1]);
                        }
                        i++;
                    }
                }
            }
        } catch (Exception ignored)
        {
        }

        EventParams eventParams = EventLogger.createParams();
        eventParams.putAll(map);
        // Sent even when parameters are empty or parsing threw, with whatever pairs were collected
        // by then.
        EventLogger.sendEvent(name, eventParams);

        if (this.listener != null)
            this.listener.onEventLogged();
    }
}
