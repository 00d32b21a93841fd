/*
 * Runs a payment through a browser. pay may first show the user-info selection dialog, then
 * startOrderFlow sends a create-order request behind a modal progress dialog. openCustomTab opens
 * the returned pay URL in a custom tab and registers an ActivityResumeWatcher. That watcher sends
 * the confirm request when the user comes back to the same activity. If the tab fails,
 * ChromeTabCallback falls back to chooseAppAndLaunch or launchBrowserWithPackage. Each new flow
 * and release dispose the pending order request and unregister the session's watcher, so at most
 * one of each is live at a time.
 */
package app.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentOrderResponse;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.billing.ui.intent.BrowserPaymentActivity;
import com.lanreto.livechat.module.billing.ui.intent.UpiPayFragment;
import com.lanreto.livechat.module.billing.util.RechargeResultManager;
import com.lanreto.livechat.ui.widgets.BillingProgressDialog;
import com.lanreto.livechat.utility.customtabs.CustomTabLauncher;

import analytics.EventLogger;
import androidx.core.app.BundleCompat;
import app.callback.DispatchCallback;
import app.billing.ChannelHost;
import app.eventstore.TransportTask;
import app.payment.intent.PaymentIntentHelper;
import customtab.TabLaunchIntent;
import customtab.ToolbarColorParams;
import order.OrderSuccessCallback;
import params.EventParams;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;

public final class BrowserPaymentHandler extends ChannelBase {
	public LambdaObserver orderSubscription;
	public BrowserSession session;

    public BrowserPaymentHandler(Context ctx, ChannelHost host) {
        super(ctx, host);
    }

    @Override
    public final void pay(final Context context, final SkuItem skuItem, DispatchCallback payCallback) {
        // A null SKU or one with an empty product id goes to the host's unavailable message
        // instead of any request.
        if (isValidSku(skuItem)) {
            // When the channel has a user-info message, the order starts only after the user
            // confirms the dialog; BrowserConfirmListener then calls startOrderFlow.
            if (needsUserInfo()) {
            	showSelectionDialog(skuItem, new BrowserConfirmListener(this, skuItem));
            } else {
                startOrderFlow(skuItem);
            }
        } else {
        	reportError(skuItem, "invalid skuItem");
        }
    }

