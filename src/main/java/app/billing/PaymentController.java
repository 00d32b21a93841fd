/*
 * Builds one payment channel template per channel code, initializes them, and pre-requests the
 * server channel list through the shared user cache. For a SKU, startPayment either falls back to
 * the GOOGLEPAY template, waits for the channel list behind a loading dialog by subscribing to
 * selectionSubject, or matches the server channels against the templates and then shows a selector
 * or pays directly. The disposables list and loadingDialog are shared with CancelHandler and
 * cancelPending, which tear down a pending wait. destroy completes selectionSubject last, after
 * which ChannelCallback calls cancelPending instead of emitting.
 */
package app.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableObserveOn;

import app.purchase.BrowserPaymentHandler;
import app.purchase.ChannelBase;
import app.purchase.GooglePayChannel;
import app.purchase.IntentChannel;
import app.purchase.WebViewChannel;
import app.purchase2.PurchaseHost;

import app.payment.intent.PaymentIntentResolver;
import app.config2.ConfigurationStore;

import com.facebook.StreamSteps;
import com.facebook.StreamChecks;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PayInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannel;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.billing.ui.intent.RewardOption;
import com.lanreto.livechat.module.billing.ui.intent.SelectPaymentFragment;
import com.lanreto.livechat.ui.widgets.BillingProgressDialog;
import com.lanreto.livechat.utility.UIHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import analytics.EventLogger;
import cache.CurrentUserCache;
import consumers.IndexedConsumer;
import account.SessionManager;
import purchase.AnalyticsEvent;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableDetach;

/**
 * Chooses a payment channel for a SKU and starts the purchase.
 */
public final class PaymentController implements ChannelHost, PurchaseHost {
    /**
     * Emitted into selectionSubject by ChannelCallback when a channel request finishes, carrying
     * the SKU that started the wait.
     */
    public static final class ChannelEvent {
        public int state = 0;       // set to 1 once channels have been loaded
        public SkuItem sku = null;
    }

    /**
     * Templates keyed by channel code; startPayment pays with clones of these, while
     * payWithGooglePay uses the GOOGLEPAY template itself.
     */
    public final ArrayMap channelMap = new ArrayMap();
    /**
     * Every matched clone is appended here on each startPayment that reaches matching, and destroy
     * releases each entry.
     */
    public final ArrayList availableChannels = new ArrayList();
    /**
     * Subscriptions waiting for the channel list; cancelPending and CancelHandler dispose and
     * empty it.
     */
    public final ArrayList disposables = new ArrayList();
    /**
     * A PublishSubject delivers only to observers subscribed at emission time, so startPayment
     * subscribes before issuing the request whose callback emits.
     */
    public final PublishSubject<ChannelEvent> selectionSubject = PublishSubject.create();
    public Context context;
    public final FragmentManager fragmentManager;
    /**
     * Created lazily on the first wait and reused until cancelPending sets it back to null.
     */
    public BillingProgressDialog loadingDialog;
    public SkuItem selectedSku;
    public CurrentUserCache billingManager;

    /** Params for constructing PaymentController */
    public static final class Params {
        public Context context;
        public FragmentManager fragmentManager;
        public PurchaseCallback listener;
        public AnalyticsEvent extras;
    }

