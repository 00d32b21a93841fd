/*
 * Reminds the user to unlock a chat with targetJid, which is read from the target_jid argument,
 * and starts a message billing flow through MsgUnlockViewModel when the host activity is valid.
 * The SKU list LiveData is observed for the view's lifetime and handed to a ResultDispatcher, and
 * the two text buttons get click handlers selected by numeric ids. showLoadingDialog and
 * hideLoading share one lazily created progress dialog, whose dismissal clears isShowing. Each
 * view creation logs an event_unlock_chat_dialog event.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.billing.ui.coinstore.MsgUnlockViewModel;
import com.lanreto.livechat.module.billing.util.RechargeResultManager;
import com.lanreto.livechat.ui.widgets.ProgressDialogHelper;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import account.SessionManager;

import analytics.EventLogger;

import app.databinding.FiveTextBinding;

import app.callbacks.ResultDispatcher;

import params.EventParams;

import app.videocall.VideoChatDialog;

public class UnlockReminderDialog extends VideoChatDialog {
    public String targetJid;
    public FiveTextBinding binding;
    public ProgressDialogHelper loadingDialog;
    /**
     * Cleared to false by DismissFlagResetListener when the loading dialog is dismissed.
     */
    public boolean isShowing;
    public MsgUnlockViewModel viewModel;
    public SkuItem sku;
    public static final int DEFAULT_ARG = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void hideLoading() {
        // Does nothing if showLoadingDialog has never run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        // The helper is created once and reused; the dismiss listener is attached only at
        // creation, and only when the helper exposes a dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialogHelper(getActivity());
            Dialog dialog = loadingDialog.dialog;
            if (dialog != null) {
                dialog.setOnDismissListener(new DismissFlagResetListener(this));
            }
        }
        loadingDialog.show(true);
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FiveTextBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_unlock_reminder, container, false);
        binding.firstText.setOnClickListener(new com.facebook.login.ClickHandlers(this, 6));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, targetJid stays null and is passed as null to billing and to the
            // event.
            targetJid = bundle.getString("target_jid");
        }
        // Billing starts only for a valid activity; otherwise viewModel stays null and no SKU list
        // is observed.
        if (UIHelper.isValidActivity(getActivity())) {
            viewModel = new ViewModelProvider(this).get(MsgUnlockViewModel.class);
            viewModel.startBilling(getActivity(),
                    "message",
                    UIHelper.getRoot(getContext()),
                    getParentFragmentManager(),
                    true,
                    null,
                    null,
                    targetJid,
                    null,
                    null
            );
            // Registers the view model's multi-payment receiver with RechargeResultManager so
            // recharge results reach the view model.
            RechargeResultManager.registerResultReceiver(viewModel.getMultiPaymentRechargeReceiver());
            viewModel.setPendingJid(targetJid);
            // Observing with the view lifecycle owner stops updates when the view is destroyed,
            // even if the fragment itself lives on.
            viewModel.getSkuList().observe(getViewLifecycleOwner(), new ResultDispatcher(this, 11));
        }
        binding.secondText.setOnClickListener(new com.facebook.ClickActions(this, 3));
        applyDialogWindowStyle();
        String address = targetJid;
        EventParams eventParams = EventLogger.createParams();
        eventParams.put("target_jid", address);
        eventParams.put("user_jid", SessionManager.getSelfJid());
        // The event is sent on every view creation, even when billing was skipped.
        EventLogger.sendEvent("event_unlock_chat_dialog", eventParams);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Width is the screen width minus 20dp per side; -2 keeps the height at WRAP_CONTENT.
            int width = UIHelper.getScreenWidth(MiApp.instance) - DimensionUtils.dpToPx(20f) * 2;
            dialog.getWindow().setLayout(width, -2);
        }
    }
}
