/*
 * Shows a full-screen purchase confirmation for one SkuItem: the title shows either a VIP
 * subscription length or a coin count, the description shows the price, and a badge shows any
 * reward coins. Subclasses decide through shouldDismiss whether the dialog closes at once. They
 * fill in actions through updateActions, which runs after the title and price are bound. Once
 * setup is done, a receiver registered with RechargeResultManager closes the dialog when a
 * recharge result reaches it, and onDestroy unregisters it. A content observer watches the support
 * view between onStart and onStop.
 */
package com.lanreto.livechat.module.billing.ui.intent;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.SupportBinding2;
import app.purchase.ChannelBase;
import app.videocall.VideoChatDialog;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.billing.util.RechargeResultManager;
import com.lanreto.livechat.utility.ContentObserverManager;
import com.lanreto.livechat.utility.UIHelper;
import purchase.UnlockType;

import java.util.Locale;

public abstract class BaseInvokeFragment extends VideoChatDialog implements InvokeDialog.DialogHost {

    public static final int DEFAULT_INT = 0;

    public SupportBinding2 binding;
    public ChannelBase orderManager;
    public SkuItem sku;
    /**
     * Computed in onViewCreated; stays false if sku is null or setup was skipped.
     */
    public boolean subscribeMode;

    /**
     * Dismisses only while UIHelper.isValidActivity accepts the host activity;
     * dismissAllowingStateLoss does not fail if state was already saved.
     */
    public final BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (UIHelper.isValidActivity(getActivity())) {
                dismissAllowingStateLoss();
            }
        }
    };

    /**
     * A positive count shows "+N", e.g. 50 gives "+50"; zero or less hides the button.
     */
    public final void showRewardCoins(int coins) {
        if (coins > 0) {
            binding.supportButton.setText(String.format(Locale.US, "+%d", coins));
            binding.supportButton.setVisibility(View.VISIBLE);
        } else {
            binding.supportButton.setVisibility(View.GONE);
        }
    }

    public abstract void updateActions();

    /**
     * When true, onViewCreated skips all binding and registration, and onActivityCreated, which
     * runs afterwards, dismisses the dialog.
     */
    public abstract boolean shouldDismiss();

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (shouldDismiss()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * InvokeDialog lets back dismiss this fragment even though onCreateView makes the dialog not
     * cancelable.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        InvokeDialog dialog = new InvokeDialog(requireContext());
        dialog.host = this;
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindowStyle();
        setCancelable(false);
        this.binding = (SupportBinding2) DataBindingUtil.inflate(inflater, R.layout.pment_invoke_layout, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RechargeResultManager.getInstance().unregisterResultReceiver(dismissReceiver);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ContentObserverManager.Holder.INSTANCE.registerContentObserver(binding.supportView);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The layout makes the window fill the screen in both directions.
            getDialog().getWindow().setGravity(Gravity.CENTER);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowSlideInAnimation);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Clears the secure flag, which would otherwise block screenshots and screen recording
            // of this window.
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (binding != null) {
            ContentObserverManager.Holder.INSTANCE.unregisterContentObserver(binding.supportView);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!shouldDismiss()) {
            UIHelper.fixStatusBar(binding.supportLayout);
            subscribeMode = sku != null && sku.getSkuPlacement() == UnlockType.SUBSCRIBE;
            if (subscribeMode) {
                binding.supportTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                TextView textView = binding.supportTitle;
                SkuItem currentSkuItem = sku;
                Resources res = getResources();
                // Integer division picks the number, checking months before days. 24 months gives
                // 2 with the year string and 18 months gives 1. 14 days with under 12 months gives
                // 2 with the week string. Otherwise the raw month count is used, with the plural
                // months string only above 1.
                textView.setText(String.format(
                        Locale.US,
                        "%d %s VIP",
                        currentSkuItem.getMonths() >= 12
                                ? currentSkuItem.getMonths() / 12
                                : currentSkuItem.getDays() > 0
                                ? currentSkuItem.getDays() / 7
                                : currentSkuItem.getMonths(),
                        res.getString(
                                currentSkuItem.getMonths() >= 12 ? R.string.vip_year
                                        : currentSkuItem.getDays() > 0 ? R.string.week
                                        : currentSkuItem.getMonths() > 1 ? R.string.vip_months
                                        : R.string.month
                        )
                ));

                binding.supportArrow.setImageResource(R.drawable.billing_vip);
            } else {
                binding.supportTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                binding.supportArrow.setImageResource(R.drawable.billing_coin);
                // This path needs sku and the arguments bundle; a missing RewardCoins key reads as
                // 0 and hides the badge.
                binding.supportTitle.setText(String.valueOf(sku.getCounts()));
                Bundle args = getArguments();
                showRewardCoins(args.getInt("RewardCoins"));
            }

            // Both modes read the price, so sku must be set before the view is created.
            String price = binding.supportDesc.getResources().getString(R.string.price_placeholder, sku.getPrice());
            binding.supportDesc.setText(price);

            updateActions();

            binding.supportIcon.setOnClickListener(new com.facebook.ClickActions(this, 1));
            // Registered only after full setup, while onDestroy unregisters in every case.
            RechargeResultManager.getInstance().registerResultReceiver(dismissReceiver);
        }
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // A visible fragment with the same tag blocks a second show, so repeated calls do not
        // stack copies.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null || !fragment.isVisible()) {
            super.show(manager, tag);
        }
    }
}
