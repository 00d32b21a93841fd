/*
 * Builds view-model lists from stored messages and turns one sender's pending sends into failures,
 * handing the rows to UpdateMessagesOnSubscribe for saving when anything changed.
 */
package app.chat.message;

import co.weldania.core.dao.Message;

import api.request.ChatItem;
import api.request.MessageStatus;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import app.remote.ErrorConsumer;
import app.remote.RequestHelper;

import java.util.ArrayList;
import java.util.List;

public final class MessageListHelper {

    /**
     * Keeps one entry per message in order, including the null toViewModel gives for a null
     * message.
     */
    public static ArrayList<ChatItem> toViewModels(MessageListHelper helper, List<Message> messages) {
        ArrayList<ChatItem> result = new ArrayList<>();
        for (Message message : messages) {
            result.add(MessageConverter.toViewModel(message));
        }
        return result;
    }

    public static void markFailedSending(MessageListHelper helper, ArrayList<ChatItem> messages, List<Message> rawMessages, String senderId) {
        // Messages from the given sender that are still in "sending" state are set to "failed"
        boolean update = false;
        // With an empty raw list or no sender id, nothing is checked or saved.
        if (rawMessages.size() > 0 && senderId != null) {
            for (ChatItem message : messages) {
                if (message != null && message.getMessage() != null && message.getMessage().getSender() != null) {
                    if (senderId.equals(message.getMessage().getSender().getEntityID())) {
                        if (message.status == MessageStatus.Sending) {
                            message.status = MessageStatus.SendFailed;
                            // Status code 3 is the one toViewModel maps back to SendFailed, so the
                            // item reads the same after a reload.
                            message.getMessage().setStatus(3);
                            update = true;
                        }
                    }
                }
            }
            if (update) {
                // The whole raw list is saved, not just the changed rows; when the items came from
                // toViewModel they hold these same Message objects.
                RequestHelper.subscribe(Observable.create(new UpdateMessagesOnSubscribe(rawMessages)), Functions.emptyConsumer(), new ErrorConsumer(), new MessageConvertAction());
            }
        }
    }

}
