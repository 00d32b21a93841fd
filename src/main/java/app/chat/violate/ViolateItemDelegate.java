/*
 * Binds a SingleMessage into a bubble row. After the base binding it sets the title text to black,
 * attaches a long-press listener to the left panel and styles that panel's bubble background.
 */
package app.chat.violate;

import android.graphics.Color;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import adapter.ViewHolder;
import app.chat.bubble.BaseBubbleHolder;
import app.databinding.DualPanelBinding;
import app.message.SingleMessage;

public final class ViolateItemDelegate extends BaseBubbleHolder<SingleMessage, DualPanelBinding> {
    public ViolateItemDelegate(MiAbsMessageFragment miAbsMessageFragment) {
        super(miAbsMessageFragment);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_rec_viloate;
    }

    @Override
    public final int getVariableId() {
        return 35;
    }

    @Override
    public final void bindItem(ViewHolder<DualPanelBinding> holder, SingleMessage item) {
        super.bindItem(holder, item);
        DualPanelBinding binding = holder.binding;
        // A new listener on each bind captures this item, so a recycled row reports the message it
        // currently shows.
        binding.leftPanel.setOnLongClickListener(new ViolateLongClickListener(this, item));
        binding.titleText.setTextColor(Color.BLACK);
        BaseBubbleHolder.setBubbleBackground(binding.leftPanel, item, false);
    }
}
