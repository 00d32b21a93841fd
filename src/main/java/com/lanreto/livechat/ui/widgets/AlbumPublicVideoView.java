/*
 * Single-video variant of the video album grid. It keeps AlbumVideoView's tiles and player launch
 * but allows one item, hides the count label, never shows the right-hand badge image, and uses its
 * own title and hint strings.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lanreto.live.chat.R;

import app.databinding.TwoImageBinding;

public class AlbumPublicVideoView extends AlbumVideoView {
    
    public AlbumPublicVideoView(Context context) {
        super(context);
        init();
    }
    
    public AlbumPublicVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public AlbumPublicVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    /**
     * Runs after the base constructor has inflated the layout, so the count label it hides already
     * exists.
     */
    private void init() {
        hideCountText();
    }
    
    @Override
    public void setLockVisible(TwoImageBinding viewBinding, boolean visible) {
        viewBinding.rightImageView.setVisibility(View.GONE);
    }
    
    @Override
    public int getMaxCount() {
        return 1;
    }
    
    @Override
    public int getHintTextRes() {
        return R.string.edit_public_video_hint;
    }
    
    @Override
    public int getTitleRes() {
        return R.string.edit_public_video;
    }
    
    @Override
    public boolean isEnableDeleteAll() {
        return true;
    }
}
