/*
 * Binds a VIP sku row. It shows the price and the total reward coins. The total is the first-time
 * reward plus the daily reward times the number of reward days. A click on the row goes to an
 * ActionClickListener built with action 1, this binder and the sku.
 */
package com.lanreto.livechat.module.billing.ui.coinstore;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

import app.entry.ActionClickListener;
import app.databinding.TwoTextBinding2;
import adapter.BaseAdapter;
import adapter.ViewHolder;

public final class SkuFooterBinder extends BaseAdapter<SkuItem, TwoTextBinding2> {

    public final OnItemClickListener<SkuItem> listener;

    public SkuFooterBinder(OnItemClickListener<SkuItem> listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.view_item_live_suggest_recharge;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void onBindItem(ViewHolder<TwoTextBinding2> holder, SkuItem model) {
        super.onBindItem(holder, model);
        TwoTextBinding2 binding = holder.binding;
        binding.subtitleText.setText(model.getPrice());

        int initAmount = model.getFirstRewardCoins();
        int singleAmount = model.getDayRewardCoins();
        // For example, a first reward of 100, a daily reward of 20 and 7 days give 100 + 20 * 7 =
        // 240 coins.
        int reward = initAmount + singleAmount * model.getRewardDays();

        // The total is formatted through the vip_item_coins string resource, not shown as a bare
        // number.
        String text = holder.itemView.getResources().getString(R.string.vip_item_coins, reward);
        binding.titleText.setText(text);

        binding.getRoot().setOnClickListener(new ActionClickListener(1, this, model));
    }
}
