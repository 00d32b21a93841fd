/*
 * Shared base for payment channels. It keeps per-handler extras that always carry channel_type,
 * merges them with SKU and channel data into a fresh purchase bundle for each request, and sends
 * create-order and confirm requests as disposable subscriptions. It also resolves and orders
 * installed payment apps from the channel's intent config, shows the user-info selection dialog
 * and owns the loading dialog. Subclasses supply pay and getType and extend release.
 */
package app.purchase;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import app.billing.ChannelHost;
import app.billing.PaymentController;
import app.callback.DispatchCallback;
import app.live.util.LiveUtils;
import app.payment.intent.PaymentIntentHelper;
import app.payment.intent.PaymentIntentResolver;
import app.remote.ConfirmSearchMapper;
import app.remote.RemoteRequests;
import app.remote.RequestParams;
import app.remote.ResponseMapper;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IntentConfig;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannel;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.billing.ui.intent.RewardOption;
import com.lanreto.livechat.ui.widgets.BillingProgressDialog;
import app.remote.RequestHelper;
import result.ChannelResult;
import io.reactivex.functions.Consumer;
import dialog.ChannelSelectionDialog;
import io.reactivex.internal.observers.LambdaObserver;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fields are public and shared with helpers in this package such as the tab callback and the
 * confirm listener.
 */
public abstract class ChannelBase {
    public FragmentManager fragmentManager;
    public VCProto$PaymentChannel channel;
    public final Context context;
    public final Bundle extras = new Bundle();
    public final ChannelHost host;
    public RewardOption option;
    public String launchSource = null;
    public BillingProgressDialog loadingDialog;

    public ChannelBase(Context context, ChannelHost listener) {
        this.context = context;
        this.host = listener;
        // getType runs during construction, before subclass fields are set, so overrides must
        // return a value that does not depend on subclass state; BrowserPaymentHandler returns a
        // constant.
        extras.putString("channel_type", getType());
    }

    @Override
    public ChannelBase clone() {
        // The base throws, so only subclasses that override clone can be copied.
        throw new UnsupportedOperationException();
    }

    public static LambdaObserver createOrderFlow(Bundle data, LifecycleTransformer uiContext, Consumer onSuccess, Consumer onError) {
        final RequestParams params = PaymentIntentHelper.bundleToMap(data);

        // The bundle is flattened into request parameters; a null transformer leaves the request
        // unbound to any lifecycle, so callers must dispose the returned observer themselves.
        return RequestHelper.subscribe(RemoteRequests.fetchWith("create_order", new ResponseMapper(params, 0)), uiContext, onSuccess, onError);
    }

    public static LambdaObserver confirmOrderFlow(Bundle data, Consumer onSuccess, Consumer onError) {
        final RequestParams params = PaymentIntentHelper.bundleToMap(data);

        // The confirm request never has a lifecycle binding; ActivityResumeWatcher discards the
        // returned observer.
        return RequestHelper.subscribe(RemoteRequests.fetchWith("confirm", new ConfirmSearchMapper(params, 0)), (LifecycleTransformer) null, onSuccess, onError);
    }

    public final void reportError(SkuItem skuItem, String message) {
    	((PaymentController) host).showUnavailable(message, null);
    }

    public static boolean isValidSku(SkuItem skuItem) {
        return skuItem != null && !TextUtils.isEmpty(skuItem.getProductId());
    }

    public final void showSelectionDialog(final SkuItem skuItem, final ChannelCallback orderCallback) {
        // With no fragment manager the dialog cannot be shown, so the flow ends with the same
        // message as an invalid SKU.
        if (fragmentManager == null) {
        	reportError(skuItem, "invalid skuItem");
            return;
        }

        final Bundle extras = buildPurchaseBundle(skuItem, null);
        final VCProto$PaymentChannel channel = this.channel;

        final ChannelSelectionDialog dialog = new ChannelSelectionDialog();
        // The arguments hold the purchase keys at top level, the same bundle again under "bundle",
        // and the channel under "payload".
        final Bundle bundle = new Bundle(extras);
        bundle.putBundle("bundle", extras);
        bundle.putParcelable("payload", channel);
        dialog.callback = orderCallback;
        dialog.setArguments(bundle);

        // Any exception from show is swallowed, so the payment just stops with no dialog and no
        // error report.
        try {
            dialog.show(fragmentManager, ChannelSelectionDialog.class.getSimpleName());
        } catch (Exception ignored){
        }
    }
    