    /**
     * Channel extras are merged before initialize runs, so each channel starts with the caller's
     * analytics bundle.
     */
    public PaymentController(Params p) {
        context = p.context;

        PurchaseCallback listener = p.listener;
        final PurchaseCallback l = listener;
        fragmentManager = p.fragmentManager;

        // Only the GOOGLEPAY channel is given the purchase listener; it receives this controller
        // in two argument positions.
        GooglePayChannel gp = new GooglePayChannel(context, this, l, this);
        mergeChannelParams(gp, p); channelMap.put("GOOGLEPAY", gp);
        BrowserPaymentHandler browser = new BrowserPaymentHandler(context, this);
        mergeChannelParams(browser, p); channelMap.put("BROWSER", browser);
        IntentChannel ic = new IntentChannel(context, this);
        mergeChannelParams(ic, p); channelMap.put("INTENT", ic);
        WebViewChannel wv = new WebViewChannel(context, this);
        mergeChannelParams(wv, p); channelMap.put("WEBVIEW", wv);

        // Initializes each registered template once all four are in the map.
        for (String k : (Set<String>) channelMap.keySet()) {
            ChannelBase ch = (ChannelBase) channelMap.get(k);
            if (ch != null) ch.initialize();
        }

        billingManager = CurrentUserCache.getInstance();
        // Request with no callback, so the cache may already hold a usable response by the first
        // startPayment.
        billingManager.requestChannels(null, ConfigurationStore.getInstance().readString("gp_currency"));
        selectionSubject.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Copies every entry of the extras bundle into the channel's own extras; with null extras the
     * channel keeps what it has.
     */
    public static void mergeChannelParams(ChannelBase ch, Params p) {
        AnalyticsEvent ev = p.extras;
        if (ev != null)
            ch.extras.putAll(ev.bundle);
    }

    /**
     * Only GOOGLEPAY gets its own icon; every other code, known or not, uses the placeholder.
     * rewardCoins is the PayInfo type minus the SKU count, e.g. 120 − 100 = 20, and stays unset
     * when payInfo is null. Callers pass the channel clone's hashCode as feeAmount.
     */
    public static RewardOption buildChannelItem(VCProto$PayInfo payInfo, VCProto$PaymentChannel ch, SkuItem sku, int feeAmount) {
        RewardOption item = new RewardOption();
        String key = ch.channelCode;
        int icon;
        switch (key) {
            case "GOOGLEPAY": icon = R.drawable.google_icon; break;
            case "BROWSER":   icon = R.drawable.ic_payment_placeholder; break;
            case "INTENT":    icon = R.drawable.ic_payment_placeholder; break;
            case "WEBVIEW":   icon = R.drawable.ic_payment_placeholder; break;
            default:          icon = R.drawable.ic_payment_placeholder; break;
        }
        item.type = icon;
        item.label = ch.payUrl;
        if (payInfo != null)
            item.rewardCoins = payInfo.type - sku.getCounts();
        item.productKey = feeAmount;
        return item;
    }

    /**
     * Starts a payment for the given SKU, loading the channel list first if needed.
     */
    public final void startPayment(SkuItem sku) {
        // Stored first because the matching loop below reads selectedSku, not the parameter.
        selectedSku = sku;
        boolean channelEnabled = false;
        SessionManager sm = SessionManager.getInstance();
        // A missing mainInfo counts as disabled and leads to the GOOGLEPAY fallback.
        if (sm.mainInfo != null) {
            channelEnabled = sm.mainInfo.enableFeatureB;
        }
        if (!channelEnabled) {
            EventLogger.logPaymentChannelShowFailed("channel disabled", null);
            payWithGooglePay(sku, "channel disabled");
            return;
        }

        CurrentUserCache ucm = billingManager;
        boolean needRequest = true;
        // Only a cached response with resultCode 1 is usable; anything else, including no
        // response, triggers a fresh request.
        if (ucm.response != null && ucm.response.resultCode == 1) {
            needRequest = false;
        }
        if (needRequest) {
            EventLogger.logPaymentChannelShowFailed("invalidPaymentChannel", null);

            // The dialog and its cancel listener are built together once, so a cancel always
            // reaches this controller's disposables.
            if (loadingDialog == null) {
                loadingDialog = new BillingProgressDialog(context);
                CancelHandler cancelListener = new CancelHandler(this);
                if (loadingDialog.dialog != null)
                    loadingDialog.dialog.setOnCancelListener(cancelListener);
            }
            BillingProgressDialog progress = loadingDialog;
            Dialog dialog = progress.dialog;
            if (dialog != null) {
                // Exceptions from showing the dialog are swallowed so the channel request below
                // still goes out.
                try {
                    if (!dialog.isShowing()) {
                        dialog.setCancelable(true);
                        dialog.show();
                        progress.adjustWindow();
                    }
                } catch (Exception e) {}
            }

            // Wait for the channel list to load, then continue with the selected SKU.
            {
                // The filtered, detached stream is observed on the main thread, and its disposable
                // is kept in disposables so a cancel or cancelPending can drop the wait.
                StreamChecks filter = new StreamChecks(13);
                IndexedConsumer onSelected = new IndexedConsumer(2, this, sku);
                Observable observed = new ObservableFilter<>(selectionSubject, filter).observeOn(AndroidSchedulers.mainThread());
                Disposable d = new ObservableDetach<>(observed).subscribe(onSelected, new StreamSteps(10), Functions.EMPTY_ACTION);
                disposables.add(d);
                String curr = ConfigurationStore.getInstance().readString("gp_currency");
                ChannelCallback cb = new ChannelCallback(this, sku);
                // ChannelCallback emits the event for this SKU, or calls cancelPending if
                // selectionSubject has already completed.
                billingManager.requestChannels(cb, curr);
            }
            // Nothing is paid here; the purchase continues only through the subscriber when the
            // event arrives.
            return;
        }

        // Match the server channel list against the locally configured channels
        ArrayList<ChannelBase> writeback = new ArrayList<>();
        boolean paymentChannelNotAvailable = true;
        CurrentUserCache u = billingManager;
        if (u.response != null && u.response.resultCode == 1) {
            paymentChannelNotAvailable = false;
        }
        if (!paymentChannelNotAvailable) {
            // Only server channels whose code has a template are used, and each is cloned so the
            // template in channelMap stays unchanged.
            for (VCProto$PaymentChannel ch : u.response.channels) {
                String key = ch.channelCode;
                ChannelBase tpl = (ChannelBase) channelMap.get(key);
                if (tpl == null) continue;
                ChannelBase pc = tpl.clone();
                // A GOOGLEPAY clone is accepted without checking payInfos and is built with a null
                // PayInfo, so its rewardCoins stays unset.
                if (TextUtils.equals(pc.getType(), "GOOGLEPAY")) {
                    pc.option = buildChannelItem(null, ch, this.selectedSku, pc.hashCode());
                    pc.setChannel(ch);
                    writeback.add(pc);
                    availableChannels.add(pc);
                    continue;
                }
                // Other channels are kept only when a PayInfo name equals the SKU's product id,
                // and only the first match counts: for names "a", "b" and product id "b", the
                // second is used and the loop stops.
                if (ch.payInfos != null) {
                    for (VCProto$PayInfo info : ch.payInfos) {
                        SkuItem sku2 = this.selectedSku;
                        if (!TextUtils.equals(info.name, sku2.getProductId())) continue;
                        pc.option = buildChannelItem(info, ch, sku2, pc.hashCode());
                        pc.setChannel(ch);
                        writeback.add(pc);
                        availableChannels.add(pc);
                        break;
                    }
                }
            }
        }

        // Drop channels that need an installed app when none can handle them
        Iterator<ChannelBase> it = writeback.iterator();
        // Only enabled channels are checked; those for which the resolver returns null or an empty
        // list are dropped from writeback, though they remain in availableChannels.
        while (it.hasNext()) {
            ChannelBase ch = it.next();
            if (ch != null) {
                VCProto$PaymentChannel info = ch.channel;
                if (info != null && info.enabled) {
                    Context appContext = MiApp.instance.getApplicationContext();
                    String simpleName = PaymentController.class.getSimpleName();
                    ArrayList resolvedIntents = PaymentIntentResolver.resolveSupportedPackages(appContext, info, simpleName);
                    if (resolvedIntents == null || resolvedIntents.isEmpty()) {
                        it.remove();
                    }
                }
            }
        }

        // An empty result falls back to GOOGLEPAY. Otherwise a selector is shown for two or more
        // channels or for a single channel whose sortOrder is 1; a single channel with sortOrder 0
        // is paid directly.
        if (!writeback.isEmpty()) {
            // A single channel is launched directly unless its display mode is 1
            boolean showSelector = writeback.size() > 1 ||
                (writeback.get(0).channel != null && writeback.get(0).channel.sortOrder == 1);
            if (showSelector) {
                int initIdx = SelectPaymentFragment.DEFAULT_INDEX;
                Bundle args = new Bundle();
                SelectPaymentFragment fragment = new SelectPaymentFragment();
                fragment.setArguments(args);
                // The selector gets the filtered list and the SKU passed in.
                fragment.products = writeback;
                fragment.sku = sku;
                FragmentManager fm = fragmentManager;
                fragment.show(fm, SelectPaymentFragment.class.getSimpleName());
            } else {
                ChannelBase ch = (ChannelBase) writeback.get(0);
                Context ctx = context;
                FragmentManager fm = fragmentManager;
                // The clone needs the fragment manager before pay is called.
                ch.fragmentManager = fm;
                ch.pay(ctx, sku, null);
                EventLogger.logDirectLaunchPayment(
                        sku.getProductId(), "displaymode 0", ch.extras);
            }
        } else {
            payWithGooglePay(sku, "no availableChannels");
        }
    }

    /**
     * Pays with the GOOGLEPAY template directly, not a clone; without that template only the
     * failure is logged and the toast shown.
     */
    public final void payWithGooglePay(SkuItem sku, String reason) {
        ChannelBase ch = (ChannelBase) channelMap.get("GOOGLEPAY");
        if (ch != null) {
            ch.pay(context, sku, null);
            EventLogger.logDirectLaunchPayment(
                    sku.getProductId(), reason, ch.extras);
        } else {
            showUnavailable("googlePay not found", null);
        }
    }

    /**
     * Disposes and empties the pending subscriptions, dismisses the dialog if it is showing, and
     * nulls it so the next wait builds a new dialog and cancel listener.
     */
    public final void cancelPending() {
        ArrayList disposables = this.disposables;
        Iterator it = disposables.iterator();
        while (it.hasNext()) {
            Disposable d = (Disposable) it.next();
            d.dispose();
        }
        disposables.clear();
        BillingProgressDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && loadingDialog.dialog != null) {
            AlertDialog dlg = loadingDialog.dialog;
            try {
                if (dlg.isShowing())
                    dlg.dismiss();
            } catch (Exception e) { }
        }
        this.loadingDialog = null;
    }

