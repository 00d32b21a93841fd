/*
 * Acts both as a no-op completion Action, as markFailedSending passes it, and as a Function
 * mapping a MessageDraft to its view model through MessageConverter.
 */
package app.chat.message;

import app.model2.MessageDraft;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

public final class MessageConvertAction implements Action, Function {

    @Override
    public Object apply(Object draft) throws Exception {
        return MessageConverter.toViewModel(((MessageDraft) draft).message);
    }

    @Override
    public void run() throws Exception {

    }

}
