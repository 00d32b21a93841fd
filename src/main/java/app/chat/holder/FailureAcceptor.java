/*
 * RxJava error consumer that falls back to binding the picture from the message's fourthText
 * instead of the fetched file.
 */
package app.chat.holder;

import adapter.ViewHolder;
import app.message.CountedMessage;
import io.reactivex.functions.Consumer;

/**
 * The picture's file could not be fetched: the bubble shows it from its url instead.
 */
public final class FailureAcceptor implements Consumer<Throwable> {
    public final CountedMessage message;
    public final PictureReceiverHolder holder;
    public final ViewHolder viewHolder;
    /**
     * Passed through unchanged to bindPicture.
     */
    public final boolean flag;

    public FailureAcceptor(CountedMessage message, PictureReceiverHolder holder, ViewHolder viewHolder, boolean flag) {
        this.message = message;
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.flag = flag;
    }

    @Override
    public void accept(Throwable throwable) {
        // The throwable is ignored, so every error leads to the same fallback.
        holder.bindPicture(message, viewHolder, message.fourthText, flag);
    }
}
