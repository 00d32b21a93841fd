/*
 * Handles a failed picture download for a gift-picture bubble. It receives the error from the
 * subscription started in GiftPictureReceiverHolder.bind. If the view holder still shows the same
 * message, it installs the image listeners and loads the picture from fourthText anyway. It shares
 * the holder's boundItems map with that bind call.
 */
package app.chat.holder;

import android.view.View;

import adapter.ViewHolder;

import app.databinding.ExpandableImageBinding;

import io.reactivex.functions.Consumer;

import app.message.FlaggedMessage;

import app.chat.holder.PictureLoader;

public final class ErrorCallback implements Consumer {
    public final GiftPictureReceiverHolder presenter;
    public final ViewHolder holder;
    public final FlaggedMessage message;
    public final boolean selectable;

    public ErrorCallback(GiftPictureReceiverHolder presenter, ViewHolder holder, FlaggedMessage message, boolean selectable) {
        this.presenter = presenter;
        this.holder = holder;
        this.message = message;
        this.selectable = selectable;
    }

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        GiftPictureReceiverHolder presenter = this.presenter;
        presenter.getClass();
        ViewHolder holder = this.holder;
        View findViewById = ((ExpandableImageBinding) holder.binding).imageView;
        // The identity check against boundItems drops the callback when the recycled holder has
        // since been bound to another message, so a late error never repaints a different row.
        if (findViewById != null && presenter.boundItems.get(holder) == this.message) {
            if (findViewById.getContext() != null) {
                FlaggedMessage message = this.message;
                presenter.bindListeners(holder, message);
                // The load gets the inverse of selectable, which bind captured from
                // message.enabled.
                PictureLoader.load(((ExpandableImageBinding) holder.binding).imageView, message.fourthText, !selectable);
            }
        }
    }
}
