/*
 * init reads the url from the session's main info, registers a JsInteractive under jsInteractive
 * and sets up the web view with it. It then shows loading and sends the token request, bound to
 * the activity's lifetime, whose result and error both go to handlers with case 24. getPageTitle
 * hands the token to the page, onCloseRequested finishes, and onDestroy releases every registered
 * bridge.
 */
package com.lanreto.livechat.module.paymenthistory;

import android.util.ArrayMap;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;

import java.util.LinkedHashMap;

import account.SessionManager;
import app.callbacks.ResultDispatcher;
import app.databinding.BillingWebBinding;
import app.remote.HistoryMapper;
import app.remote.RemoteRequests;
import app.remote.RequestHelper;
import app.remote.RequestParams;
import di.components.DispatchingCallback;
import jsbridge.JsInteractive;
import jsbridge.WebPageHost;
import webview.Destroyable;
import webview.PaymentUrlBuilder;

/**
 * The payment history page (the "Payment history" row of the mine tab): a web page at the main
 * info's history url. The page is loaded once the payment_history_token request answers (with its
 * token; a failed request loads it without one), and reads the token through the jsInteractive
 * bridge.
 */
public final class PaymentHistoryActivity extends MiVideoChatActivity<BillingWebBinding> implements WebPageHost {
    public static final int requestCode = 0;

    /**
     * Maps bridge names to objects; the same map goes to setupWebView and is walked in onDestroy.
     */
    public final LinkedHashMap<String, Destroyable> interactives = new LinkedHashMap<>();
    /** The history page's url, from the main info. */
    public String url;
    /** The payment_history_token answer; empty until it arrives or when it failed. */
    public String token = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_payment_history;
    }

    @Override
    public final void init() {
        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
        // Without main info the url stays null.
        url = mainInfo != null ? mainInfo.policyUrl : null;
        interactives.put("jsInteractive", new JsInteractive(this));
        PaymentUrlBuilder.setupWebView(binding.webView, interactives, null, null);
        setLoading(true);
        RequestHelper.subscribe(RemoteRequests.fetchWith("payment_history_token", new HistoryMapper(new RequestParams(), 0)),
                bindUntilDestroy(), new ResultDispatcher(this, 24), new DispatchingCallback(this, 24));
    }

    @Override
    public final String getPageTitle() {
        // Answers with the token, so before the answer or after a failure the page gets an empty
        // string.
        return token;
    }

    @Override
    public final void onCloseRequested() {
        finish();
    }

    @Override
    public final void onPageEvent(String name, ArrayMap params) {
    }

    @Override
    public void onDestroy() {
        // Bridges are destroyed before super.onDestroy, in the order they were added.
        for (Destroyable interactive : interactives.values()) {
            interactive.destroy();
        }
        super.onDestroy();
    }
}
