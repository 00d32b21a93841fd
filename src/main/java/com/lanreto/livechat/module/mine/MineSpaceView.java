/*
 * A list row with no behavior: it inflates the spacer layout and ignores both setup and the bound
 * MineItem, so only the layout decides its size.
 */
package com.lanreto.livechat.module.mine;

import android.content.Context;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.ui.coinstore.widgets.BaseView;

import app.databinding.SpacerBinding;

/**
 * The blank spacer that ends the mine tab's list.
 */
public final class MineSpaceView extends BaseView<SpacerBinding, MineItem> {

    public MineSpaceView(Context context) {
        super(context);
    }

    @Override
    public void init() {
    }

    @Override
    public int getBindLayout() {
        return R.layout.mine_space_layout;
    }

    @Override
    public void bindData(MineItem data) {
    }
}
