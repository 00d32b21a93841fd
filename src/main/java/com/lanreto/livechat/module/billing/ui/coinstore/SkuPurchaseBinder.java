/*
 * Binds a standard sku purchase row. It shows the price, the coin count and, only when positive,
 * the reward count. Clicks on the row and on the price text both report the sku to the listener.
 */
package com.lanreto.livechat.module.billing.ui.coinstore;

import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

import app.databinding.ThreeTextBinding2;
import adapter.BaseAdapter;
import adapter.ViewHolder;

public final class SkuPurchaseBinder extends BaseAdapter<SkuItem, ThreeTextBinding2> {

    public final OnItemClickListener<SkuItem> listener;

    public SkuPurchaseBinder(OnItemClickListener<SkuItem> listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.view_item_live_dialog_recharge;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void onBindItem(ViewHolder<ThreeTextBinding2> holder, SkuItem model) {
        super.onBindItem(holder, model);
        ThreeTextBinding2 binding = holder.binding;
        binding.firstText.setText(model.getPrice());
        binding.thirdText.setText(String.valueOf(model.getCounts()));
        // A reward count of zero or less hides the reward text with GONE, removing its space. The
        // else branch also clears any visibility left over from a reused view.
        if (model.getRewardCounts() > 0) {
            binding.secondText.setVisibility(View.VISIBLE);
            binding.secondText.setText(String.valueOf(model.getRewardCounts()));
        } else {
            binding.secondText.setVisibility(View.GONE);
        }
        // The listener is read at click time, and a null listener makes the click do nothing.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(model);
                }
            }
        });
        // The price text has its own handler, so a tap on it reports the same sku as a tap on the
        // row.
        binding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(model);
                }
            }
        });
    }
}
