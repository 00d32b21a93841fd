/*
 * Hosts a web page that collects payer information before a payment and reports back to the caller
 * whether it was filled in. init checks the launch intent, copies its extras into
 * FillUserInfoViewModel and logs a page-show event. It then styles the toolbar, wires the web view
 * with the interactives map and a page-event bridge, and starts a payment_history_token request
 * whose outcome feeds the view model. The page start, finish and error callbacks toggle the
 * loading view. The back, close and dialog paths all pass through the required/completed check and
 * end in finish, which builds the result intent.
 */
package com.lanreto.livechat.module.userInfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.WebContentBinding;
import app.remote.HistoryMapper;
import app.remote.RemoteRequests;
import app.remote.RequestParams;
import app.tasks.CallbackAdapter;

import analytics.EventLogger;

import com.facebook.login.ClickHandlers;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$FillUserInfoPageConfig;
import com.lanreto.livechat.module.billing.ui.intent.BillingClickListener;
import com.lanreto.livechat.module.dialog.BlockDialogManager;
import com.lanreto.livechat.utility.UIHelper;

import app.remote.RequestHelper;

import java.util.LinkedHashMap;

import uievent.UiEvent;

import app.dispatch2.CallEndCallback;

import app.eventstore.CoinStoreObserver;

import params.EventParams;

import userinfo.ExitDialog;
import userinfo.FillUserInfoViewModel;
import userinfo.UiEventListener;
import userinfo.UserInfoInteractive;

import jsbridge.JsInteractive;
import jsbridge.WebPageHost;

import web.WebError;
import webview.Destroyable;
import webview.PageEventClient;
import webview.PaymentUrlBuilder;

import com.trello.rxlifecycle3.LifecycleTransformer;

public class FillUserInfoActivity extends MiVideoChatActivity<WebContentBinding> implements UiEventListener, WebPageHost, PageEventClient.PageListener, BlockDialogManager.DialogListener {
    /**
     * Equal to Activity.RESULT_CANCELED; it is the code returned whenever the form is not
     * accepted.
     */
    public static final int DEFAULT_RESULT = 0;
    public FillUserInfoViewModel viewModel;
    public ExitDialog exitDialog;

    /**
     * The objects passed to the web view setup, kept in insertion order; the same objects are
     * handed to the leak cleanup in onDestroy.
     */
    public final LinkedHashMap<String, Destroyable> interactives = new LinkedHashMap<>();
    public PageEventClient webBridge;
    /**
     * When true, finish reports result false regardless of the page config.
     */
    public boolean canceled = false;

    @Override
    public final int getLayoutId() {
        return R.layout.user_info_webview_layout;
    }

    @Override
    public final void init() {
        // Without payload and sku the page cannot be configured, so the activity finishes before
        // any view model exists, and finish then takes its plain path with no result intent.
        if (this.getIntent() == null || !this.getIntent().hasExtra("payload") || !this.getIntent().hasExtra("sku")) {
            finish();
            return;
        }

        if (this.getIntent() == null) {
            finish();
        } else {
            viewModel = new ViewModelProvider(this).get(FillUserInfoViewModel.class);
            final FillUserInfoViewModel viewModel = this.viewModel;
            final Intent intent = this.getIntent();
            if (intent != null) {
                viewModel.pageConfig = intent.getParcelableExtra("payload");
                viewModel.sku = intent.getStringExtra("sku");
                viewModel.paymentChannel = intent.getStringExtra("payment_channel");
                viewModel.channelType = intent.getStringExtra("channel_type");
                viewModel.extras = intent.getBundleExtra("bundle");
                // A missing bundle is replaced so that sku can always be added and logged.
                if (viewModel.extras==null){
                    viewModel.extras = new Bundle();
                }
                // Adding sku to extras makes it part of every event logged from these extras, both
                // here and in showExitDialog.
                viewModel.extras.putString("sku",viewModel.sku);
                final Bundle bundle = viewModel.extras;
                final EventParams params = EventLogger.createParams();
                params.putAll(EventLogger.bundleParams(bundle));
                EventLogger.getTracker().track("event_payment_user_info_page_show", params);
            }
        }
        // Paired with removeListener in onDestroy.
        BlockDialogManager.getInstance().addListener(this);
        binding.toolbarInclude.levelText.setText(R.string.payer_information);
        binding.toolbarInclude.levelText.setTextSize(2,18.0F);
        binding.toolbarInclude.levelText.setTextColor(getResources().getColor(R.color.black_alpha_80));
        binding.toolbarInclude.levelText.setTypeface(Typeface.create("sans-serif-medium",Typeface.NORMAL));
        binding.toolbarInclude.icon.setImageResource(R.drawable.ic_payment_back);
        binding.toolbarInclude.icon.setImageTintList(null);
        binding.toolbarInclude.rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // Mirrors the back arrow for right-to-left layouts.
        binding.toolbarInclude.icon.setRotation(UIHelper.isRTL(this) ? 180:0);
        binding.toolbarInclude.iconBadge.setVisibility(View.INVISIBLE);
        ((WebContentBinding)binding).toolbarInclude.icon.setOnClickListener(new ClickHandlers(this,18));
        UIHelper.fixStatusBar(binding.spacer);
        // Stays visible until onPageFinished2 or onError hides it.
        binding.loadingInclude.getRoot().setVisibility(View.VISIBLE);

        interactives.put("userInfoInteractive", new UserInfoInteractive(this));
        interactives.put("jsInteractive", new JsInteractive(this));
        this.webBridge = new PageEventClient(this);
        // webBridge was built with this activity as its listener, which is how the page start,
        // finish and error callbacks below arrive.
        PaymentUrlBuilder.setupWebView(this.binding.webView, this.interactives, null, this.webBridge);
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        this.viewModel.tokenResult.observe(this,new CallbackAdapter(this,27));
        final FillUserInfoViewModel viewModel2 = this.viewModel;
        final LifecycleTransformer chatContext = this.bindUntilDestroy();

        final RequestParams p0 = new RequestParams();
        // Bound until destroy, so a late response is dropped once the activity is gone; both the
        // success and failure handlers receive the view model.
        RequestHelper.subscribe(RemoteRequests.fetchWith("payment_history_token", new HistoryMapper(p0, 0)), chatContext, new CoinStoreObserver(viewModel2,26), new CallEndCallback(viewModel2,24));

    }

