/*
 * A row that draws only its fixed layout and, on each bind, takes the click listener from the
 * MineItem, replacing whatever the previous bind set.
 */
package com.lanreto.livechat.module.mine;

import android.content.Context;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.ui.coinstore.widgets.BaseView;

import app.databinding.ItemBinding;

/**
 * The VIP row of the mine tab; a tap runs the row's listener.
 */
public final class ParaMineVIPView extends BaseView<ItemBinding, MineItem> {

    public ParaMineVIPView(Context context) {
        super(context);
    }

    @Override
    public void init() {
    }

    @Override
    public int getBindLayout() {
        return R.layout.mine_vip_item;
    }

    @Override
    public void bindData(MineItem data) {
        setOnClickListener(data.clickListener);
    }
}
