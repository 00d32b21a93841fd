/*
 * Binds a VIP SKU row showing its price and the total coins it grants, formatted through the
 * vip_item_coins string.
 */
package app.store;

import app.databinding.TwoTextBinding6;
import app.entry.MultiActionClickListener;

import adapter.BaseAdapter;
import adapter.ViewHolder;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.chat.content.MessageOptionListener;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

public final class VipItemBinder extends BaseAdapter<SkuItem, TwoTextBinding6> {
   public final OnItemClickListener<SkuItem> listener;

   public VipItemBinder(OnItemClickListener<SkuItem> listener) {
      this.listener = listener;
   }

   @Override
   public final int getLayoutId() {
      return R.layout.coin_store_vip_layout;
   }

   @Override
   public final int getVariableId() {
      return 0;
   }

   @Override
   public final void bind(ViewHolder<TwoTextBinding6> holder, SkuItem item) {
      super.bind(holder, item);
      TwoTextBinding6 binding = holder.binding;
      binding.titleText.setText(item.getPrice());
      // The price text and the whole row get click handlers of two different listener classes,
      // both with kind 2.
      binding.titleText.setOnClickListener(new MessageOptionListener(2, this, item));
      binding.getRoot().setOnClickListener(new MultiActionClickListener(2, this, item));
      int firstRewardCoins = item.getFirstRewardCoins();
      int dayRewardCoins = item.getDayRewardCoins();
      int rewardDays = item.getRewardDays();
      // Total coins are the first reward plus the daily reward over every reward day, so 100 first
      // coins with 20 a day for 7 days gives 100 + 20 * 7 = 240.
      int totalCoins = firstRewardCoins + dayRewardCoins * rewardDays;
      binding.subtitleText.setText(holder.itemView.getResources().getString(R.string.vip_item_coins, totalCoins));
   }
}
