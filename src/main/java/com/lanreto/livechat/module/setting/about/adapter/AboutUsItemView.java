/*
 * Frame layout that inflates a single-title row into itself on construction and sets that row's
 * text through bindData.
 */
package com.lanreto.livechat.module.setting.about.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;

import app.databinding.TitleBinding2;

public class AboutUsItemView extends FrameLayout {

    private TitleBinding2 mBinding;

    public AboutUsItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater from = LayoutInflater.from(getContext());
        // With attachToRoot set to true, the inflated layout is added as this view's child using
        // its own layout parameters.
        mBinding = DataBindingUtil.inflate(from, R.layout.item_about_us_view, this, true);
    }

    public void bindData(String title) {
        mBinding.title.setText(title);
    }
}
