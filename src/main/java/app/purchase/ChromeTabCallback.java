/*
 * Handles a failed custom tab launch for a browser payment. With exactly one candidate package it
 * opens the pay URL in that app directly and keeps the resume watcher registered, so the confirm
 * on return still happens. Otherwise it unregisters the watcher and, when a fallback is given,
 * looks for installed payment apps to hand to the app picker, or shows the redirect text and logs
 * that no app is installed.
 */
package app.purchase;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentOrderResponse;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.utility.customtabs.CustomTabLauncher;

import analytics.EventLogger;
import app.billing.PaymentController;

import java.util.ArrayList;

public final class ChromeTabCallback implements CustomTabLauncher.Callback {
	public final BrowserPaymentHandler handler;
	public final Bundle extras;
	public final SkuItem item;
	public final VCProto$PaymentOrderResponse response;
	public final BrowserPaymentHandler.FallbackCallback fallback;

    public ChromeTabCallback(BrowserPaymentHandler handler, Bundle extras, SkuItem item, VCProto$PaymentOrderResponse response, BrowserFallback fallback) {
        super();
        this.handler = handler;
        this.extras = extras;
        this.item = item;
        this.response = response;
        this.fallback = fallback;
    }

    @Override
    public final void onCustomTabFailed(Activity context) {
    	ArrayList packageNames = CustomTabLauncher.queryInstalledPackages(context);
        final int candidates = packageNames.size();
        final VCProto$PaymentOrderResponse response = this.response;
        final SkuItem item = this.item;
        final BrowserPaymentHandler handler = this.handler;

        // The extras are the same bundle as the session's, so the package_name written here also
        // goes out with the confirm request.
        if (candidates == 1) {
        	final Bundle bundle = this.extras;
            final String eventPage = (String) packageNames.get(0);
            bundle.putString("package_name", eventPage);
            EventLogger.logPaymentBrowserLaunch(bundle, item.getProductId(), "ChromeTab callback", true);

            // The VIEW intent is pinned to the single found package so no chooser appears; a start
            // failure goes to the host as unavailable.
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(response.payInfo));
            intent.setPackage((String) packageNames.get(0));
            try {
                handler.context.startActivity(intent);
            } catch (Exception e) {
                ((PaymentController) handler.host).showUnavailable("can not startActivity", e.toString());
            }

            return;
        }

        // From here on, any retry happens outside the original tab flow, so the resume watcher is
        // removed.
        final BrowserPaymentHandler.BrowserSession s = handler.session;
        if (s != null) {
            final ActivityResumeWatcher lsn = s.lifecycleWatcher;
            if (lsn != null) {
                MiApp.instance.unregisterActivityLifecycleCallbacks(lsn);
            }
        }

        final BrowserPaymentHandler.FallbackCallback fb = fallback;
        if (fb != null) {
            final BrowserPaymentHandler h = ((BrowserFallback)fb).browserHandler;
            // The list found for the tab is replaced by the installed apps in the channel's
            // preferred category order.
            packageNames = h.resolveInstalledApps(h.context);
            // With no payment app installed, the optional redirect text is shown as a toast and
            // the failure is logged.
            if (packageNames == null || packageNames.isEmpty()) {
            	String redirectUrl = h.getRedirectUrl();
                if (!TextUtils.isEmpty(redirectUrl)) {
                    Toast.makeText(MiApp.instance, redirectUrl, Toast.LENGTH_SHORT).show();
                }
                EventLogger.logPaymentNotInstalledApp(h.extras, item.getProductId());
                return;
            }

            // chooseAppAndLaunch returns false only when it could neither launch a preferred
            // package nor show the picker.
            if (!h.chooseAppAndLaunch(packageNames, item, response)) {
            	((PaymentController) h.host).showUnavailable("fragment manager null", null);
            }
        } else {
            // Without a fallback no app lookup is tried; the user only sees the optional redirect
            // text.
            String redirectUrl = handler.getRedirectUrl();
            if (!TextUtils.isEmpty(redirectUrl)) {
                Toast.makeText(MiApp.instance, redirectUrl, Toast.LENGTH_SHORT).show();
            }
            EventLogger.logPaymentNotInstalledApp(handler.extras, item.getProductId());
        }
    }
}