    public final Bundle buildPurchaseBundle(SkuItem skuItem, String paymentPkg) {
        // Starting from a copy keeps the handler's own extras unchanged; skuItem must not be null.
        Bundle bundle = new Bundle(extras);
        bundle.putString("sku", skuItem.getProductId());
        bundle.putString("currency", skuItem.getCurrency());
        bundle.putString("price", skuItem.getPrice());
        bundle.putString("package_name", paymentPkg);
        bundle.putFloat("extra_log_discount", skuItem.getLogPurchasediscount());
        bundle.putString("launch_source", launchSource);
        final VCProto$PaymentChannel channel = this.channel;
        if (channel != null) {
            // With a channel set, its code replaces the channel_type that the constructor took
            // from getType.
            bundle.putString("channel_type", channel.channelCode);
            bundle.putString("channel_name", channel.channelName);
        }
        // The value stored under extra_price_micros is what LiveUtils.microsToSeconds returns for
        // the SKU's price in micros.
        bundle.putDouble("extra_price_micros", LiveUtils.microsToSeconds(skuItem.getPriceMicros()));
        return bundle;
    }

    public ChannelResult checkBackupChannel(String message) {
        return new ChannelResult("unknown", false);
    }

    public final boolean needsUserInfo() {
        final VCProto$PaymentChannel channel = this.channel;
        // True only when the channel has a user-info config whose message is non-empty; setChannel
        // stores the same message as userinfo_url.
        return channel != null && channel.fillUserInfoPageConfig != null && !TextUtils.isEmpty(channel.fillUserInfoPageConfig.message);
    }

    public final String getSource() {
        return extras.getString("source");
    }

    public final String getSourceType() {
        return extras.getString("source_type");
    }

    public final String getTargetJid() {
        return extras.getString("targetJid");
    }

    /** Installed payment apps, ordered with the channel's preferred categories first. */
    public final ArrayList resolveInstalledApps(Context ctx) {
        final VCProto$PaymentChannel channel = this.channel;

        final ArrayList installedApps = PaymentIntentResolver.resolveSupportedPackages(ctx, channel, this.getClass().getSimpleName());
        if (installedApps == null || installedApps.isEmpty()) {
            // null means nothing supported is installed, or the channel has no intent config;
            // callers treat it like an empty list.
            return null;
        }

        final VCProto$IntentConfig config = channel.intentConfig;
        if (config == null) {
            return null;
        }

        // Example: installed [a, b, c] and categories [c, x, a] give [c, a, b]: listed categories
        // in config order, then the rest in install order. Categories not installed are skipped,
        // and a category listed twice is added once.
        ArrayList result = new ArrayList();
        List categories = Arrays.asList(config.categories);
        List pending = new ArrayList(installedApps);
        for (int i = 0; i < categories.size(); ++i) {
            String item = (String) categories.get(i);
            if (installedApps.contains(item)) {
                if (!result.contains(item)) result.add(item);
                pending.remove(item);
            }
        }

        result.addAll(pending);
        return result;
    }

	public final String getRedirectUrl() {
        final VCProto$PaymentChannel channel = this.channel;

        if (channel != null && channel.intentConfig != null && !TextUtils.isEmpty(channel.intentConfig.data)) {
            // The redirect text is the intent config's data field; null when missing or empty.
            return channel.intentConfig.data;
        }
        return null;
    }

    public final void setChannel(VCProto$PaymentChannel channel) {
        this.channel = channel;

        if (channel != null) {
            // Overwrites the type and name that the constructor set. is_mandatory is stored as the
            // text form of showBanner.
            extras.putString("channel_type", channel.channelCode);
            extras.putString("channel_name", channel.channelName);
            if (channel.fillUserInfoPageConfig != null) {
                extras.putString("userinfo_url", channel.fillUserInfoPageConfig.message);
                extras.putString("is_mandatory", String.valueOf(channel.fillUserInfoPageConfig.showBanner));
            }
        }
    }

    public abstract void pay(final Context context, final SkuItem skuItem, final DispatchCallback payCallback);
    public void initialize() {
    }
    public abstract String getType();

    public void onShown() {
    }

    public void onBackupClick(SkuItem skuItem) {
    }

    /**
     * Subclasses that hold requests or listeners override this and call super first.
     */
    public void release() {
        fragmentManager = null;
        dismissLoading();
    }

    public void dismissLoading() {
        final BillingProgressDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            final Dialog dialog = loadingDialog.dialog;
            if (dialog != null) {
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // The field is cleared even when the dialog was never shown, so the next startOrderFlow
        // builds a new dialog.
        this.loadingDialog = null;
    }

	public final String findSupportedPackage(ArrayList entries) {
        final VCProto$PaymentChannel channel = this.channel;
        if (channel != null) {
            final VCProto$IntentConfig intentConfig = channel.intentConfig;
            if (intentConfig != null) {
                final String[] extras = intentConfig.extras;
                if (extras != null && extras.length > 0) {
                    // The order of the config's extras wins: with extras [p, q] and entries [q,
                    // p], p is returned. Returns null when nothing matches.
                    for (String extra : extras) {
                        if (entries.contains(extra)) {
                            return extra;
                        }
                    }
                }
            }
        }
        return null;
    }

    public interface ChannelCallback {
        void onConfirm();
        void onCancel();
    }
}
