/*
 * Stores a resolved string on a message, then binds that message's picture into a view holder
 * through a picture receiver holder. As an Action its run does nothing, so only the Consumer side
 * has any effect.
 */
package app.remote;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.chat.holder.PictureReceiverHolder;
import app.message.CountedMessage;
import adapter.ViewHolder;

public final class ConfirmAcceptor implements Action, Consumer {
    public final Object target;
    public final Object context;
    public final boolean flag;
    public final Object receiver;

    public ConfirmAcceptor(String target, String context, String receiver, boolean flag) {
        this.target = target;
        this.context = context;
        this.flag = flag;
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object object) {
        PictureReceiverHolder pictureReceiverHolder = (PictureReceiverHolder) this.target;
        CountedMessage countedMessage = (CountedMessage) this.context;
        ViewHolder viewHolder = (ViewHolder) this.receiver;
        String resolved = (String) object;
        // The text is stored on the message first, so bindPicture receives the same value as an
        // argument that it can read from the message.
        countedMessage.thirdText = resolved;
        pictureReceiverHolder.bindPicture(countedMessage, viewHolder, countedMessage.thirdText, flag);
    }

    @Override
    public final void run() {}

    /**
     * Takes the message, picture holder and view holder that accept later casts back out of the
     * Object fields; flag is passed through unchanged to bindPicture.
     */
    public ConfirmAcceptor(CountedMessage context, PictureReceiverHolder target, ViewHolder receiver, boolean flag) {
        this.target = target;
        this.context = context;
        this.receiver = receiver;
        this.flag = flag;
    }
}