    public final void startOrderFlow(final SkuItem item) {
        // Disposing the previous subscription keeps repeated taps from leaving several
        // create-order requests live.
        final LambdaObserver subscription = this.orderSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        // A watcher left from an earlier custom tab is removed so a later resume cannot confirm
        // the old order.
        final BrowserSession session = this.session;
        if (session != null) {
            final ActivityResumeWatcher lsn = session.lifecycleWatcher;
            if (lsn != null) {
                MiApp.instance.unregisterActivityLifecycleCallbacks(lsn);
            }
        }

        // The progress dialog is reused across calls until dismissLoading clears it.
        if (loadingDialog == null) {
            loadingDialog = new BillingProgressDialog(this.context);
        }
        final BillingProgressDialog dlg = loadingDialog;
        final Dialog dialog = dlg.dialog;
        // The dialog is made non-cancelable while the order is created; show errors are swallowed
        // so the request is still sent without the dialog.
        if (dialog != null) {
            try {
                if (!dialog.isShowing()) {
                    dialog.setCancelable(false);
                    dialog.show();
                    dlg.adjustWindow();
                }
            } catch (Exception ignored) {
            }
        }

        final Bundle extras = this.buildPurchaseBundle(item, null);
        // The flow has no lifecycle binding; the subscription is kept so the next call or release
        // can dispose it.
        orderSubscription =	ChannelBase.createOrderFlow(extras, null, new OrderSuccessCallback(this, extras, item), new TransportTask(2, this, item, extras));
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final ChannelBase clone() {
        final BrowserPaymentHandler c = new BrowserPaymentHandler(context, host);

        // setChannel runs first and then the source extras are copied over, so keys in the source
        // extras win over the channel keys. Session, subscription, loading dialog, option and
        // launchSource are not copied.
        c.setChannel(channel);
        c.extras.putAll(extras);
        c.fragmentManager = fragmentManager;
        return c;
    }

    @Override
    public final void release() {
        super.release();
        // super.release clears the fragment manager and dismisses the loading dialog before the
        // order request and resume watcher are torn down.
        final LambdaObserver ss = this.orderSubscription;
        if (ss != null) {
            ss.dispose();
        }

        final BrowserSession session = this.session;
        if (session != null) {
            final ActivityResumeWatcher lsn = session.lifecycleWatcher;
            if (lsn != null) {
                MiApp.instance.unregisterActivityLifecycleCallbacks(lsn);
            }
        }
    }

    @Override
    public final String getType() {
        return "BROWSER";
    }

    public final void openCustomTab(SkuItem skuItem, VCProto$PaymentOrderResponse response, BrowserFallback fallback) {
        final Bundle data = PaymentIntentHelper.buildExtras(this.buildPurchaseBundle(skuItem, null), response, null);
        // The cast requires the handler to have been built with an Activity context; any other
        // Context throws ClassCastException here.
        final Activity ctx = (Activity)context;

        // session tracking
        final BrowserSession session = new BrowserSession(ctx, data);
        // A new session replaces the previous one, and its extras bundle is the same object later
        // given to ChromeTabCallback.
        this.session = session;

        // The watcher is stored on the session before registration so that startOrderFlow, release
        // and ChromeTabCallback can unregister it through the session.
        MiApp.instance.registerActivityLifecycleCallbacks(session.lifecycleWatcher = new ActivityResumeWatcher(session));

        final Intent custom = new Intent("android.intent.action.VIEW");
        final ToolbarColorParams cctb = new ToolbarColorParams();
        cctb.toolbarColor = Color.WHITE;

        custom.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON",
        	BitmapFactory.decodeResource(MiApp.instance.getResources(), R.drawable.ic_bar_back));
        // The custom tabs protocol recognises an intent as a custom tab only if the session extra
        // is present, so a null binder is put in when no session was attached.
        if (!custom.hasExtra("android.support.customtabs.extra.SESSION")) {
            final Bundle localInstrSet = new Bundle();
            BundleCompat.putBinder(localInstrSet, "android.support.customtabs.extra.SESSION", null);
            custom.putExtras(localInstrSet);
        }

        custom.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        final Integer toolbarColor = cctb.toolbarColor;
        final Bundle colorExtras = new Bundle();
        if (toolbarColor != null) {
            colorExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        custom.putExtras(colorExtras);
        custom.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        final CustomTabLauncher.Callback callback = new ChromeTabCallback(this, data, skuItem, response, fallback);
        final TabLaunchIntent intent = new TabLaunchIntent(custom);
        final String productId = skuItem.getProductId();
        final String payInfo = response.payInfo;

        // The pay URL comes from the create-order response; the callback takes over if the tab
        // cannot be opened.
        CustomTabLauncher.launch(ctx, intent, Uri.parse(payInfo), callback, data, productId);
    }

    /**
     * Tracks one browser payment: the activity that launched it and the purchase extras used for
     * the confirm request and the result.
     */
    public static final class BrowserSession {
        public ActivityResumeWatcher lifecycleWatcher;
        public final String activityName;
        public final Bundle extras;

        public BrowserSession(Activity activity, Bundle extras) {
            super();
            this.activityName = activity.getClass().getSimpleName();
            this.extras = extras;
        }

        /**
         * Writes the result and message into the shared extras bundle, so later readers of that
         * bundle see them too, then broadcasts the bundle to recharge result listeners.
         */
        public final void onResult(String result, String message) {
            final Bundle bundle = this.extras;
            bundle.putString("extra_result", result);
            bundle.putString("extra_msg", message);
            RechargeResultManager.getInstance().getClass();
            RechargeResultManager.sendRechargeResult(bundle);
        }
    }

    public interface FallbackCallback {
    }

    public final boolean chooseAppAndLaunch(ArrayList availableApps, SkuItem skuItem, VCProto$PaymentOrderResponse response) {
        // A package listed in the channel's intent config and present among the installed apps is
        // launched directly, with no picker.
        final String preferred = findSupportedPackage(availableApps);
        if (!TextUtils.isEmpty(preferred)) {
            launchBrowserWithPackage(preferred, skuItem, response, true);
            return true;
        }

        // The fragment manager is taken from the context only when it is missing and the context
        // is a MiVideoChatActivity.
        if (fragmentManager == null) {
            final Context context = this.context;
            if (context instanceof MiVideoChatActivity) {
                fragmentManager = ((MiVideoChatActivity)context).getSupportFragmentManager();
            }
        }

        if (fragmentManager != null) {
            // The picker gets its own copy of the app list, and showing it is logged with the
            // handler extras and the SKU.
            UpiPayFragment.newInstance(new ArrayList<>(availableApps), this, skuItem, channel.payUrl, response)
                    .show(fragmentManager, UpiPayFragment.class.getSimpleName());

            final String productId = skuItem.getProductId();
            final EventParams androidParams = EventLogger.createParams();
            androidParams.putAll(EventLogger.bundleParams(extras));
            androidParams.put("sku", productId);
            EventLogger.sendEvent("event_payment_choose_app_page_show", androidParams);
            return true;
        }
        // false tells the caller that neither a direct launch nor the picker was possible.
        return false;
    }

	public final void launchBrowserWithPackage(String packageName, SkuItem skuItem, VCProto$PaymentOrderResponse response, boolean custom) {
        // The chosen package is written into the purchase bundle as package_name; the custom flag
        // only goes to the event log.
        final Bundle bundle = this.buildPurchaseBundle(skuItem, packageName);
        final String productId = skuItem.getProductId();
        EventLogger.logPaymentBrowserLaunch(bundle, productId, "browser", custom);

        final Context context = this.context;
        final Intent intent = new Intent(context, BrowserPaymentActivity.class);
        intent.putExtra("extra_data", bundle);
        intent.putExtra("extra_create_order_resp", response);
        // BrowserPaymentActivity receives the purchase bundle and the create-order response and
        // carries on the payment from there.
        context.startActivity(intent);
    }
}
