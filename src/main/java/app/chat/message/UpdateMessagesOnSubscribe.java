/*
 * Saves each message of the list through DaoCore.updateEntity in order, then completes without
 * emitting; an exception thrown here reaches subscribers as onError through Observable.create.
 */
package app.chat.message;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public final class UpdateMessagesOnSubscribe implements ObservableOnSubscribe {

    public final List messages;

    public UpdateMessagesOnSubscribe(List messages) {
        this.messages = messages;
    }

    @Override
    public final void subscribe(ObservableEmitter e) throws Exception {

        for (Message message : ((List<Message>) messages)) {
            DaoCore.updateEntity(message);
        }
        e.onComplete();
    }

}
