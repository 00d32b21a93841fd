/*
 * Binds UpiItem entries into a single-type list, showing each entry's icon, label and selection
 * state and attaching a click handler that carries the item. It also holds the click listener
 * passed in at construction.
 */
package com.lanreto.livechat.module.billing.ui.intent;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.databinding.AvatarNameBinding;
import app.entry.ActionClickListener;
import adapter.BaseAdapter;
import adapter.ViewHolder;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import com.lanreto.livechat.utility.DimensionUtils;

public final class UpiItemAdapter extends BaseAdapter<UpiItem, AvatarNameBinding> {

    public final OnItemClickListener<UpiItem> clickListener;

    public UpiItemAdapter(OnItemClickListener<UpiItem> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.upi_item_select_layout;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void bind(ViewHolder<AvatarNameBinding> holder, final UpiItem data) {
        super.bind(holder, data);
        AvatarNameBinding dataBinding = holder.binding;
        if (data.icon != null) {
            RoundedImageView avatarView = dataBinding.avatarView;
            Drawable drawable = data.icon;
            // The icon's bounds are set to a 30 dp square before it is shown.
            drawable.setBounds(new Rect(0, 0, DimensionUtils.dpToPx(30), DimensionUtils.dpToPx(30)));
            avatarView.setImageDrawable(drawable);
        }

        // An empty or null label leaves the text view unchanged.
        if (!TextUtils.isEmpty(data.label)) {
            dataBinding.nameText.setText(data.label);
        }

        // Selection is shown through the root view's selected state.
        dataBinding.getRoot().setSelected(data.selected);
        dataBinding.getRoot().setOnClickListener(new ActionClickListener(3, this, data));

    }
}