    /**
     * Logs the failure and shows a toast when the context is a valid activity.
     */
    public final void showUnavailable(String eventMessage, String detail) {
        EventLogger.logPaymentChannelShowFailed(eventMessage, detail);
        Context ctx = context;
        // The toast appears only for a context that is an Activity and passes the helper's
        // validity check.
        if (ctx instanceof Activity && UIHelper.isValidActivity(ctx)) {
            UIHelper.showToast(context.getResources().getString(R.string.payment_unavailable));
        }
    }

    /**
     * Full destroy — releases resources.
     */
    public final void destroy() {
        // Templates are released first, then every clone collected in availableChannels.
        Set keySet = channelMap.keySet();
        Iterator it = keySet.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            ChannelBase chan = (ChannelBase) channelMap.get((String) obj);
            if (chan != null) {
                chan.release();
            }
        }
        Iterator optionIt = availableChannels.iterator();
        while (optionIt.hasNext()) {
            ((ChannelBase) optionIt.next()).release();
        }
        context = null;
        CurrentUserCache cache = billingManager;
        // Both cache subscriptions are disposed and their fields nulled, so a later destroy does
        // not dispose them again.
        Disposable disposable = cache.requestDisposable;
        if (disposable != null) {
            disposable.dispose();
            cache.requestDisposable = null;
        }
        Disposable disposable2 = cache.refreshDisposable;
        if (disposable2 != null) {
            disposable2.dispose();
            cache.refreshDisposable = null;
        }
        // The subject is completed after cancelPending, so any channel callback still arriving
        // sees hasComplete and cancels instead of emitting.
        cancelPending();
        PublishSubject<ChannelEvent> subject = selectionSubject;
        subject.onComplete();
    }

    /**
     * Notifies only the templates in channelMap, not the clones in availableChannels.
     */
    public final void resumeChannels() {
        Set keySet = this.channelMap.keySet();
        Iterator it = keySet.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            ChannelBase channel = (ChannelBase) this.channelMap.get(key);
            if (channel != null) {
                channel.onShown();
            }
        }
    }
}
