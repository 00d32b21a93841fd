/*
 * Shows a compact recharge dialog for a call target. It copies the target and tracking values from
 * its arguments, lists SKUs in SkuItemAdapter, starts billing through LimitedCoinStoreViewModel,
 * and logs show, purchase-click and close events. A tapped item is logged and passed to the view
 * model's purchase. A successful recharge broadcast reports true to rechargeCallback and dismisses
 * the dialog. The receiver is registered in onCreateView and unregistered in onDismiss, which also
 * destroys the payment controller and requests the reward.
 */
package com.lanreto.livechat.module.billing.ui.coinstore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.billing.util.RechargeResultManager;
import com.lanreto.livechat.module.billing.util.RechargeStatusNotifier;
import com.lanreto.livechat.module.billing.util.RewardCountDownManager;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import account.UnitPriceManager;
import analytics.EventLogger;
import app.billing.PaymentController;
import app.dispatch.MultiCallback;
import app.databinding.RecyclerDialogBinding2;
import app.callback.DispatchCallback;
import app.live.util.LiveUtils;
import adapter.ChatThreadState;
import adapter.BaseAdapter;
import adapter.ItemTypeBuilder;
import params.EventParams;

import java.util.ArrayList;
import androidx.fragment.app.FragmentTransaction;

/**
 * The string fields hold argument values copied in onCreateView and later passed to startBilling
 * and the event logs.
 */
public class LiveRechargeDialogFragment extends DialogFragment implements View.OnClickListener {

