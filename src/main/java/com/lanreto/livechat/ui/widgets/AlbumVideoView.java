/*
 * Video album grid built on AlbumViewBase, where each tile is a TwoImageBinding. Its left image
 * shows the thumbnail, or the add-video icon on the add button. Its right image is shown on every
 * item tile and hidden on the add button, because the base passes true or false to setLockVisible.
 * Up to eight videos are kept, each tagged with its AnchorVideoInfo, and viewItem opens
 * MiVideoActivity for one of them.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import co.weldania.core.types.AnchorVideoInfo;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.mine.MiVideoActivity;
import com.lanreto.livechat.utility.UIHelper;

import helpers.GiftPayChecker;
import app.databinding.TwoImageBinding;
import account.SessionManager;

public class AlbumVideoView extends AlbumViewBase<TwoImageBinding, AnchorVideoInfo> {
    
    public AlbumVideoView(Context context) {
        super(context);
    }
    
    public AlbumVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public AlbumVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    public void setAddButtonResource(TwoImageBinding viewBinding) {
        viewBinding.leftImageView.setImageResource(R.drawable.add_video);
    }
    
    @Override
    public void setItemBitmap(TwoImageBinding viewBinding, String bitmap) {
        // The string given to addBitmap goes straight to GiftPayChecker.loadImage for the tile's
        // left image.
        GiftPayChecker.loadImage(viewBinding.leftImageView, bitmap);
    }
    
    @Override
    public void setLockVisible(TwoImageBinding viewBinding, boolean visible) {
        viewBinding.rightImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    
    /**
     * Left empty, so this grid shows no cover marker even though the base flags its first tile as
     * cover.
     */
    @Override
    public void setCoverVisible(TwoImageBinding viewBinding, boolean visible) {
    }
    
    @Override
    public int getMaxCount() {
        // When the grid holds eight tiles, resetCount labels it (8/8) and hides the add button.
        return 8;
    }
    
    @Override
    public int getHintTextRes() {
        return R.string.edit_private_video_hint;
    }
    
    @Override
    public int getTitleRes() {
        return R.string.edit_private_video;
    }
    
    @Override
    public int getItemArrayRes() {
        return R.array.edit_video_selections;
    }
    
    @Override
    public int getItemViewRes() {
        return R.layout.view_album_video;
    }
    
    @Override
    public void viewItem(View view, AnchorVideoInfo data) {
        // Opens the player with the tile's video info, the signed-in user's id from
        // SessionManager, the literal mode "edit" and the root from UIHelper.getRoot.
        MiVideoActivity.start(getContext(),
                data,
                SessionManager.getInstance().getUserInfo().userId,
                "edit", UIHelper.getRoot(getContext()));
    }
    
    @Override
    public boolean isEnableDeleteAll() {
        // True keeps every option row in a tile's dialog, even when only one video is left.
        return true;
    }
}