    @Override
    public final String getPageTitle() {
       // Returns whatever tokenResult currently holds, which is null until a value has been
       // delivered.
       return viewModel.tokenResult.getValue();
    }

    @Override
    public final void onCloseRequested() {
        final FillUserInfoViewModel viewModel = this.viewModel;
        final VCProto$FillUserInfoPageConfig pageConfig = viewModel.pageConfig;
        // An unfinished required form asks for confirmation instead of closing; optional or
        // completed forms close straight away.
        if (pageConfig != null && pageConfig.required && !viewModel.completed) {
            this.showExitDialog();
        } else {
            this.finish();
        }
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        BlockDialogManager.getInstance().removeListener(this);
        if (this.webBridge != null) {
            // Detaches the bridge so page callbacks arriving after destruction no longer reach
            // this activity.
            this.webBridge.listener = null;
        }
        if (this.binding == null) {
            return;
        }
        UIHelper.fixWebViewLeak(binding.webView, (ViewGroup)binding.webView.getParent(), interactives.values().toArray(new Destroyable[0]));
    }

    @Override
    @Deprecated
    public final void onPageEvent(String s, ArrayMap arraymap) {

    }

    @Override
    public final void onUiEvent(UiEvent uiEvent) {

    }

    @Override
    public final void onDismissed() {
        // Finishing here still runs the result rules in finish.
        finish();
    }

    @Override
    public final void onPageStarted2(String s) {
        // Guards against page callbacks that arrive after the binding is released.
        if (this.binding== null) {
            return;
        }
        this.binding.loadingInclude.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished2(String s) {
        if (this.binding== null) {
            return;
        }
        this.binding.loadingInclude.getRoot().setVisibility(View.GONE);
    }

    /** A failed page load hides the loading view as a finished one does. */
    @Override
    public final void onError(WebError error) {
        onPageFinished2(null);
    }

    @Override
    public final void finish() {
        // Reached from init before the view model exists; no result intent is set in that case.
        if (this.viewModel == null) {
            super.finish();
            return;
        }
        final Intent intent = new Intent();
        intent.putExtra("reason", viewModel.reason);
        // Result rules: canceled gives result false with code 0. A required page reports result
        // equal to completed, so an unfinished one gives false with code 0 and a completed one
        // gives true with RESULT_OK. An optional page always gives true with RESULT_OK. The reason
        // from the view model is attached in every case.
        if (this.canceled) {
            intent.putExtra("result", false);
            this.setResult(DEFAULT_RESULT, intent);
        } else {
            final VCProto$FillUserInfoPageConfig pageConfig = this.viewModel.pageConfig;
            if (pageConfig != null && pageConfig.required) {
                final boolean completed = this.viewModel.completed;
                intent.putExtra("result", completed);
                final int n = DEFAULT_RESULT;
                this.setResult(completed ? Activity.RESULT_OK : n, intent);
            } else {
                intent.putExtra("result", true);
                this.setResult(Activity.RESULT_OK, intent);
            }
        }
        super.finish();
    }

    public final void showExitDialog() {
        try {
            if (this.exitDialog != null) {
                // Any previous dialog is dismissed first so two never stack; failures while
                // dismissing are ignored.
                this.exitDialog.dismissDialog();
            }
        }
        catch (Exception ex) {}
        (this.exitDialog = new ExitDialog(this, new BillingClickListener(this, 15))).showDialog();
        final FillUserInfoViewModel viewModel = this.viewModel;
        final Bundle bundle = viewModel.extras;
        final EventParams params = EventLogger.createParams();
        params.putAll(EventLogger.bundleParams(bundle));
        // Logged each time the dialog is shown, with the same extras as the page-show event.
        EventLogger.getTracker().track("event_payment_user_info_exit_dialog_show", params);
    }

    @Override
    public final void onBackPressed() {
        if (this.binding== null) {
            super.onBackPressed();
            return;
        }
        // Web history is unwound before any exit check, so back first steps through pages inside
        // the web view.
        if (binding.webView.canGoBack()) {
            this.binding.webView.goBack();
            return;
        }
        final FillUserInfoViewModel viewModel = this.viewModel;
        final VCProto$FillUserInfoPageConfig pageConfig = viewModel.pageConfig;
        // Same rule as onCloseRequested: only an unfinished required form is held back by the
        // dialog.
        if (pageConfig != null && pageConfig.required && !viewModel.completed) {
            showExitDialog();
            return;
        }
        super.onBackPressed();
    }
}
