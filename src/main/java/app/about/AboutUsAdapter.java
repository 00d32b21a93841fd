/*
 * Binds a list of strings to About Us rows, with one AboutUsItemView created per row.
 */
package app.about;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.BaseListAdapter;
import com.lanreto.livechat.module.setting.about.adapter.AboutUsItemView;

public final class AboutUsAdapter extends BaseListAdapter {
    /**
     * Handed to each holder only when the holder is created, so it must be assigned before the
     * list first lays out; holders built earlier keep the old value.
     */
    public AboutUsViewHolder.ItemClickListener itemClickListener;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AboutUsItemView) ((AboutUsViewHolder) holder).itemView).bindData((String) this.items.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AboutUsViewHolder(new AboutUsItemView(parent.getContext()), this.itemClickListener);
    }
}
