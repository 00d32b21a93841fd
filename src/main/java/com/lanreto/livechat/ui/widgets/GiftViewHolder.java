/*
 * Binds one LabelInfo into the item_received_gift layout, showing "x " followed by its index and
 * loading its text as the image URL.
 */
package com.lanreto.livechat.ui.widgets;

import android.view.ViewGroup;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.onerecycler.BindingViewHolder;

import app.databinding.ImageTextBinding4;
import helpers.GiftPayChecker;
import app.model3.LabelInfo;

public final class GiftViewHolder extends BindingViewHolder {

    @Override
    public void bindItem(int position, Object item) {
        // Because of this cast, every item given to this holder must be a LabelInfo.
        LabelInfo info = (LabelInfo) item;
        ImageTextBinding4 binding = (ImageTextBinding4)super.binding;
        binding.textView.setText("x " + info.index);

        GiftPayChecker.loadImage(binding.imageView,info.text);


    }

    public GiftViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_received_gift);
    }
}
