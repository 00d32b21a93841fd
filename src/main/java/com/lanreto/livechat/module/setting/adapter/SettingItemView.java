/*
 * Frame layout holding a toggle row: the row is inflated on construction, and bindData sets its
 * label text and the binding's checked variable.
 */
package com.lanreto.livechat.module.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;

import app.databinding.ToggleBinding2;

public class SettingItemView extends FrameLayout {

    private ToggleBinding2 mBinding;

    public SettingItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The row is inflated without attaching and then added by hand with MATCH_PARENT params,
        // so it fills this frame whatever size its layout root declares.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_setting_view, this, false);
        addView(mBinding.getRoot(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void bindData(String title, boolean checked) {
        mBinding.label.setText(title);
        mBinding.setChecked(checked);
    }
}
