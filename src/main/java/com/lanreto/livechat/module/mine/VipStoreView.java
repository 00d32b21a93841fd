/*
 * Coin row: bindData sets the icon and title from the MineItem and shows AccountHelper's balance,
 * and updateCoin can refresh the number later. The whole row's click goes through OnClickDelegate
 * with case 1.
 */
package com.lanreto.livechat.module.mine;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreFragment;
import com.lanreto.livechat.module.billing.ui.coinstore.widgets.BaseView;

import account.AccountHelper;
import app.databinding.CoinButtonBinding;

/**
 * The coin store row of the mine tab: icon, title and the current balance; a tap opens the coin
 * store.
 */
public final class VipStoreView extends BaseView<CoinButtonBinding, MineItem> {

    public VipStoreView(Context context) {
        super(context);
    }

    /** Opens the coin store over the activity that holds the view. */
    public static void onCoinStoreClick(VipStoreView view, View clicked) {
        // Only a FragmentActivity can host the dialog fragment, so other contexts do nothing on
        // tap.
        if (view.getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) view.getContext();
            // Opened with source "me" and no second argument, shown under the tag
            // CoinStoreFragment.
            CoinStoreFragment.newInstance("me", null).show(activity.getSupportFragmentManager(), "CoinStoreFragment");
        }
    }

    @Override
    public void init() {
        setOnClickListener(new OnClickDelegate(this, 1));
    }

    @Override
    public int getBindLayout() {
        return R.layout.mine_vip_store_layout;
    }

    @Override
    public void bindData(MineItem data) {
        if (data.iconRes != 0) {
            mDataBinding.icon.setImageResource(data.iconRes);
        }
        mDataBinding.subText.setText(data.title);
        updateCoin(AccountHelper.getBalance());
    }

    public void updateCoin(long coins) {
        // Plain decimal with no grouping: 12500 shows as 12500.
        mDataBinding.mainText.setText(String.valueOf(coins));
    }
}
