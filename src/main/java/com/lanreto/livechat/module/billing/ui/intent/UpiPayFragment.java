/*
 * Lets the user pick which installed app finishes a payment. newInstance packs the package names,
 * icon URL, order response and reward coins into arguments and sets the channel and sku as fields.
 * shouldDismiss reads the arguments back into fields, and updateActions relies on that, since it
 * builds the app grid from packageNames. updateActions shows each package's icon and label in a
 * 3-column grid with the first one selected, and shows a backup-channel row only when the
 * channel's backup check succeeds. Tapping an app logs the choice and hands it to the channel as a
 * browser or intent launch.
 */
package com.lanreto.livechat.module.billing.ui.intent;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannel;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentOrderResponse;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreClickListener;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;
import com.lanreto.livechat.utility.UIHelper;

import adapter.ChatThreadState;
import analytics.EventLogger;
import app.databinding.BaseListBinding;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import params.EventParams;
import app.purchase.BrowserPaymentHandler;
import app.purchase.ChannelBase;
import app.purchase.IntentChannel;
import result.ChannelResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UpiPayFragment extends BaseInvokeFragment implements OnItemClickListener {
    public static final int FIRST_INDEX = 0;
    /**
     * Holds the UpiItem rows; its items list is replaced in updateActions.
     */
    public ChatThreadState appAdapter;
    public BaseListBinding binding3;
    /**
     * Filled from the "appList" argument in shouldDismiss.
     */
    public ArrayList packageNames;
    /**
     * Starts as the first app and changes on each item click.
     */
    public UpiItem selectedApp;
    /**
     * Read from arguments in shouldDismiss and passed to browser launches.
     */
    public VCProto$PaymentOrderResponse orderResponse;

    /**
     * The channel and sku are set as fields, not arguments, so they don't survive being recreated
     * from arguments. RewardCoins is stored only when the channel has an option.
     */
    public static UpiPayFragment newInstance(ArrayList<String> arrayList, ChannelBase channelBase, SkuItem skuItem, String str, VCProto$PaymentOrderResponse paymentOrderResponse) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("appList", arrayList);
        bundle.putString("extra_icon_url", str);
        bundle.putParcelable("extra_create_order_resp", paymentOrderResponse);
        if (channelBase != null) {
            RewardOption rewardOption = channelBase.option;
            if (rewardOption != null) {
                bundle.putInt("RewardCoins", rewardOption.rewardCoins);
            }
        }
        UpiPayFragment upiPayFragment = new UpiPayFragment();
        upiPayFragment.setArguments(bundle);
        upiPayFragment.orderManager = channelBase;
        upiPayFragment.sku = skuItem;
        return upiPayFragment;
    }

    @Override
    public final boolean shouldDismiss() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.packageNames = arguments.getStringArrayList("appList");
            this.orderResponse = (VCProto$PaymentOrderResponse) arguments.getParcelable("extra_create_order_resp");
        }
        // Dismisses when arguments, sku or channel are absent, or when the app list is null or
        // empty.
        return arguments == null || this.sku == null || this.orderManager == null || this.packageNames == null || packageNames.isEmpty();
    }

    @Override
    public final void updateActions() {
        this.binding3 = (BaseListBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.upi_pay_fragment, binding.supportContainer, true);
        // Apps are shown three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        this.binding3.list.setLayoutManager(gridLayoutManager);
        this.appAdapter = new ChatThreadState();
        this.appAdapter.register(UpiItem.class, new UpiItemAdapter(this));
        this.binding3.list.setAdapter(this.appAdapter);
        if (getArguments() != null) {
            getArguments().getString("extra_icon_url");
        }
        UpiPayViewModel upiPayViewModel = (UpiPayViewModel) new ViewModelProvider(this).get(UpiPayViewModel.class);
        Context context = getContext();
        // Falls back to the application context when the fragment has no context.
        if (context == null) {
            context = MiApp.instance;
        }
        List<String> list = packageNames;
        PackageManager packageManager = context.getPackageManager();
        ArrayList<Object> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String packageName = list.get(i);
            // Only the item at index 0 starts selected.
            UpiItem upiItem = new UpiItem(packageName, i == 0);
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                // If a lookup fails, for example with NameNotFoundException for an app that isn't
                // installed, the exception is printed and the item is still added, without icon or
                // label.
                if (packageInfo != null) {
                    PackageItemInfo applicationInfo = packageInfo.applicationInfo;
                    if (applicationInfo != null) {
                        upiItem.icon = applicationInfo.loadIcon(packageManager);
                        upiItem.label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            items.add(upiItem);
        }
        // Empty only when packageNames is empty, which shouldDismiss already turns into a
        // dismissal.
        if (!items.isEmpty()) {
            this.selectedApp = (UpiItem) items.get(0);
            this.appAdapter.items = items;
        }
        String productId = this.sku != null ? this.sku.getProductId() : "";
        // With no channel the result defaults to failure with the message "unKnown".
        ChannelResult result = this.orderManager != null ? this.orderManager.checkBackupChannel(productId) : new ChannelResult("unKnown", false);
        String iconUrl = null;
        String description = null;
        String channelKey = null;
        if (result.success) {
            try {
                if (!(this.orderManager == null || this.orderManager.channel == null)) {
                    // Only the first sub-channel is read; an empty array throws, the outer catch
                    // takes it, and the title, icon and key stay null.
                    VCProto$PaymentChannel subChannel = this.orderManager.channel.subChannels[0];
                    String icon = subChannel.icon;
                    try {
                        description = subChannel.description;
                        // For example, channel name upi and code 7 give the key "upi_7".
                        channelKey = subChannel.channelName + "_" + subChannel.channelCode;
                        iconUrl = icon;
                    } catch (Exception ignored) {
                        iconUrl = icon;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        Bundle extras = this.orderManager == null ? null : this.orderManager.extras;
        // The event bundle is a copy, so adding "sku" doesn't change the channel's extras.
        Bundle eventBundle = new Bundle(extras);
        eventBundle.putString("sku", this.sku.getProductId());
        String message = (String) result.message;
        boolean success = result.success;
        // The backup-row result is logged whether it succeeded or failed.
        EventLogger.logSparePaymentShowResult(success, message, eventBundle, channelKey, false);
        if (!success) {
            // A failed backup check hides the alternative payment row.
            this.binding3.divider.setVisibility(View.GONE);
            this.binding3.container.setVisibility(View.GONE);
        } else {
            this.binding3.title.setText(description);
            this.binding3.divider.setVisibility(View.VISIBLE);
            this.binding3.container.setVisibility(View.VISIBLE);
            // A placeholder shows until Glide delivers the icon.
            this.binding3.thumb.setImageResource(R.drawable.ic_payment_placeholder);
            RequestBuilder<Drawable> request = Glide.with(this.binding3.thumb).load(iconUrl);
            request.into(new CustomTarget<Drawable>() {
                @Override
                public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
                    Drawable drawable = (Drawable) obj;
                    BaseListBinding baseListBinding = UpiPayFragment.this.binding3;
                    // The view may be gone by the time the image arrives, so the binding is
                    // checked first.
                    if (baseListBinding != null) {
                        baseListBinding.thumb.setImageDrawable(drawable);
                    }
                }

                @Override
                public final void onLoadCleared(Drawable drawable) {
                }
            });
            this.binding3.thumb.setOnClickListener(new CoinStoreClickListener(this, 1));
        }
        // This event is logged on every page show, whether or not the backup row is visible.
        EventLogger.logEvent("event_upi_payment_page_show");
    }

    @Override
    public final void onItemClick(Object obj) {
        UpiItem upiItem = (UpiItem) obj;
        this.selectedApp = upiItem;
        for (int i = 0; i < this.appAdapter.items.size(); i++) {
            UpiItem item = (UpiItem) this.appAdapter.items.get(i);
            item.selected = TextUtils.equals(upiItem.code, item.code);
        }
        RecyclerView.Adapter adapter = this.binding3.list.getAdapter();
        Objects.requireNonNull(adapter);
        adapter.notifyDataSetChanged();
        // Selection still moves when the activity is invalid; only the event and the launch are
        // skipped.
        if (UIHelper.isValidActivity(getActivity())) {
            Bundle bundle = new Bundle(this.orderManager.extras);
            bundle.putString("package_name", this.selectedApp.code);
            String productId = this.sku.getProductId();
            EventParams params = EventLogger.createParams();
            params.putAll(EventLogger.bundleParams(bundle));
            params.put("sku", productId);
            EventLogger.sendEvent("event_payment_choose_app_click", params);
            // BrowserPaymentHandler is checked first; a channel of neither type logs the click but
            // launches nothing.
            if (this.orderManager instanceof BrowserPaymentHandler) {
                ((BrowserPaymentHandler) this.orderManager).launchBrowserWithPackage(this.selectedApp.code, this.sku, this.orderResponse, false);
            } else if (this.orderManager instanceof IntentChannel) {
                ((IntentChannel) this.orderManager).openIntentPage(this.selectedApp.code, this.sku, false);
            }
        }
    }
}
