/*
 * Binds a received video message to its bubble. On each bind it shows a placeholder and records
 * which item the holder now shows. It then resolves the message's fourthText through the contact
 * manager's download call, tied to the activity's lifetime. Click listeners and the real picture
 * are attached only after that call finishes. On success the resolved url is used; on failure the
 * original fourthText is used. Each result is dropped if the holder has since been rebound to
 * another item.
 */
package chat.item;

import android.view.View;

import adapter.ViewHolder;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import app.chat.bubble.BaseBubbleHolder;
import app.databinding.MultiLayerImageBinding;
import app.message.IndexedMessage;

import app.remote.RequestHelper;

import app.chat.message.TranslateSessionHolder;

import io.reactivex.functions.Consumer;

import app.chat.holder.PictureLoader;

public final class ReceiverVideoDelegate extends BaseBubbleHolder<IndexedMessage, MultiLayerImageBinding> {
    public ReceiverVideoDelegate(MiAbsMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_video;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final void bind(final ViewHolder<MultiLayerImageBinding> holder, IndexedMessage item) {
        // The selected flag is captured at bind time, so the delayed picture load uses the state
        // the item had when it was bound.
        final boolean selected = item.checked;
        holder.binding.setSelected(selected);
        super.bind(holder, item);
        holder.binding.layeredImage.setImageResource(R.drawable.bubble_pic_receiver_placeholder);
        // The cast assumes the row's context is a MiVideoChatActivity; any other context throws
        // ClassCastException. The activity supplies the bindUntilDestroy lifetime for the request.
        MiVideoChatActivity activity = (MiVideoChatActivity) holder.itemView.getContext();
        // Records the latest item for this holder. Both callbacks compare against this entry by
        // identity before they touch the view.
        boundItems.put(holder, item);
        // Resolve the url first; on failure fall back to the original one
        RequestHelper.subscribe(TranslateSessionHolder.getInstance().getContactManager().download(item.fourthText), activity.bindUntilDestroy(), new Consumer<String>() {
            @Override
            public void accept(String url) throws Exception {
                View view = holder.binding.layeredImage;
                // Acts only if the view still has a context and the holder still shows this exact
                // item. If a recycled holder was rebound while the request was running, boundItems
                // holds the newer item and the result is discarded.
                if (view != null && view.getContext() != null && boundItems.get(holder) == item) {
                    // Overwrites thirdText on the message with the resolved url, so later readers
                    // of the item see the url that was actually loaded.
                    item.thirdText = url;
                    ReceiverVideoDelegate.bindClickListeners(ReceiverVideoDelegate.this, holder, item);
                    PictureLoader.load(holder.binding.layeredImage, url, selected);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                View view = holder.binding.layeredImage;
                if (view != null && view.getContext() != null && boundItems.get(holder) == item) {
                    // On failure the listeners are still attached and the picture falls back to
                    // the unresolved fourthText.
                    ReceiverVideoDelegate.bindClickListeners(ReceiverVideoDelegate.this, holder, item);
                    PictureLoader.load(holder.binding.layeredImage, item.fourthText, selected);
                }
            }
        });
    }

    /**
     * Installs fresh tap and long-press listeners that capture this holder and item. Each call
     * replaces the listeners set by the previous bind.
     */
    public static void bindClickListeners(ReceiverVideoDelegate delegate, ViewHolder holder, IndexedMessage item) {
        ((MultiLayerImageBinding) holder.binding).layeredImage.setOnClickListener(new ItemClickListener(delegate, holder, item));
        ((MultiLayerImageBinding) holder.binding).layeredImage.setOnLongClickListener(new ItemLongClickListener(delegate, item));
    }
}
