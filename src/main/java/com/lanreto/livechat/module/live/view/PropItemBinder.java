/*
 * Binds one prop into a toggle-style grid cell. The cell is sized to half the parent's height,
 * shows either a selected badge or a mark, shows the type number as price text, takes its enabled
 * and checked state from GiftUtils, and loads an icon with Glide. Clicks go to the item listener,
 * and each bound prop's adapter position is stored by key in the GiftListAdapter's positions. The
 * parent is captured in createBindingHolder, so sizing only happens once a holder exists and the
 * parent has been measured.
 */
package com.lanreto.livechat.module.live.view;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.Marker;

import adapter.BaseAdapter;
import adapter.ViewHolder;
import app.databinding.ToggleBinding;
import gift.GiftUtils;
import app.live.gift.GiftListAdapter;
import imagecache.ImageOptionsCache;
import app.live.util.LiveUtils;
import app.media.source.AbstractMediaSource;
import app.media.source.MediaSource2;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

public final class PropItemBinder extends BaseAdapter<VCProto$VPBProp,ToggleBinding>{

    public final OnItemClickListener<VCProto$VPBProp> propListener;
    public final int imageSize;
    public final Marker positionCache;
    public ViewGroup parentView;

    /**
     * positionCache may be null, which skips position tracking; imageSize is the size in pixels
     * that Glide's override uses for every icon.
     */
    public PropItemBinder(OnItemClickListener propListener, GiftListAdapter positionCache, int imageSize) {
        this.propListener = propListener;
        this.positionCache = positionCache;
        this.imageSize = imageSize;
    }

    @Override
    public final void bindItem(ViewHolder<ToggleBinding> holder, VCProto$VPBProp item) {
        super.bindItem(holder, item);
        VCProto$VPBProp propItem = item;
        View itemView = holder.itemView;
        // Skipped until the parent has been measured; a height of 0 would otherwise give a
        // negative cell height.
        if(this.parentView!=null && this.parentView.getHeight()>0){
            // Two rows fill the parent with a 1dp gap: a 401px parent at density 1 gives (401 - 1)
            // / 2 = 200px per cell.
            int h = (this.parentView.getHeight()-DimensionUtils.dpToPx(this.parentView.getContext(),1))/2;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // The params are reassigned only when the height differs, so an unchanged cell does
            // not trigger a new layout request on every bind.
            if(layoutParams.height != h){
                layoutParams.height = h;
                itemView.setLayoutParams(layoutParams);
            }
        }
        ToggleBinding b = holder.binding;
        // A selected prop always hides the mark; an unselected one shows the mark only when
        // markType is 1.
        if(LiveUtils.isPropSelected(propItem)){
            b.selectedView.setVisibility(View.VISIBLE);
            b.markView.setVisibility(View.GONE);
        }else{
            b.selectedView.setVisibility(View.GONE);
            int v = (propItem.markType == 1) ? View.VISIBLE : View.GONE;
            b.markView.setVisibility(v);
        }
        b.priceText.setText(String.valueOf(propItem.type));
        // In-use props are shown checked and cannot be toggled. Other props are enabled only when
        // they are downloadable and the media source reports them downloaded; a missing source
        // leaves them disabled.
        if (GiftUtils.isInUse(propItem)) {
            b.setEnabled(false);
            b.setChecked(true);
        } else {
            boolean enable = false;
            if (GiftUtils.isDownloadable(propItem)) {
                MediaSource2 mediaSource = GiftUtils.getMediaSource();
                enable = mediaSource!=null && ((AbstractMediaSource) mediaSource).isDownloaded(propItem);
            }
            b.setEnabled(enable);
            b.setChecked(GiftUtils.isChecked(propItem));
        }
        RequestBuilder<Drawable> request = Glide.with((b.getRoot())).load(GiftUtils.getIconUrl(propItem));
        // The image options are built once and shared by all items.
        if (ImageOptionsCache.propOptions == null) {
            // Icons are decoded at the panel's icon size.
            ImageOptionsCache.propOptions = new RequestOptions().override(imageSize);
        }
        request.apply(ImageOptionsCache.propOptions).into(b.iconView);
        // A new listener is attached on every bind, so a recycled cell reports the prop it
        // currently shows; a null propListener makes clicks do nothing.
        b.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(propListener!=null){
                    propListener.onItemClick(propItem);
                }
            }
        });

        // remember the adapter position of this prop
        if(positionCache!=null){
            String key = GiftUtils.getKey(propItem);
            // The position is read at bind time and stored under the key from GiftUtils.getKey.
            int adapterPosition = holder.getAdapterPosition();
            ((GiftListAdapter)positionCache).positions.put(key,adapterPosition);
        }
    }

    @Override
    public final ViewHolder<ToggleBinding> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Goes through the overridden createBindingHolder so that the parent is recorded for
        // sizing.
        return createBindingHolder(inflater, parent);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.video_prop_item;
    }

    @Override
    public final int getViewType() {
        return 0;
    }


    /**
     * Keeps the parent so that items can be sized to half of its height.
     */
    @Override
    public final ViewHolder<ToggleBinding> createBindingHolder(LayoutInflater inflater, ViewGroup parent) {
        // Each new holder replaces the stored parent, so the most recent parent is the one used.
        this.parentView  = parent;
        return super.createBindingHolder(inflater, parent);
    }
}
