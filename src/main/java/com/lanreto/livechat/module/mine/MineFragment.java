/*
 * Shows the "me" page as a vertical list of MineItem rows built by buildMenu and drawn by
 * MineAdapter, which picks a view type by position and binds each row to its view. buildMenu
 * always adds a header, a coin-store row, account, FAQ, settings and share rows and a trailing
 * empty spacer, so the list holds 7 to 9 items. A payment-history row is added when the session's
 * mainInfo has a non-empty policyUrl, and a language row when the language config's loading flag
 * is set. The fragment listens to SessionManager from onActivityCreated until onDestroy. Account
 * changes push the balance into the coin-store view, and main-info changes rebuild the menu when
 * either condition flips.
 */
package com.lanreto.livechat.module.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.billing.ui.coinstore.widgets.BaseView;
import com.lanreto.livechat.module.billing.ui.intent.BillingClickListener;
import com.lanreto.livechat.utility.UIHelper;
import com.lanreto.livechat.ui.widgets.Callback;

import java.util.ArrayList;

import account.AccountHelper;
import account.AccountInfoListener;
import account.MainInfoListener;
import account.SessionManager;
import analytics.EventLogger;
import fragment.BaseFragment;
import app.config2.ConfigurationStore;
import app.databinding.ListFrameBinding;
import app.ui.list.BaseListAdapter;
import app.ui.list.ItemViewHolder;

public class MineFragment extends BaseFragment<ListFrameBinding> implements AccountInfoListener, Callback, MainInfoListener {

    /**
     * Position of the header row, used as a case label in getItemViewType.
     */
    public static final int DEFAULT_INDEX = 0;
    public static final int defaultCode = 0;
    public MineAdapter adapter;
    public ArrayList menuItems;
    /**
     * Holds the most recent header view created by the adapter so onDestroy can release it; it
     * stays null until a type-1 holder is created.
     */
    public ParaMineInfoView infoView;
    /**
     * Holds the coin-store view created for type 2; onChange(AccountInfo) writes the balance into
     * it only once it exists.
     */
    public VipStoreView vipStoreView;
    /**
     * Snapshot of whether mainInfo has a non-empty policyUrl; onChange(MainInfoResponse) compares
     * it with the live value to decide whether to rebuild.
     */
    public boolean hasPaymentHistory = false;
    /**
     * Snapshot of the language config's loading flag, compared the same way as hasPaymentHistory.
     */
    public boolean languageEnabled = false;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new MineAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // menuItems is only filled by buildMenu(), which runs from initData(); if that hasn't
        // happened yet, the adapter receives null here.
        adapter.setItems(menuItems);

        SessionManager.getInstance().addAccountListener(this);
        SessionManager.getInstance().addMainInfoListener(this);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onChange(VCProto$AccountInfo accountInfo) {
        // Skips the update when the activity is gone or the coin-store row has not been created
        // yet.
        if (UIHelper.isValidActivity(getActivity()) && vipStoreView != null) {
            vipStoreView.updateCoin(AccountHelper.getInstance().getBalance());
        }
    }

    @Override
    public final void onDestroy() {
        // infoView is null if the list never created its header row.
        if (null != infoView) infoView.destroy();
        SessionManager.getInstance().removeAccountListener(this);
        SessionManager.getInstance().removeMainInfoListener(this);
        super.onDestroy();
    }

    @Override
    public final void initData() {
        // The flag is recorded before buildMenu, which reads the same flag again to decide on the
        // language row, so the two agree.
        languageEnabled = SessionManager.getInstance().getLanguageConfig().loading;
        buildMenu();
    }

    @Override
    public final void onComplete() {
        EventLogger.logEvent("event_me_page_show");
    }

    /**
     * Maps positions to view types: 1 for the header, 2 for the coin store, 3 for the last row and
     * the base type otherwise; onCreateViewHolder keeps references to the header and coin-store
     * views.
     */
    public final class MineAdapter extends BaseListAdapter {

        @Override
        public final int getItemCount() {
            return menuItems.size();
        }

