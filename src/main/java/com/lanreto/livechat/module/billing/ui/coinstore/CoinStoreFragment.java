/*
 * Shows the coin store as a dialog: it builds a SKU list, starts billing through
 * CoinStoreViewModel with the values packed into its arguments, and hands each tapped SKU to the
 * view model's purchase. A broadcast receiver, registered in onAttach and unregistered in
 * onDestroy, watches recharge results; on success it shows a toast, reports true to
 * rechargeCallback and dismisses. The balance title is refreshed when the account changes. When
 * the reward countdown stops, first-recharge items are filtered out of the current list. While the
 * dialog is started, FLAG_SECURE is cleared on both the dialog and host activity windows, and
 * onStop sets it again on the activity window.
 */
package com.lanreto.livechat.module.billing.ui.coinstore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.billing.util.RechargeResultManager;
import com.lanreto.livechat.module.billing.util.RewardCountDownManager;
import com.lanreto.livechat.module.home.CallRecordManager;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;
import com.lanreto.livechat.utility.ContentObserverManager;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import account.AccountHelper;
import account.AccountInfoListener;
import account.SessionManager;
import fragment.RootAware;
import analytics.EventLogger;
import app.videocall.VideoChatDialog;
import app.billing.PaymentController;
import app.databinding.SupportViewBinding;
import app.live.util.LiveUtils;
import app.dispatch2.CallEndCallback;
import adapter.ChatThreadState;
import adapter.BaseAdapter;
import adapter.ItemTypeBuilder;
import app.eventstore.CoinStoreObserver;
import params.EventParams;
import purchase.UnlockType;
import app.store.BestOfferBinder;
import app.store.CoinStoreItemBinder;
import app.store.FirstRechargeBinder;
import app.store.MineSpaceBinder;
import app.store.VipItemBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements four listener interfaces, but onTime, onStartTime, updateDiscount and onMove are left
 * empty; only onStopTime, onChange, onItemClick and isCallActive give an answer.
 */
