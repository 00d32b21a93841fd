/*
 * Routes a click by kind. Kind 0 opens the share dialog over the MineFragment's activity, and any
 * other kind hands the click to VipStoreView.onCoinStoreClick. The target must match the kind,
 * since each branch casts it to its own type.
 */
package com.lanreto.livechat.module.mine;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanreto.livechat.ui.widgets.ShareDialog;

public final class OnClickDelegate implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OnClickDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // A target that is not a MineFragment throws ClassCastException here.
                Fragment fragment = (MineFragment) target;
                int code = MineFragment.defaultCode;
                new ShareDialog(fragment.getActivity()).showDialog();
                return;
            }
            default:
                VipStoreView.onCoinStoreClick((VipStoreView) target, view);
                return;
        }
    }
}
