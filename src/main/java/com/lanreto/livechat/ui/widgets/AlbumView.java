/*
 * Photo album grid built on AlbumViewBase that holds up to five image tiles, each tagged with its
 * string data. The right icon marks the cover tile and there is no lock badge. It keeps the base's
 * default title, and viewItem opens a picture viewer from the tapped tile view.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.display.MiDisplayPictureActivity;

import helpers.GiftPayChecker;
import app.databinding.ImagePairBinding;

public class AlbumView extends AlbumViewBase<ImagePairBinding, String> {
    
    public AlbumView(Context context) {
        super(context);
    }
    
    public AlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public AlbumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    public void setAddButtonResource(ImagePairBinding viewBinding) {
        viewBinding.leftIcon.setImageResource(R.drawable.add_photo);
    }
    
    @Override
    public void setItemBitmap(ImagePairBinding viewBinding, String bitmap) {
        GiftPayChecker.loadImage(viewBinding.leftIcon, bitmap);
    }
    
    /**
     * No lock badge in this grid, so the flag the base passes is ignored.
     */
    @Override
    public void setLockVisible(ImagePairBinding viewBinding, boolean visible) {
    }
    
    @Override
    public void setCoverVisible(ImagePairBinding viewBinding, boolean visible) {
        // The base passes true only for index 0 of its tile list, so only the cover tile shows
        // this icon.
        viewBinding.rightIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    
    @Override
    public int getMaxCount() {
        // Five photos fill the grid: the label reads (5/5) and the add button is hidden.
        return 5;
    }
    
    @Override
    public int getHintTextRes() {
        return R.string.edit_album_hint;
    }
    
    @Override
    public int getItemArrayRes() {
        return R.array.edit_photo_selections;
    }
    
    @Override
    public int getItemViewRes() {
        return R.layout.view_album_image;
    }
    
    @Override
    public void viewItem(View view, String data) {
        MiDisplayPictureActivity.start(getContext(), view, data);
    }
    
    @Override
    public boolean isEnableDeleteAll() {
        // False makes the base hide rows 1 and 2 of a tile's option dialog while only one photo
        // remains.
        return false;
    }
}
