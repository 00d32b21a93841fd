/*
 * A plain holder for one menu row: its title, icon and click listener. The empty form is used for
 * the header and spacer rows.
 */
package com.lanreto.livechat.module.mine;

import android.view.View;

import com.lanreto.live.chat.R;

public final class MineItem {
    public String title;
    public int iconRes;
    public View.OnClickListener clickListener;

    public MineItem() {

    }

    public MineItem(int iconRes, View.OnClickListener clickListener, String title) {
        this.iconRes = iconRes;
        this.title = title;
        this.clickListener = clickListener;
    }

    /**
     * Coin-store form: it gets a fixed coin icon and no click listener.
     */
    public MineItem(String title) {
        this.iconRes = R.drawable.parame_coin_big;
        this.title = title;
    }

}
