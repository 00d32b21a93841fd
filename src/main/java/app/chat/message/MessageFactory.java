/*
 * Builds RxJava streams for starting a chat and sending messages through AuthManager's services.
 * createRequest looks up the user by the given string when subscribed, then creates a thread with
 * an empty name for that one user; the send methods map each resulting MessageDraft to a ChatItem.
 */
package app.chat.message;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;

import app.contact.ChatContact;

import io.reactivex.Single;
import storage.EntityStore;
import java.util.Collections;

import auth.AuthManager;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableDoAfterNext;

public final class MessageFactory {

    /** The private thread with the user of this jid, made when there is none. */
    public static Single<co.weldania.core.dao.Thread> createRequest(
            String text
    ) {
        return Single.fromCallable(() -> EntityStore.fetchEntity(text))
                .flatMap(user -> AuthManager.threadHandler().createThread("", Collections.singletonList(user)));
    }


    /**
     * send gift message
     */
    public static Observable sendGiftMessage(ChatContact chatContact, VCProto$VPBProp giftInfo, boolean isHideName, long giftInt, String giftName, String text, int giftCount) {
        // The gift flag is true only when giftInfo.priority equals 1; the thread comes from
        // getThread, which may load it from the database.
        Observable messageDraftObservable = AuthManager.messageSender().sendMessageWithGift(giftInt, isHideName, giftInfo.priority == 1, giftInfo.name, giftInfo.type, chatContact.getThread(), null, giftName, text, giftCount);
        Observable sentMessages = new ObservableMap<>(messageDraftObservable, new SentMessageMapper());
        // The StreamFilters action runs after each item is emitted downstream.
        return new ObservableDoAfterNext<>(sentMessages, new com.facebook.StreamFilters(13));
    }

    public static Observable sendTextMessage(co.weldania.core.dao.Thread thread, String text, int flag) {
        Observable messageDraftObservable = AuthManager.messageSender().sendMessageWithText(text, thread, null, flag, null);
        return new ObservableMap<>(messageDraftObservable, new TextMessageMapper());
    }
}
