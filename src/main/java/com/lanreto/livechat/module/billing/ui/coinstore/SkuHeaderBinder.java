/*
 * Binds a first-recharge sku row. It shows the price, the coin count and, only when positive, the
 * reward count. Clicks on the whole row and on the price text both report the same sku to the
 * listener.
 */
package com.lanreto.livechat.module.billing.ui.coinstore;

import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

import app.databinding.TripleTextOtherBinding;
import adapter.BaseAdapter;
import adapter.ViewHolder;

public final class SkuHeaderBinder extends BaseAdapter<SkuItem, TripleTextOtherBinding> {

    public final OnItemClickListener<SkuItem> listener;

    public SkuHeaderBinder(OnItemClickListener<SkuItem> listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.view_item_live_dialog_first_recharge;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void onBindItem(ViewHolder<TripleTextOtherBinding> holder, SkuItem model) {
        super.onBindItem(holder, model);
        TripleTextOtherBinding binding = holder.binding;
        binding.firstText.setText(model.getPrice());
        binding.thirdText.setText(String.valueOf(model.getCounts()));
        // A zero or negative reward count hides the reward text with GONE, so it takes no space.
        // The else branch also resets views that were shown for an earlier item.
        if (model.getRewardCounts() > 0) {
            binding.secondText.setVisibility(View.VISIBLE);
            binding.secondText.setText(String.valueOf(model.getRewardCounts()));
        } else {
            binding.secondText.setVisibility(View.GONE);
        }
        // The item is captured per bind, so each click reports the sku bound most recently.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; clicks are then ignored.
                if (listener != null) {
                    listener.onItemClick(model);
                }
            }
        });
        // The price text gets its own listener, which also reports the sku, so a tap on the price
        // does the same as a tap elsewhere on the row.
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
