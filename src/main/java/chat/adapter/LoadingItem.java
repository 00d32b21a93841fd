/*
 * Adapter item that uses the item_message_load layout and reports view type 0 for its rows.
 */
package chat.adapter;

import adapter.BaseAdapter;

import com.lanreto.live.chat.R;

import app.databinding.SingleViewBinding;

public final class LoadingItem extends BaseAdapter<Object, SingleViewBinding> {

    @Override
    public final int getLayoutResId() {

        return R.layout.item_message_load;
    }

    @Override
    public final int getViewType() {

        return 0;
    }
}
