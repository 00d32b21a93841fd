/*
 * Shared base for chat bubble rows: it holds padding sizes in pixels, the prop action listener
 * given at construction and a per-row record of the item being shown, and offers helpers to pick a
 * bubble background and show the auto-story tip.
 */
package app.chat.bubble;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapter.BaseAdapter;
import adapter.ViewHolder;
import app.message.TranslatableMessage;
import app.prop.display.PropActionListener;
import api.request.ChatItem;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.DimensionUtils;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class BaseBubbleHolder<T, VDB extends ViewDataBinding> extends BaseAdapter<T, VDB> {

    /**
     * Pixel sizes from 8 dp and 6 dp, computed once per instance and reused by showAutoStoryTip.
     */
    public final int horizontalPadding;
    public final int verticalPadding;
    public final PropActionListener bubbleState;
    /** The item each row shows now: a late load for an item the row no longer shows is dropped. */
    public final Map<ViewHolder<?>, T> boundItems = new WeakHashMap<>();

    public BaseBubbleHolder(PropActionListener bubbleState) {
        this.horizontalPadding = DimensionUtils.dpToPx(8);
        this.verticalPadding = DimensionUtils.dpToPx(6);
        this.bubbleState = bubbleState;
    }

    /**
     * Messages that are TranslatableMessage get the gift bubble drawables; isMine picks the
     * sending or receiving side of either pair.
     */
    public static void setBubbleBackground(View view, ChatItem chatItem, boolean isMine) {
        if (chatItem instanceof TranslatableMessage) {
            view.setBackgroundResource(isMine ? R.drawable.bubble_send_body_gift : R.drawable.bubble_receiver_body_gift);
        } else {
            view.setBackgroundResource(isMine ? R.drawable.bubble_send_body : R.drawable.bubble_receiver_body);
        }
    }

    public final void showAutoStoryTip(TextView targetTextView) {
        targetTextView.setText(MiApp.instance.getResources().getString(R.string.auto_story_tip));
        // Compound drawables are cleared so the tip shows as text alone.
        targetTextView.setCompoundDrawables(null, null, null, null);
        targetTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        targetTextView.setVisibility(View.VISIBLE);
    }

}
