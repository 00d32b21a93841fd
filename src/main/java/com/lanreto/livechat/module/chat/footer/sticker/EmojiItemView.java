/*
 * One page of the sticker grid: a RecyclerView with a four-column GridLayoutManager, filled by
 * bindData. Its cells load each item's image and report taps to the listener given at
 * construction. defaultIcon is assigned after init but is read only when a cell is bound, so it is
 * set before any image loads.
 */
package com.lanreto.livechat.module.chat.footer.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.ui.widgets.GridSpacingDecoration;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import app.databinding.ImageOnlyBinding;
import app.databinding.RecyclerBinding5;
import app.shop.catalog.MaterialItem;
import app.ui.list.BaseListAdapter;
import app.ui.list.ItemViewHolder;

import java.util.List;

public class EmojiItemView extends FrameLayout {
    private RecyclerBinding5 binding;
    private int defaultIcon;
    private LayoutInflater mLayoutInflate;
    private StickerItemAdapter mItemAdapter;
    private OnItemClickListener<MaterialItem> onStickerClickListener;

    public EmojiItemView(Context context, OnItemClickListener<MaterialItem> onItemClickListener, int defaultIcon) {
        super(context);
        init(onItemClickListener);
        this.defaultIcon = defaultIcon;
    }

    private void init(OnItemClickListener<MaterialItem> onItemClickListener) {
        this.onStickerClickListener = onItemClickListener;
        this.mLayoutInflate = LayoutInflater.from(getContext());

        this.binding = DataBindingUtil.inflate(this.mLayoutInflate, R.layout.item_gift, null, false);
        this.addView(this.binding.recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        this.binding.recyclerView.addItemDecoration(new GridSpacingDecoration(4, DimensionUtils.dpToPx(MiApp.instance, 10), DimensionUtils.dpToPx(MiApp.instance, 8), true));
        mItemAdapter = new StickerItemAdapter();
        this.binding.recyclerView.setAdapter(this.mItemAdapter);
    }

    public void bindData(List<MaterialItem> stickers) {
        mItemAdapter.setItems(stickers);
    }

    public final class StickerViewHolder extends ItemViewHolder {
        public final ImageOnlyBinding itemBinding;

        public StickerViewHolder(ImageOnlyBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are resolved through the adapter's items at the holder's layout
                    // position; with no listener they are ignored.
                    if (onStickerClickListener != null) {
                        onStickerClickListener.onItemClick((MaterialItem) mItemAdapter.items.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    public final class StickerItemAdapter extends BaseListAdapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            StickerViewHolder viewHolder = (StickerViewHolder) holder;
            MaterialItem item = (MaterialItem) items.get(i);

            View itemView = viewHolder.itemBinding.getRoot();
            // The RecyclerView's height is 0 before layout, and then cells keep their layout
            // height. Example: a 400px grid at density 2 gives 8dp = 16px, so each cell is (400 -
            // 48) / 2 = 176px.
            int maxHeight = binding.recyclerView.getHeight();
            if (maxHeight > 0) {
                // Fit two rows into the visible grid height
                maxHeight = (maxHeight - (DimensionUtils.dpToPx(MiApp.instance, 8) * 3)) / 2;
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                lp.height = maxHeight;
                itemView.setLayoutParams(lp);
            }

            // defaultIcon is the fallback passed along with the URL and item name.
            UIHelper.loadUrlOrPathImage(viewHolder.itemBinding.imageView, item.material.url, item.name, defaultIcon);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated against the parent for layout params but not attached, as RecyclerView
            // attaches the view itself.
            return new StickerViewHolder(DataBindingUtil.inflate(mLayoutInflate, R.layout.item_sticker_image, viewGroup, false));
        }
    }


}