        @Override
        public final int getItemViewType(int position) {
            // This check runs before the switch, so the trailing empty item always becomes the
            // spacer; with 9 items, position 8 gives 3.
            if(position == menuItems.size() - 1) return 3;
            switch (position) {
                case DEFAULT_INDEX:
                    return 1;
                case 1:
                    return 2;
            }
            return super.getItemViewType(position);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemViewHolder holder;
            switch (viewType){
                case 1:
                    // A new header view replaces the field each time the list creates a type-1
                    // holder.
                    infoView = new ParaMineInfoView(parent.getContext());
                    holder = new ItemViewHolder<>(infoView);
                    break;
                case 2:
                    vipStoreView = new VipStoreView(parent.getContext());
                    holder = new ItemViewHolder<>(vipStoreView);
                    break;
                case 3:
                    holder = new ItemViewHolder<>(new MineSpaceView(parent.getContext()));
                    break;
                case 4:
                    holder = new ItemViewHolder<>(new ParaMineVIPView(parent.getContext()));
                    break;
                default:
                    holder = new ItemViewHolder<>(new ParaMineView(parent.getContext()));
                    break;
            }
            return holder;
        }

        /**
         * Every created view is cast to BaseView and given the MineItem at its position.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((BaseView)((ItemViewHolder)holder).view).bindData(menuItems.get(position));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void buildMenu() {
        // Builds a new list rather than clearing the old one, so the adapter only sees it after
        // setItems is called again.
        menuItems = new ArrayList<>();

        // The empty item at index 0 and the coin-store item at index 1 line up with view types 1
        // and 2.
        MineItem header = new MineItem();
        menuItems.add(header);

        MineItem coinStore = new MineItem(getString(R.string.coin_store));
        menuItems.add(coinStore);
        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
        // A null mainInfo or a policyUrl of "" both give false, and then no payment-history row is
        // added.
        hasPaymentHistory = mainInfo != null && !TextUtils.isEmpty(mainInfo.policyUrl);
        if (hasPaymentHistory) {
            MineItem paymentHistory = new MineItem(R.drawable.ic_payment_history, new com.google.android.material.textfield.ClickCallbacks(this, 11), getString(R.string.payment_history));
            menuItems.add(paymentHistory);
        }
        // Reads the config directly instead of languageEnabled, so the row matches the current
        // flag even when the method is called on its own.
        if(SessionManager.getInstance().getLanguageConfig().loading)
        //多语言：设置
        {
            MineItem language = new MineItem(R.drawable.ic_languages, new m4.LanguagePreferenceClickListener(this, 13), getString(R.string.language_preference));
            menuItems.add(language);
        }

        MineItem accountInfo = new MineItem(R.drawable.ic_account_info, new com.google.android.material.textfield.ClickCommands(this, 9), getString(R.string.account_info));
        menuItems.add(accountInfo);

        MineItem faq = new MineItem(R.drawable.ic_mine_faq, new BillingClickListener(this, 11), getString(R.string.faq));
        menuItems.add(faq);

        MineItem settings = new MineItem(R.drawable.ic_mine_settings, new com.facebook.login.ClickHandlers(this, 12), getString(R.string.setting));
        menuItems.add(settings);

        MineItem share = new MineItem(R.drawable.ic_mine_share, new OnClickDelegate(this, 0), getString(R.string.mine_share));
        menuItems.add(share);

        // The empty item at the end is drawn by MineSpaceView, because it sits at the last
        // position.
        menuItems.add(new MineItem());
        // The guide is scheduled only while the stored flag is false; posting to the root view
        // defers it until the view's message queue runs the task.
        if (hasPaymentHistory && !(ConfigurationStore.getInstance().readBoolean("has_show_pay_history_guide"))){
            binding.getRoot().post(new androidx.activity.PayHistoryGuideTask(this, 10));
            binding.frameLayout.setOnTouchListener(new PayHistoryGuideTouchListener(this));
        }

    }

    @Override
    public final void onChange(VCProto$MainInfoResponse mainInfo) {
        // Recomputes the payment-history condition from the current session state.
        boolean hasP = SessionManager.getInstance().mainInfo != null
                && !TextUtils.isEmpty(
                SessionManager.getInstance().mainInfo.policyUrl);
        // Rebuilds only when a condition changed; for example, a policyUrl that becomes non-empty
        // turns false into true and adds the payment-history row.
        if (hasPaymentHistory != hasP || languageEnabled != SessionManager.getInstance().getLanguageConfig().loading) {
            hasPaymentHistory = SessionManager.getInstance().mainInfo != null
                    && !TextUtils.isEmpty(
                    SessionManager.getInstance().mainInfo.policyUrl);
            languageEnabled = SessionManager.getInstance().getLanguageConfig().loading;
            buildMenu();
            // Before onActivityCreated there is no adapter yet; it then picks up the rebuilt list
            // when it is created.
            if (adapter == null) return;
            adapter.setItems(menuItems);
        }
    }

}
