/*
 * Binds the recharge-support row. It uses the item_recharge_supprot layout and reports view type
 * 0. On each bind it sets, as the row's click handler, a MultiActionClickListener built from kind
 * 5, this delegate and the item.
 */
package app.chat.list;

import android.view.View;

import com.lanreto.live.chat.R;

import adapter.ViewHolder;
import app.contact.RechargeSupportItem;
import app.databinding.UserItemBinding;
import app.entry.MultiActionClickListener;
import callback.ItemListener;

/**
 * The recharge-support row (item_recharge_supprot): a tap passes the item to the list's listener.
 */
public final class RechargeSupportDelegate extends BaseChatItemDelegate<RechargeSupportItem, UserItemBinding> {

    public RechargeSupportDelegate(ItemListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recharge_supprot;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void onBind(ViewHolder<UserItemBinding> holder, RechargeSupportItem item) {
        // Set again on every bind, so a recycled row carries the current item.
        holder.itemView.setOnClickListener(new MultiActionClickListener(5, this, item));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        // false leaves long presses unconsumed.
        return false;
    }
}
