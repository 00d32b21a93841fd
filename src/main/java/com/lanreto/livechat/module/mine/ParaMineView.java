/*
 * Menu row filled from a MineItem: the title, an optional icon and the tap listener, all set again
 * on every bind.
 */
package com.lanreto.livechat.module.mine;

import android.content.Context;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.ui.coinstore.widgets.BaseView;

import app.databinding.ItemBinding2;

/**
 * One menu row of the mine tab: icon and title; a tap runs the row's listener.
 */
public final class ParaMineView extends BaseView<ItemBinding2, MineItem> {

    public ParaMineView(Context context) {
        super(context);
    }

    @Override
    public void init() {
    }

    @Override
    public int getBindLayout() {
        return R.layout.para_mine_item_layout;
    }

    @Override
    public void bindData(MineItem data) {
        mDataBinding.text.setText(data.title);
        // An iconRes of 0 means no icon, so the image already in the view is left as it is.
        if (data.iconRes != 0) {
            mDataBinding.icon.setImageResource(data.iconRes);
        }
        setOnClickListener(data.clickListener);
    }
}