public class CoinStoreFragment extends VideoChatDialog
    implements OnItemClickListener, AccountInfoListener, CallRecordManager.CallStateListener, RewardCountDownManager.CountDownListener {

  public static final int DEFAULT_FLAG = 0;
  /**
   * Receives true on a successful recharge through LiveUtils; set to null in onDestroy so the
   * dialog no longer holds it.
   */
  public CoinStoreCallback rechargeCallback;
  /**
   * Read from the "source" argument in onViewCreated; until then it is null, which is also what
   * getRoot falls back to.
   */
  public String source;
  public ChatThreadState adapter;
  public CoinStoreViewModel viewModel;
  public SupportViewBinding binding;
  /**
   * Lives from onAttach to onDestroy. Dismissing with state loss allowed lets the dialog close
   * even if the broadcast arrives after the host saved its state.
   */
  public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
    @Override
    public final void onReceive(Context context, Intent intent) {
      RechargeResultManager.getInstance();
      if (RechargeResultManager.isRechargeSuccess(intent)) {
        UIHelper.showToast(CoinStoreFragment.this.getString(R.string.purchase_success));
        LiveUtils.notifyCoinStoreListener(CoinStoreFragment.this.rechargeCallback, true);
        CoinStoreFragment.this.dismissAllowingStateLoss();
      }
    }
  };

  /**
   * Leaves story_id, step, sid and source_type null; they reach startBilling as null.
   */
  public static CoinStoreFragment newInstance(String source, String targetJid) {
    return newInstanceWithArgs(source, null, null, targetJid, null, null);
  }

  /**
   * Stores each value under the key that onViewCreated reads back; null values are stored as
   * given.
   */
  public static CoinStoreFragment newInstanceWithArgs(
      String source, String storyId, String step, String targetJid, String sid, String sourceType) {
    CoinStoreFragment coinStoreFragment = new CoinStoreFragment();
    Bundle bundle = new Bundle();
    bundle.putString("source", source);
    bundle.putString("story_id", storyId);
    bundle.putString("step", step);
    bundle.putString("target_jid", targetJid);
    bundle.putString("sid", sid);
    bundle.putString("source_type", sourceType);
    coinStoreFragment.setArguments(bundle);
    return coinStoreFragment;
  }

  /**
   * Builds the same two-key bundle as newInstance and shows it at once under the tag
   * "CoinStoreFragment". A context that isn't a FragmentActivity does nothing. Because show is
   * overridden, a call made while a visible fragment already has that tag is ignored.
   */
  public static void showDialog(Context context, String source, String targetJid) {
    if (context instanceof FragmentActivity) {
      CoinStoreFragment coinStoreFragment = new CoinStoreFragment();
      Bundle bundle = new Bundle();
      bundle.putString("source", source);
      bundle.putString("target_jid", targetJid);
      coinStoreFragment.setArguments(bundle);
      coinStoreFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "CoinStoreFragment");
    }
  }

  @Override
  public final void onTime(int i) {
  }

  /**
   * Prefers the host activity's own root when the activity is valid and implements RootAware;
   * otherwise it returns source, which is null before onViewCreated runs.
   */
  public final String getRoot() {
    if (UIHelper.isValidActivity(this.getActivity())) {
      if (this.getActivity() instanceof RootAware) {
        return ((RootAware) (this.getActivity())).getRoot();
      }
      return this.source;
    }
    return this.source;
  }

  @Override
  public final boolean isCallActive() {
    return true;
  }

  @Override
  public final void onStartTime(int i) {
  }

  /**
   * Called when the reward countdown stops. It returns early until the view exists, and it also
   * does nothing until onViewCreated has built the adapter.
   */
  @Override
  public final void onStopTime(boolean stopped) {
    if (this.binding == null) {
      return;
    }
    ChatThreadState chatThreadState = this.adapter;
    if (chatThreadState != null) {
      List<Object> itemList = chatThreadState.items;
      ArrayList<Object> arrayList = new ArrayList<>();
      // Drop first-recharge offers and move the best offer to the top.
      for (Object next : itemList) {
        // Trace for items [A discount 0.2, B placed FIRST_RECHARGE, C discount -1]: A is appended,
        // B is skipped, C is inserted at index 0, which gives [C, A]. Objects that are not SkuItem
        // pass both checks and keep their order.
        if (!(next instanceof SkuItem) || ((SkuItem) next).getSkuPlacement() != UnlockType.FIRST_RECHARGE) {
          if (!(next instanceof SkuItem) || ((SkuItem) next).getDiscount() != -1.0f) {
            arrayList.add(next);
          } else {
            arrayList.add(0, next);
          }
        }
      }
      // Registers the SKU binders again with a non-reload linker before the filtered list is
      // installed and fully redrawn.
      loadSkus(false);
      this.adapter.setItems(arrayList);
      this.adapter.notifyDataSetChanged();
    }
  }

  /**
   * Registers five binders for the single SkuItem class, with SkuLoadCallback(reload) as the
   * linker. It dereferences adapter, so it may run only after onViewCreated has created it.
   */
  public final void loadSkus(boolean reload) {
    ItemTypeBuilder itemTypeBuilder = this.adapter.registerMany(SkuItem.class);
    itemTypeBuilder.binders = new BaseAdapter[]{new CoinStoreItemBinder(this), new BestOfferBinder(this), new FirstRechargeBinder(this), new MineSpaceBinder(), new VipItemBinder(this)};
    itemTypeBuilder.withLinker(new SkuLoadCallback(reload));
  }

  @Override
  public final void updateDiscount(int i) {
  }

  @Override
  public final void onItemClick(Object obj) {
    // The cast has no type check, so only SkuItem objects may be passed in.
    SkuItem skuItem = (SkuItem) obj;
    // Taps are ignored until onViewCreated has created the view model, or when the activity is
    // gone.
    if (this.viewModel != null && UIHelper.isValidActivity(this.getActivity())) {
      this.viewModel.purchase(this.getActivity(), skuItem);
    }
  }

  @Override
  public final void onMove(int i, int j) {
  }

  @Override
  public final void show(FragmentManager fragmentManager, String tag) {
    Fragment findFragmentByTag = fragmentManager.findFragmentByTag(tag);
    // A fragment with the same tag that exists but isn't visible does not block a new show.
    if (findFragmentByTag == null || !findFragmentByTag.isVisible()) {
      super.show(fragmentManager, tag);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // setStyle must run before the dialog is built, and that happens after onAttach.
    setStyle(STYLE_NORMAL, R.style.custom_dialog_style);
    // Feeds onChange; removed in onDestroy.
    SessionManager.getInstance().addAccountListener(this);
    RechargeResultManager instance = RechargeResultManager.getInstance();
    BroadcastReceiver broadcastReceiver = this.purchaseReceiver;
    instance.getClass();
    // Paired with the unregister in onDestroy.
    RechargeResultManager.registerResultReceiver(broadcastReceiver);
  }

  @Override
  public final void onChange(VCProto$AccountInfo accountInfo) {
    SupportViewBinding supportViewBinding = this.binding;
    // Account changes can arrive before the view is inflated or after it is gone.
    if (supportViewBinding == null) {
      return;
    }
    supportViewBinding.titleText.setText(String.valueOf(AccountHelper.getInstance().getBalance()));
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Paired with destroy in onDestroy; the support view itself is registered and unregistered in
    // onStart and onStop.
    ContentObserverManager.getInstance().init();
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
   applyDialogWindowStyle();
    this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.coin_store_layout, viewGroup, false);
    return this.binding.getRoot();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Cleanup undoes what onCreate, onAttach, onViewCreated and the billing start set up, then
    // asks the countdown manager for the reward.
    ContentObserverManager instance = ContentObserverManager.getInstance();
    instance.destroy();
    SessionManager.getInstance().removeAccountListener(this);
    this.rechargeCallback = null;
    BillingViewModel billingViewModel = this.viewModel;
    if (billingViewModel != null) {
      PaymentController paymentController = billingViewModel.getBillingManager();
      if (paymentController != null) {
        paymentController.destroy();
      }
    }
    // An exception from unregistering is printed and swallowed so the remaining cleanup still
    // runs.
    try {
      RechargeResultManager instance2 = RechargeResultManager.getInstance();
      BroadcastReceiver broadcastReceiver = this.purchaseReceiver;
      instance2.getClass();
      RechargeResultManager.unregisterResultReceiver(broadcastReceiver);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Undoes the addListener at the end of onViewCreated by removing this instance from the
    // manager's listener list directly.
    CallRecordManager.getInstance().listeners.remove(this);
    RewardCountDownManager.getInstance().removeListener(this);
    RewardCountDownManager.getInstance().requestReward();
  }

  @Override
  public final void onStart() {
    super.onStart();
    ContentObserverManager instance = ContentObserverManager.getInstance();
    SupportViewBinding supportViewBinding = this.binding;
    // Uses binding without a null check, so this relies on onCreateView having inflated the
    // layout.
    instance.register(supportViewBinding.supportView);
    if (!(getDialog() == null || getDialog().getWindow() == null)) {
      // Without FLAG_SECURE the dialog content can appear in screenshots and screen recordings;
      // the activity window is cleared below as well.
      getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
      getDialog().getWindow().setGravity(Gravity.CENTER);
      getDialog().getWindow().setWindowAnimations(R.style.DialogWindowSlideInAnimation);
      // Any failure while resizing the window is swallowed, and the dialog keeps its default size.
      try {
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(DimensionUtils.dpToPx(16), 0, DimensionUtils.dpToPx(16), 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The 16dp side padding on the decor view leaves a visible margin.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
      } catch (Exception unused) {
      }
    }
    if (UIHelper.isValidActivity(this.getActivity()) && this.getActivity().getWindow() != null) {
      this.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
  }

  @Override
  public final void onStop() {
    super.onStop();
    if (UIHelper.isValidActivity(this.getActivity()) && this.getActivity().getWindow() != null) {
      // Only the activity window gets FLAG_SECURE back; the dialog window's flags are not changed
      // here.
      this.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
    SupportViewBinding supportViewBinding = this.binding;
    if (supportViewBinding != null) {
      ContentObserverManager.getInstance().unregister(supportViewBinding.supportView);
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // Without arguments or a live activity there is nothing to bill, so the dialog closes at once.
    if (getArguments() == null || !UIHelper.isValidActivity(this.getActivity())) {
      this.dismissAllowingStateLoss();
      return;
    }
    this.source = getArguments().getString("source");
    // Back presses and outside taps no longer dismiss the dialog.
    this.setCancelable(false);
    this.binding.titleText.setText(String.valueOf(AccountHelper.getInstance().getBalance()));
    this.binding.avatarView.setOnClickListener(new CoinStoreClickListener(this, 0));
    this.binding.itemList.setLayoutManager(new LinearLayoutManager(this.getContext()));
    // The adapter must exist before loadSkus, which registers binders on it.
    this.adapter = new ChatThreadState();
    this.binding.itemList.setAdapter(this.adapter);
    this.loadSkus(false);
    this.viewModel = new ViewModelProvider(this).get(CoinStoreViewModel.class);
    // Keys missing from the bundle, as with newInstance, arrive here as null.
    this.viewModel.startBilling(this.getActivity(), this.source, this.getRoot(), this.getChildFragmentManager(), false,
        this.getArguments() == null ? "" : this.getArguments().getString("story_id"),
        this.getArguments() == null ? "" : this.getArguments().getString("step"),
        this.getArguments() == null ? "" : this.getArguments().getString("target_jid"),
        this.getArguments() == null ? "" : this.getArguments().getString("sid"),
        this.getArguments() == null ? "" : this.getArguments().getString("source_type"));
    // Both observers are bound to the view lifecycle, so they stop delivering once the view is
    // destroyed, even if the fragment lives on.
    this.viewModel.getSkuList().observe(this.getViewLifecycleOwner(), new CoinStoreObserver(this, 5));
    this.viewModel.getPurchaseResult().observe(this.getViewLifecycleOwner(), new CallEndCallback(this, 6));
    String str = this.source;
    String root = this.getRoot();
    EventParams createParams = EventLogger.createParams();
    createParams.put("source", str);
    createParams.put("root", root);
    // Logged once per view creation, together with source and the resolved root.
    EventLogger.sendEvent("event_billing_page_show", createParams);
    // Removed again in onDestroy.
    CallRecordManager.getInstance().addListener(this);
  }
}
