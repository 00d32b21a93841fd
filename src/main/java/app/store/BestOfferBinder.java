/*
 * Binds a best-offer coin SKU row: coin count, optional reward count, price, and a background that
 * depends on VIP settings. Taps on the whole row go through ViewClickListener kind 0 to this
 * binder's listener.
 */
package app.store;

import account.SessionManager;

import android.view.View;

import app.config2.ConfigurationStore;
import app.databinding.FourTextBinding2;
import app.entry.MultiActionClickListener;

import adapter.BaseAdapter;
import adapter.ViewHolder;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

public final class BestOfferBinder extends BaseAdapter<SkuItem, app.databinding.FourTextBinding2> {
   public final OnItemClickListener<SkuItem> listener;

   public BestOfferBinder(OnItemClickListener<SkuItem> listener) {
      this.listener = listener;
   }

   @Override
   public final int getLayoutId() {
      return R.layout.coin_store_best_offer_layout;
   }

   @Override
   public final int getVariableId() {
      return 0;
   }

   @Override
   public final void bind(ViewHolder<app.databinding.FourTextBinding2> holder, SkuItem data) {
      super.bind(holder, data);
      app.databinding.FourTextBinding2 binding = holder.binding;
      binding.thirdText.setText(String.valueOf(data.getCounts()));
      // The reward line is hidden for zero or negative reward counts rather than showing 0.
      if (data.getRewardCounts() > 0) {
         binding.secondText.setVisibility(View.VISIBLE);
         binding.secondText.setText(String.valueOf(data.getRewardCounts()));
      } else {
         binding.secondText.setVisibility(View.GONE);
      }
      binding.firstText.setText(data.getPrice());
      // The price text and the whole row get separate click handlers; the row handler forwards the
      // item to listener only if it is set.
      binding.firstText.setOnClickListener(new MultiActionClickListener(1, this, data));
      binding.getRoot().setOnClickListener(new ViewClickListener(0, this, data));
      // The bg_best_offer background is used only when the is_show_vip flag is on and the user is
      // not VIP; otherwise best_offer_top is used.
      if (ConfigurationStore.getInstance().readBoolean("is_show_vip") && !SessionManager.isVipUser()) {
         binding.fourthText.setBackgroundResource(R.drawable.bg_best_offer);
      } else {
         binding.fourthText.setBackgroundResource(R.drawable.best_offer_top);
      }
   }
}
