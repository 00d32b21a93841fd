/*
 * Tab header for one sticker category. It inflates tab_sticker to fill its parent and binds the
 * category cover URL as the binding's text. Its right icon shows as a lock badge when the category
 * is locked. bindData sets both the URL and the badge, while updateEmojiLock changes only the
 * badge.
 */
package com.lanreto.livechat.module.chat.footer.sticker.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.ImageTextBinding5;

import com.lanreto.live.chat.R;

public class EmojiTabView extends FrameLayout {

    private ImageTextBinding5 mBinding;

    public EmojiTabView(Context context) {
        super(context);
        init();
    }

    private void init() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tab_sticker, this, true);
    }

    public void bindData(String imgUrl, boolean isLock) {
        mBinding.setText(imgUrl);
        mBinding.iconRight.setVisibility(isLock ? VISIBLE : GONE);
    }

    public void updateEmojiLock(boolean isLock){
        mBinding.iconRight.setVisibility(isLock ? VISIBLE : GONE);
    }
}
