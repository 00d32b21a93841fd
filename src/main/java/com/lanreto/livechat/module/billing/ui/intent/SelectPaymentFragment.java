/*
 * Payment channel selection screen. updateActions inflates a list, fetches a PaymentViewModel and
 * fills the list through showCheckout, either directly on the main thread or through an Rx
 * subscription whose two consumers both call showCheckout. It then logs a page-show event
 * describing every channel. The products list is shared with the view model, and the sku comes
 * from the base class. Item clicks move the selection and the shown reward coins, and the action
 * button starts payment through BillingClickListener action 0.
 */
package com.lanreto.livechat.module.billing.ui.intent;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannel;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

import analytics.EventLogger;
import app.databinding.ButtonListBinding2;
import io.reactivex.Observable;
import params.EventParams;
import app.purchase.ChannelBase;
import app.remote.RequestHelper;
import app.payment.intent.PaymentIntentResolver;

import java.util.List;
import java.util.Objects;

public class SelectPaymentFragment extends BaseInvokeFragment implements OnItemClickListener {
    /**
     * The first channel supplies the source and root values for the page-show event.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * The fragment's own current choice; it is filled from the view model only while still null.
     */
    public RewardOption selectedOption;
    public ButtonListBinding2 binding2;
    public List<ChannelBase> products;
    public PaymentViewModel viewModel;

    /**
     * Reads the view model's items on every call, so the list it shows is the one getItems cached.
     */
    public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ItemViewHolder> {

        @Override
        public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ItemViewHolder(new InvokeItemView(viewGroup.getContext(), SelectPaymentFragment.this, SelectPaymentFragment.this.subscribeMode));
        }

        @Override
        public final void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
            itemViewHolder.view.updateView(SelectPaymentFragment.this.viewModel.getItems().get(position));
        }

        @Override
        public final int getItemCount() {
            return SelectPaymentFragment.this.viewModel.getItems().size();
        }

        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            public final InvokeItemView view;

            public ItemViewHolder(InvokeItemView invokeItemView) {
                super(invokeItemView);
                this.view = invokeItemView;
            }
        }
    }

    @Override
    public final boolean shouldDismiss() {
        return this.products == null || this.sku == null;
    }

    @Override
    public final void updateActions() {
        if (getActivity() instanceof MiVideoChatActivity) {
            ((MiVideoChatActivity) getActivity()).setLoading(true);
        }
        // Inflates into the base binding's supportContainer and attaches the result there.
        ButtonListBinding2 binding = (ButtonListBinding2) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.select_p_fragment, this.binding.supportContainer, true);
        this.binding2 = binding;
        // Scoped to this fragment, so the cached option list lasts as long as the fragment's
        // ViewModelStore.
        this.viewModel = (PaymentViewModel) new ViewModelProvider(this).get(PaymentViewModel.class);
        String paymentChannels = "";
        // Both paths end in showCheckout; off the main thread it runs through the Rx consumers via
        // RequestHelper.subscribe.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showCheckout();
        } else {
            RequestHelper.subscribe(Observable.just(""), new CheckoutLoadConsumer(this), new CheckoutErrorConsumer(this));
        }
        closeHostActivity();
        this.binding2.listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        this.binding2.actionButton.setOnClickListener(new BillingClickListener(this, 0));
        String source = "";
        if (this.products != null && !this.products.isEmpty()) {
            source = this.products.get(DEFAULT_INDEX).getSource();
        }
        String root = "";
        if (this.products != null && !this.products.isEmpty()) {
            root = this.products.get(DEFAULT_INDEX).extras.getString("root");
        }
        SkuItem skuItem = this.sku;
        String productId = skuItem == null ? "" : skuItem.getProductId();
        List<ChannelBase> channels = this.products;
        EventParams params = androidx.appcompat.widget.EventParamHelpers.twoEntries("sku", productId, "source", source);
        params.put("root", root);
        // Each channel adds "type_channelName", for example type 2 with channel name upi gives
        // "2_upi"; a channel with no proto channel gives "2_".
        try {
            JsonArray array = new JsonArray();
            for (ChannelBase channelBase : channels) {
                StringBuilder builder = new StringBuilder();
                builder.append(channelBase.getType());
                builder.append("_");
                VCProto$PaymentChannel paymentChannel = channelBase.channel;
                builder.append(paymentChannel != null ? paymentChannel.channelName : "");
                array.add(builder.toString());
            }
            paymentChannels = array.toString();
        } catch (Throwable ignored) {
        }
        params.put("payment_channel", paymentChannels);
        EventLogger.sendEvent("event_main_payment_page_show", params);
    }

    /**
     * Products are pushed into the view model before the adapter is set, so the first getItems
     * call builds from them.
     */
    public final void showCheckout() {
        PaymentIntentResolver.prefetchIntentPackages(MiApp.instance, "checkout");
        PaymentViewModel paymentViewModel = this.viewModel;
        if (paymentViewModel != null) {
            paymentViewModel.products = this.products;
        }
        ButtonListBinding2 binding = this.binding2;
        if (binding != null) {
            binding.listView.setAdapter(new ProductAdapter());
        }
        if (this.selectedOption == null) {
            PaymentViewModel currentViewModel = this.viewModel;
            // Calling getItems here builds the list if needed, which is what sets the view model's
            // selectedOption.
            if (!(currentViewModel == null || currentViewModel.getItems() == null)) {
                this.selectedOption = this.viewModel.selectedOption;
            }
        }
        RewardOption rewardOption = this.selectedOption;
        if (rewardOption != null) {
            // The coin amount shown follows the current selection.
            showRewardCoins(rewardOption.rewardCoins);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onItemClick(Object obj) {
        RewardOption rewardOption = (RewardOption) obj;
        this.selectedOption = rewardOption;
        showRewardCoins(rewardOption.rewardCoins);
        for (RewardOption item : this.viewModel.getItems()) {
            item.selected = item.productKey == rewardOption.productKey;
        }
        RecyclerView.Adapter adapter = this.binding2.listView.getAdapter();
        // Throws if no adapter has been set yet, which happens only once showCheckout has run.
        Objects.requireNonNull(adapter);
        adapter.notifyDataSetChanged();
    }
}
