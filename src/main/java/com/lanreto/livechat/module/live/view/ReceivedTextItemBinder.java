/*
 * Binds an incoming chat text row: the peer avatar loads from the fixed URL given at construction,
 * with a placeholder until it arrives, and the text shows the translation when one exists or the
 * original otherwise.
 */
package com.lanreto.livechat.module.live.view;


import com.bumptech.glide.Glide;
import com.lanreto.live.chat.R;

import adapter.BaseAdapter;
import adapter.ViewHolder;
import app.databinding.LoadingBinding5;
import app.message.TranslationMessage;

public final class ReceivedTextItemBinder extends BaseAdapter<TranslationMessage, LoadingBinding5> {

    public final String imageUrl;

    public ReceivedTextItemBinder(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.video_received_text_item_view;
    }

    @Override
    public final int getViewType() {
        // Shares view type 0x35 with the sent-text binder.
        return 0x35;
    }

    @Override
    public final void bindItem(ViewHolder<LoadingBinding5> holder, TranslationMessage item) {
        Glide.with((holder.binding.avatarImage)).load(imageUrl).placeholder(R.drawable.ic_empty_conversation).into(holder.binding.avatarImage);
        // Falls back to the original text both when there is no translation object and when it
        // reports no translation.
        if(item.translation!=null && item.translation.hasTranslation()){
            holder.binding.titleText.setText(item.translation.translatedText);
        }else{
            holder.binding.titleText.setText(item.originalText);
        }
        super.bindItem(holder, item);
    }

}
