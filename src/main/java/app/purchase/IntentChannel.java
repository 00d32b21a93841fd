/*
 * Handles payment through Android intents to installed apps. pay checks the SKU, may show a
 * selection dialog first, and then calls startPayment, which looks for installed apps. With no
 * apps, it checks the first sub-channel as a backup; if that passes, it clones the matching
 * channel registered in PaymentController and pays through it, and otherwise it may show a toast.
 * With apps, it either opens IntentPaymentActivity directly for a supported package or shows
 * UpiPayFragment so the user can choose. Fallback works on clones, so the channel stored in the
 * controller map keeps its own option and launchSource.
 */
package app.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import analytics.EventLogger;
import app.billing.ChannelHost;
import app.billing.PaymentController;
import app.callback.DispatchCallback;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PayInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannel;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.billing.ui.intent.IntentPaymentActivity;
import com.lanreto.livechat.module.billing.ui.intent.UpiPayFragment;
import params.EventParams;
import result.ChannelResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Android Intent支付渠道处理。
 * <p>
 * 没有可处理的app时回退到备用渠道。
 */
public final class IntentChannel
extends ChannelBase {

    public IntentChannel(Context context, ChannelHost host) {
        super(context, host);
    }

    /**
     * Builds a separate instance with the same channel config, extras and fragment manager.
     * Fallback clones a registered channel so it can set its own channelItem and launchSource without
     * changing the one stored in the controller map.
     */
    @Override
    public ChannelBase clone() {
        IntentChannel channel = new IntentChannel(context, host);
        channel.setChannel(this.channel);
        channel.extras.putAll(this.extras);
        // The clone shares the same fragment manager reference rather than getting a new one.
        channel.fragmentManager = this.fragmentManager;
        return channel;
    }

    @Override
    public String getType() {
        return "INTENT";
    }

    @Override
    public void release() {
    }

    /**
     * An invalid SKU only reports an error. A valid one goes through the dialog via PayCallback
     * when user info is needed, and straight to startPayment otherwise.
     */
    @Override
    public void pay(Context context, SkuItem skuItem, DispatchCallback callback) {
        if (isValidSku(skuItem)) {
            if (needsUserInfo()) {
                showSelectionDialog(skuItem, new PayCallback(this, context, skuItem, callback));
            } else {
                startPayment(context, skuItem, callback);
            }
        } else {
            reportError(skuItem, "invalid skuItem");
        }
    }

    @Override
    public void onShown() {
        super.onShown();
    }

    public void startPayment(Context context, SkuItem skuItem, DispatchCallback callback) {
        List<String> pkgs = resolveInstalledApps(context);
        if (pkgs == null || pkgs.isEmpty()) {
            // Null and empty app lists take the same path. The backup check looks only at
            // subChannels[0].
            ChannelResult result = checkBackupChannel(skuItem.getProductId());
            Bundle extras = new Bundle(this.extras);
            extras.putString("sku", skuItem.getProductId());
            String channelKey = getChannelKey();
            EventLogger.logSparePaymentShowResult(result.success,
                    (String) result.message,
                    extras,
                    channelKey,
                    true);
            // success stays false unless the backup check passes and fallbackToChannel finds a pay
            // info whose name equals the SKU.
            boolean success = false;
            if (result.success) {
                EventLogger.logSparePaymentLaunch(extras, "not_installed_app", getChannelKey(), true);
                success = fallbackToChannel(skuItem, "resolve_fallback", callback);
            }
            if (!success) {
                // When there is no usable fallback, the redirect URL text is shown as a short
                // toast, but only if it is non-empty. The not-installed event is logged either
                // way.
                String message = getRedirectUrl();
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(MiApp.instance, message, Toast.LENGTH_SHORT).show();
                }
                EventLogger.logPaymentNotInstalledApp(this.extras, skuItem.getProductId());
            }
            // Returning here keeps the empty list from reaching the chooser or the intent page
            // below.
            return;
        }
        launchSource = "resolve_success";
        // A copy of the list is passed. An empty result means no package was picked automatically,
        // so the user gets the app chooser.
        String selectPkg = findSupportedPackage(new ArrayList<>(pkgs));
        if (!TextUtils.isEmpty(selectPkg)) {
            openIntentPage(selectPkg, skuItem, true);
        } else {
            // If no fragment manager was set, it is taken lazily from the hosting activity.
            // Without one the chooser cannot be shown, so an error is reported instead.
            if (fragmentManager == null && context instanceof MiVideoChatActivity) {
                fragmentManager = ((MiVideoChatActivity) context).getSupportFragmentManager();
            }
            if (fragmentManager == null) {
                reportError(skuItem, "fragment manager null");
                return;
            }
            UpiPayFragment fragment = UpiPayFragment.newInstance(
                    new ArrayList<>(pkgs), this, skuItem, channel.payUrl, null);
            String skuId = skuItem.getProductId();
            fragment.show(fragmentManager, UpiPayFragment.class.getSimpleName());
            EventParams utils = EventLogger.createParams();
            utils.putAll(EventLogger.bundleParams(this.extras));
            utils.put("sku", skuId);
            EventLogger.sendEvent("event_payment_choose_app_page_show", utils);
        }
    }

    public void openIntentPage(String pkgName, SkuItem skuItem, boolean userClick) {
        // The defaults of 30 and 0 apply when either the channel or its intentConfig is missing.
        // Otherwise both values come from the config and travel to IntentPaymentActivity as
        // extras.
        int duration = 30;
        int startType = 0;
        VCProto$PaymentChannel pc = channel;
        if (pc != null && pc.intentConfig != null) {
            duration = pc.intentConfig.pendingTimeOut;
            startType = pc.intentConfig.startType;
        }
        Bundle bundle = buildPurchaseBundle(skuItem, pkgName);
        String skuId = skuItem.getProductId();
        EventParams utils = EventLogger.createParams();
        utils.putAll(EventLogger.bundleParams(bundle));
        utils.put("sku", skuId);
        utils.put("auto_launch", String.valueOf(userClick));
        EventLogger.sendEvent("event_payment_intent_page_show", utils);
        // auto_launch is logged through utils before being added to the bundle, so both the event
        // and the activity receive it.
        bundle.putString("auto_launch", String.valueOf(userClick));

        Intent intent = new Intent(context, IntentPaymentActivity.class);
        intent.putExtra("extra_data", bundle);
        intent.putExtra("pendingTimeOut", duration);
        intent.putExtra("startType", startType);
        context.startActivity(intent);
    }

    /**
     * Does nothing unless the backup check passes. It logs a click launch and falls back without a
     * callback.
     */
    @Override
    public void onBackupClick(SkuItem skuItem) {
        ChannelResult result = checkBackupChannel(skuItem.getProductId());
        if (!result.success) {
            return;
        }
        Bundle extras = new Bundle(this.extras);
        extras.putString("sku", skuItem.getProductId());
        EventLogger.logSparePaymentLaunch(extras, "click", getChannelKey(), false);
        fallbackToChannel(skuItem, "click_backup", null);
    }

    /**
     * Builds a key from the first sub-channel as name_code, for example channelName "A" and
     * channelCode "B" give "A_B". It returns null when the channel, its sub-channels or the first
     * entry is missing.
     */
    public String getChannelKey() {
        if (channel == null) {
            return null;
        }
        if (channel.subChannels == null || channel.subChannels.length < 1) {
            return null;
        }
        VCProto$PaymentChannel backupChannel = channel.subChannels[0];
        if (backupChannel == null) {
            return null;
        }
        return backupChannel.channelName + "_" + backupChannel.channelCode;
    }

    /**
     * Checks run in order and the first failure's message is returned. For example, a backup with
     * an icon and payInfos but no entry named like productId gives "sku mismatch".
     */
    @Override
    public ChannelResult checkBackupChannel(String productId) {
        if (channel == null || channel.subChannels == null) {
            return new ChannelResult("Payment Channel null", false);
        }
        if (channel.subChannels.length < 1) {
            return new ChannelResult("Backup Channel null or empty", false);
        }

        VCProto$PaymentChannel backupChannel = channel.subChannels[0];
        if (backupChannel == null) {
            return new ChannelResult("Backup Channel item null", false);
        }
        if (TextUtils.isEmpty(backupChannel.icon)) {
            return new ChannelResult("Backup Channel icon null", false);
        }
        if (backupChannel.payInfos == null) {
            return new ChannelResult("no payInfo config", false);
        }

        boolean hasSku = false;
        for (VCProto$PayInfo payInfo : backupChannel.payInfos) {
            if (TextUtils.equals(payInfo.name, productId)) {
                hasSku = true;
                break;
            }
        }
        if (!hasSku) {
            return new ChannelResult("sku mismatch", false);
        }
        return new ChannelResult("No Error", true);
    }

    public boolean fallbackToChannel(SkuItem skuItem, String fallback, DispatchCallback callback) {
        // Both callers reach this only after checkBackupChannel has succeeded, which guarantees
        // that subChannels has a first element.
        VCProto$PaymentChannel channel = this.channel.subChannels[0];
        if (channel == null) {
            return false;
        }
        boolean found = false;
        if (host != null) {
            ChannelHost channelHost = this.host;
            // The host is cast to PaymentController to reach its channelMap, availableChannels and
            // context.
            PaymentController controller = (PaymentController) channelHost;
            // A GOOGLEPAY backup is refused and logged, even if it is registered.
            if (TextUtils.equals(channel.channelCode, "GOOGLEPAY")) {
                EventLogger.logPaymentChannelShowFailed("google pay not supported for fallback", null);
                return false;
            }
            ChannelBase channelItem = (ChannelBase) controller.channelMap.get(channel.channelCode);
            if (channelItem == null) {
                EventLogger.logPaymentChannelShowFailed("channel not found for fallback:" + channel.channelCode, null);
                return false;
            }
            // The clone is configured and added to availableChannels, so the instance held in
            // channelMap is left unchanged.
            channelItem = channelItem.clone();
            if (channel.payInfos != null) {
                for (VCProto$PayInfo info : channel.payInfos) {
                    if (TextUtils.equals(info.name, skuItem.getProductId())) {
                        found = true;
                        int hashCode = channelItem.hashCode();
                        // The option is built from the matched pay info, the backup channel, the
                        // SKU and the clone's hashCode. The match stops at the first pay info with
                        // an equal name.
                        channelItem.option = PaymentController.buildChannelItem(info, channel, skuItem, hashCode);
                        channelItem.setChannel(channel);
                        controller.availableChannels.add(channelItem);
                        break;
                    }
                }
                channelItem.launchSource = fallback;
                // pay runs whenever payInfos is non-null. The return value reports only whether a
                // pay info matched.
                channelItem.pay(controller.context, skuItem, callback);
                return found;
            }
            // When the backup has no payInfos, the failure is logged and nothing is launched.
            EventLogger.logPaymentChannelShowFailed("payInfos null for fallback:" + channel.channelCode, null);
        }
        return false;
    }
}