  public static final int DEFAULT_FLAG = 0;
  public SkuItemAdapter adapter;
  public LimitedCoinStoreViewModel viewModel;
  public RecyclerDialogBinding2 binding;
  /**
   * Gets onCloseRequested when the close button is tapped and a success notice when a recharge
   * succeeds; set to null in onDismiss.
   */
  public CoinStoreCallback rechargeCallback;
  public String targetJid;
  public String source;
  public String root;
  public String storyId;
  public String step;
  public String sid;
  public String sourceType;
  /**
   * Shared by all three binders in SkuItemAdapter. Taps are ignored before the view model exists,
   * after the activity is gone, or with a null item.
   */
  public final OnItemClickListener itemClickListener = new OnItemClickListener() {
    @Override
    public final void onItemClick(Object obj) {
      SkuItem skuItem = (SkuItem) obj;
      if (LiveRechargeDialogFragment.this.viewModel != null && UIHelper.isValidActivity(LiveRechargeDialogFragment.this.getActivity()) && skuItem != null) {
        String str = LiveRechargeDialogFragment.this.source;
        String productId = skuItem.getProductId();
        EventParams createParams = EventLogger.createParams();
        createParams.put("source", str);
        createParams.put("sku", productId);
        EventLogger.sendEvent("event_live_recharge_dialog_click_purchase", createParams);
        LiveRechargeDialogFragment.this.viewModel.purchase(LiveRechargeDialogFragment.this.getActivity(), skuItem);
      }
    }
  };
  public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
    @Override
    public final void onReceive(Context context, Intent intent) {
      RechargeResultManager.getInstance();
      // Also requires a fragment manager, so a broadcast that arrives after the dialog is detached
      // is ignored. Unlike the full coin store, no toast is shown.
      if (RechargeResultManager.isRechargeSuccess(intent) && LiveRechargeDialogFragment.this.getFragmentManager() != null) {
        LiveUtils.notifyCoinStoreListener(LiveRechargeDialogFragment.this.rechargeCallback, true);
        LiveRechargeDialogFragment.this.dismissAllowingStateLoss();
      }
    }
  };

  /**
   * The target is stored under "EXTRA_JID", and onCreateView reads each of these keys back.
   */
  public static LiveRechargeDialogFragment newInstance(String targetJid, String source, String root, String storyId, String step, String sid, String sourceType) {
    LiveRechargeDialogFragment liveRechargeDialogFragment = new LiveRechargeDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString("source", source);
    bundle.putString("EXTRA_JID", targetJid);
    bundle.putString("root", root);
    bundle.putString("step", step);
    bundle.putString("story_id", storyId);
    bundle.putString("sid", sid);
    bundle.putString("source_type", sourceType);
    liveRechargeDialogFragment.setArguments(bundle);
    return liveRechargeDialogFragment;
  }

  @Override
  public void onClick(View view) {
    // Only a view with id iv_close acts; the close request reaches rechargeCallback before the
    // dialog is dismissed.
    if (view.getId() == R.id.iv_close) {
      String str = this.source;
      String str2 = this.targetJid;
      EventParams createParams = EventLogger.createParams();
      createParams.put("source", str);
      createParams.put("target_jid", str2);
      EventLogger.sendEvent("event_live_recharge_dialog_click_close", createParams);
      CoinStoreCallback coinStoreCallback = this.rechargeCallback;
      if (coinStoreCallback != null) {
        coinStoreCallback.onCloseRequested();
      }
      this.dismissAllowingStateLoss();
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_recharge, container, false);
    // Trace: a null or empty source argument leaves str as "", so source becomes "no_source"; the
    // argument "live" stays "live".
    String str = "";
    this.targetJid = getArguments() == null ? str : getArguments().getString("EXTRA_JID");
    String string = getArguments() == null ? null : getArguments().getString("source");
    if (!TextUtils.isEmpty(string)) {
      str = string;
    }
    this.source = !TextUtils.isEmpty(str) ? str : "no_source";
    this.storyId = getArguments().getString("story_id");
    this.step = getArguments().getString("step");
    this.sid = getArguments().getString("sid");
    this.sourceType = getArguments().getString("source_type");
    if (getArguments() != null) {
      this.root = this.getArguments().getString("root");
    }
    // The list is vertical and not reversed.
    this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity(), 1, false));
    this.adapter = new SkuItemAdapter(this.itemClickListener);
    this.binding.recyclerView.setAdapter(this.adapter);
    this.binding.imageView.setOnClickListener(this);
    this.setCancelable(false);
    // Without a target, the cost text keeps whatever the layout gives it.
    if (!TextUtils.isEmpty(this.targetJid)) {
      // The target's unit price value is formatted into the video_call_cost string.
      int cost = UnitPriceManager.getInstance().getPrice(this.targetJid).priceValue;
      this.binding.textView.setText(this.getResources().getString(R.string.video_call_cost, cost));
    }
    if (this.getDialog() != null && this.getDialog().getWindow() != null) {
      // Only the layout's own background shows.
      this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // requestFeature is issued in onCreateView, before the dialog's content is set.
      this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      this.getDialog().getWindow().setWindowAnimations(R.style.DialogWindowSlideInAnimation);
    }
    // The view model is scoped to this fragment, so it is kept across configuration changes of the
    // dialog.
    this.viewModel = new ViewModelProvider(this).get(LimitedCoinStoreViewModel.class);
    this.viewModel.startBilling(this.getActivity(), this.source, this.root, this.getChildFragmentManager(), false,
        this.storyId, this.step, this.targetJid, this.sid, this.sourceType);
    this.viewModel.getSkuList().observe(this.getViewLifecycleOwner(), new MultiCallback(this, 11));
    this.viewModel.getPurchaseResult().observe(this.getViewLifecycleOwner(), new DispatchCallback(this, 7));
    RechargeResultManager instance = RechargeResultManager.getInstance();
    BroadcastReceiver broadcastReceiver = this.purchaseReceiver;
    instance.getClass();
    // Paired with the unregister in onDismiss.
    RechargeResultManager.registerResultReceiver(broadcastReceiver);
    String str2 = this.source;
    // The logged root comes from the context, not from the "root" argument stored above.
    String root = UIHelper.getRoot(this.getContext());
    EventParams createParams2 = EventLogger.createParams();
    createParams2.put("source", str2);
    createParams2.put("root", root);
    EventLogger.sendEvent("event_live_recharge_dialog_show", createParams2);
    return this.binding.getRoot();
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    // Cleanup runs on dismiss rather than on destroy, so billing and the receiver stop as soon as
    // the dialog closes.
    super.onDismiss(dialogInterface);
    BillingViewModel billingViewModel = this.viewModel;
    if (billingViewModel != null) {
      PaymentController paymentController = billingViewModel.getBillingManager();
      if (paymentController != null) {
        paymentController.destroy();
      }
    }
    RechargeResultManager instance = RechargeResultManager.getInstance();
    BroadcastReceiver broadcastReceiver = this.purchaseReceiver;
    instance.getClass();
    RechargeResultManager.unregisterResultReceiver(broadcastReceiver);
    this.rechargeCallback = null;
    RewardCountDownManager.getInstance().requestReward();
  }

  @Override
  public final void onStart() {
    super.onStart();
    if (!(this.getDialog() == null || this.getDialog().getWindow() == null)) {
      this.getDialog().getWindow().setWindowAnimations(R.style.DialogWindowSlideInAnimation);
      // Example: on a 1080px-wide screen at density 3, 58dp is 174px, so the dialog is 906px wide;
      // the height of -2 wraps the content.
      int screenWidth = UIHelper.getScreenWidth(MiApp.instance) - DimensionUtils.dpToPx(58.0f);
      this.getDialog().getWindow().setLayout(screenWidth, -2);
    }
  }

  @Override
  public final void show(FragmentManager fragmentManager, String tag) {
    try {
      // Status 258 is recorded only when the normal show succeeds; the fallback below does not set
      // it.
      super.show(fragmentManager, tag);
      RechargeStatusNotifier instance = RechargeStatusNotifier.getInstance();
      instance.setStatus(258);
    } catch (IllegalStateException unused) {
      // When show throws IllegalStateException and the fragment isn't already added, it is added
      // in a transaction committed with state loss allowed.
      if (!this.isAdded()) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
      }
    }
  }

  /**
   * Starts with an empty list. It registers three binders for SkuItem that share one click
   * listener, and SkuItemLayoutConfig is the linker.
   */
  public final class SkuItemAdapter extends ChatThreadState {

    public SkuItemAdapter(OnItemClickListener onItemClickListener) {
      super(new ArrayList());
      ItemTypeBuilder itemTypeBuilder = this.registerMany(SkuItem.class);
      itemTypeBuilder.binders = new BaseAdapter[]{new SkuPurchaseBinder(onItemClickListener), new SkuHeaderBinder(onItemClickListener), new SkuFooterBinder(onItemClickListener)};
      itemTypeBuilder.withLinker(new SkuItemLayoutConfig());
    }
  }
}
