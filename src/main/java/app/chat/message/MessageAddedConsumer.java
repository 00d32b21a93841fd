/*
 * Handles each message-added event from MessageBus: it drops events missing a thread or message
 * and some message types, converts the message to a ChatItem, and passes it with its thread to
 * every listener registered on the bus. Received text items with original text are then sent for
 * translation when translation is on and the sender is not the manager's current user. Pay-info
 * items are reported to the recharge manager. Translation results reach TranslateSuccessCallback
 * or TranslateFailureCallback.
 */
package app.chat.message;

import android.text.TextUtils;

import co.weldania.core.dao.Message;

import com.lanreto.livechat.module.billing.util.RechargeResultManager;

import events.ConnectionStateEvent;

import app.message.PayInfoMessage;
import app.message.TranslateState;
import app.message.TranslationMessage;

import meta.MessageMeta;

import api.request.ChatItem;
import api.request.MessageType;

import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;
import app.remote.TranslateMapper;

import io.reactivex.functions.Consumer;
import app.remote.RequestHelper;

public final class MessageAddedConsumer implements Consumer<ConnectionStateEvent> {

    public final MessageBus messageBus;

    public MessageAddedConsumer(MessageBus messageBus) {
        this.messageBus = messageBus;
    }

    @Override public void accept(ConnectionStateEvent connectionStateEvent) throws Exception {
        if (connectionStateEvent == null) return;

        co.weldania.core.dao.Thread thread = connectionStateEvent.thread;
        if (thread == null) return;

        Message message = connectionStateEvent.message;
        if (message == null) return;

        // Messages of type 400 or 46 end here, before conversion, so listeners never receive them.
        if (message.getType().intValue() == 400) {
            return;
        }

        if (message.getType().intValue() == 46) {
            return;
        }
        boolean syncFromServer = MessageConverter.isSyncFromServer(connectionStateEvent.message);

        // Exactly one of "sent by me" and "synced from server": only typing status messages pass
        if (connectionStateEvent.message.getSender().isMe() || syncFromServer) {
            // Trace: a message sent by me but not synced passes both tests, so it continues only
            // if its type is 10, 11 or 12; a message that is both mine and synced, or neither,
            // skips the type test.
            if (!connectionStateEvent.message.getSender().isMe() || !syncFromServer) {
                if (!messageBus.isTypingStatusMessage(message)) return;
            }
        }
        ChatItem messageViewModel = MessageConverter.toViewModel(connectionStateEvent.message);

        // Listeners get the same ChatItem in list order, before its translate state is changed
        // below.
        for (TranslateListener listener : messageBus.listeners) {
            listener.onThreadMessage(thread, messageViewModel);
        }

        // The labelled block lets the sender check skip translation while still reaching the
        // pay-info report after it.
        translate:
        {
            if (messageViewModel instanceof TranslationMessage && messageViewModel.type == MessageType.ReceivedText) {
                TranslateManager translateManager = TranslateManager.getInstance();
                TranslationMessage translationMessage = (TranslationMessage) messageViewModel;
                if (!TextUtils.isEmpty(translationMessage.originalText) && translateManager.translateOpen) {
                    // Messages from the excluded sender are not translated
                    if (translationMessage.getMessage() != null && translationMessage.getMessage().getSender() != null) {
                        String senderId = translationMessage.getMessage().getSender().getEntityID();
                        String excludedId = translateManager.currentUserId;
                        if (TextUtils.equals(excludedId, senderId)
                                || TextUtils.equals(excludedId, translationMessage.getMessage().getSender().getEntityID())) {
                            break translate;
                        }
                    }
                    // The item is marked Translating before the request starts, so the state
                    // changes even if the request then fails.
                    TranslateManager.updateTranslateState(translationMessage, TranslateState.Translating);
                    String text = translationMessage.originalText;
                    MessageMeta meta = translationMessage.translation;
                    // Uses the stored translation text when its meta exists and is valid, else the
                    // original text; for example, a null meta sends originalText.
                    String sourceText = meta != null && meta.isValid() ? meta.text : text;
                    RequestParams params = new RequestParams();
                    params.putValue(sourceText, "sourceText");
                    int sequence = RequestFactory.DEFAULT_TYPE;
                    RequestHelper.subscribe(RemoteRequests.fetchWith("translate", new TranslateMapper(params)),
                            new TranslateSuccessCallback(translateManager, translationMessage),
                            new TranslateFailureCallback(translateManager, translationMessage));
                }
            }
        }

        if (messageViewModel instanceof PayInfoMessage) {
            RechargeResultManager.getInstance().reportPayConfirm(messageViewModel);
        }
    }

}
