/*
 * Stores and sends chat messages and manages local threads. Each send first builds a Message with
 * newMessage, which stores it in the thread and announces it on the event stream. deliver then
 * puts the message's text and an extras element with its type and values into a chat stanza, sends
 * it through XMPPManager and saves the final status. File messages are uploaded through
 * XMPPUploadHandler first and delivered only after that. Threads are one-to-one, keyed by the
 * other user's JID, and exist only in the local database.
 */
package co.weldania.xmpp.handlers;

import android.text.TextUtils;

import app.chat.api.MessageThreadService;
import app.model2.MessageDraft;

import auth.AuthManager;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.XMPPUploadHandler;
import co.weldania.xmpp.defines.XMPPDefines;

import events.ConnectionStateEvent;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import meta.MessageMeta;

import org.greenrobot.greendao.query.QueryBuilder;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.joda.time.DateTime;
import org.jxmpp.jid.impl.JidCreate;

import storage.EntityStore;

import uploadapi.ProgressListener;

/**
 * Threads and messages over XMPP. A sent message is stored first (status 1, sending), then sent
 * as a chat message whose extras carry its type and values; it ends with status 2 (sent) or 3
 * (failed).
 */
public class XMPPThreadHandler implements MessageThreadService {

    /**
     * These are written as decimal strings into the type child of the extras and stored as the
     * message's type.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_STICKER = 6;
    public static final int TYPE_GIFT = 13;
    public static final int TYPE_VIDEO = 16;

    public static final int STATUS_SENDING = 1;
    public static final int STATUS_SENT = 2;
    public static final int STATUS_FAILED = 3;

    @Override
    public Single<List<Message>> loadMoreMessagesForThread(Message fromMessage, int numberOfMessages, Thread thread) {
        return Single.fromCallable(() -> {
            QueryBuilder<Message> qb = DaoCore.daoSession.queryBuilder(Message.class);
            qb.where(MessageDao.Properties.ThreadId.eq(thread.getId()));
            // Pages backwards through the thread. With 50 stored messages and numberOfMessages 20,
            // a null fromMessage gives the 20 newest. Passing the oldest of those as fromMessage
            // gives the 20 before it.
            if (fromMessage != null && fromMessage.getDate() != null) {
                qb.where(MessageDao.Properties.Date.lt(fromMessage.getDate().getMillis()));
            }
            qb.orderDesc(MessageDao.Properties.Date).limit(numberOfMessages);
            List<Message> messages = new ArrayList<>(qb.list());
            // The query orders newest first so that the limit keeps the latest page, and reversing
            // it restores chronological order.
            Collections.reverse(messages);
            return messages;
        }).subscribeOn(Schedulers.io());
    }

    private static String recipientOf(Thread thread, String receiver) {
        // A non-empty receiver overrides the thread; a null or empty one falls back to the
        // thread's entity ID.
        return !TextUtils.isEmpty(receiver) ? receiver : thread.getEntityID();
    }

    /** A new message of the current user in the thread, stored with status "sending". */
    private static Message newMessage(Thread thread, int type, String text) {
        Message message = new Message();
        // The random entity ID is reused as the stanza ID in deliver, which ties the stored
        // message to the stanza that was sent.
        message.setEntityID(UUID.randomUUID().toString());
        message.setType(type);
        message.setTextString(text);
        message.setDate(new DateTime());
        // The user's own messages are marked read, and their delivery count starts at 0.
        message.setIsRead(true);
        message.setStatus(STATUS_SENDING);
        message.setDelivered(0);
        message.setSender(AuthManager.currentUser());
        // The message is stored through the thread before any sending, so it stays in the thread
        // even if delivery fails.
        thread.addMessage(message);
        if (AuthManager.events() != null) {
            // The event fires before any network work, so listeners get the message while its
            // status is still sending.
            AuthManager.events().source().onNext(ConnectionStateEvent.messageAdded(thread, message));
        }
        return message;
    }

    /**
     * Sends the stored message to the recipient: the body is its text, the extras its type and the
     * given values.
     */
    private static Observable<MessageDraft> deliver(Message message, String recipient, Map<String, String> extras) {
        return Observable.fromCallable(() -> {
            org.jivesoftware.smack.packet.Message stanza = new org.jivesoftware.smack.packet.Message(
                    JidCreate.from(recipient), org.jivesoftware.smack.packet.Message.Type.chat);
            stanza.setStanzaId(message.getEntityID());
            // A message with no text is sent with an empty body.
            stanza.setBody(message.getTextString() == null ? "" : message.getTextString());
            StandardExtensionElement.Builder builder = StandardExtensionElement.builder(XMPPDefines.Extras, XMPPDefines.MessageNamespace)
                    .addElement(XMPPDefines.Type, String.valueOf(message.getType()));
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                // Null values are left out of both the stanza and the stored message; for example,
                // a gift with no realReceiver has no real-receiver child.
                if (extra.getValue() != null) {
                    builder.addElement(extra.getKey(), extra.getValue());
                    // Kept on the stored message too, as XMPPMessageParser keeps a received one's (a value the
                    // sender stored already keeps its type: the list reads a sent gift's gift-price as a number).
                    if (message.valueForKey(extra.getKey()) == null) message.setValueForKey(extra.getValue(), extra.getKey());
                }
            }
            stanza.addExtension(builder.build());
            // send reports whether the stanza went out. The status is saved in both cases before
            // the error is thrown, so the stored state is settled whether or not the caller
            // handles the error.
            boolean sent = XMPPManager.shared().send(stanza);
            message.setStatus(sent ? STATUS_SENT : STATUS_FAILED);
            message.update();
            if (!sent) {
                throw new IllegalStateException("Not connected: the message was not sent");
            }
            User me = AuthManager.currentUser();
            // Here the draft's second argument is the recipient's JID, unlike the URL that
            // XMPPUploadHandler puts there.
            MessageDraft draft = new MessageDraft(me == null ? null : me.getEntityID(), recipient);
            draft.text = message.getTextString();
            draft.message = message;
            return draft;
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable sendMessage(Message message) {
        Thread thread = message.getThread();
        if (thread == null) {
            return Completable.error(new IllegalArgumentException("The message has no thread"));
        }
        // Sends an existing message to its thread's JID with no extras, so only its type and body
        // go out; the stored status is then updated as for a new message.
        return deliver(message, thread.getEntityID(), new LinkedHashMap<>()).ignoreElements();
    }

    @Override
    public Observable<MessageDraft> sendMessageWithText(String text, Thread thread, String receiver, int chatType, MessageMeta messageMeta) {
        Message message = newMessage(thread, TYPE_TEXT, text);
        Map<String, String> extras = new LinkedHashMap<>();
        extras.put("text", text);
        extras.put("chat-type", String.valueOf(chatType));
        // The text goes out twice: as the stanza's body and as the text extra.
        return deliver(message, recipientOf(thread, receiver), extras);
    }

    @Override
    public Observable<MessageDraft> sendMessageWithSticker(String identifier, String path, String type, Thread thread, String unuse, int chatType) {
        // The sticker's identifier becomes the message text, and the sticker values are saved
        // before sending.
        Message message = newMessage(thread, TYPE_STICKER, identifier);
        message.setValueForKey(path, "sticker-url");
        message.setValueForKey(identifier, "res-id");
        message.update();
        Map<String, String> extras = new LinkedHashMap<>();
        extras.put("sticker-url", path);
        extras.put("res-id", identifier);
        extras.put("sticker-type", type);
        extras.put("chat-type", String.valueOf(chatType));
        // Always sent to the thread's JID; unlike text and gift messages, there is no receiver
        // override.
        return deliver(message, thread.getEntityID(), extras);
    }

    @Override
    public Observable<MessageDraft> sendMessageWithGift(long giftId, boolean hideName, boolean silence, String iconUrl, int use, Thread thread, String unuse, String receiver, String realReceiver, int chatType) {
        // The icon URL is used as the text, as gift-id and as gift-icon. giftId is stored only as
        // for-msg-id and is not put in the extras.
        Message message = newMessage(thread, TYPE_GIFT, iconUrl);
        message.setValueForKey(iconUrl, "gift-id");
        message.setValueForKey(use, "gift-price");
        message.setValueForKey(giftId, "for-msg-id");
        message.setValueForKey(silence, "gift-vip");
        message.setValueForKey(iconUrl, "gift-icon");
        message.update();
        Map<String, String> extras = new LinkedHashMap<>();
        extras.put("gift-id", iconUrl);
        extras.put("gift-price", String.valueOf(use));
        extras.put("gift-icon", iconUrl);
        extras.put("hide-name", String.valueOf(hideName));
        extras.put("real-receiver", realReceiver);
        extras.put("chat-type", String.valueOf(chatType));
        return deliver(message, recipientOf(thread, receiver), extras);
    }

    /** Uploads the file (HTTP upload), then sends its URL in a message of the given type. */
    private Observable<MessageDraft> sendFile(String filePath, int type, String urlKey, Thread thread, ProgressListener progress, Map<String, String> more) {
        // The message starts with no text; the uploaded URL becomes its text later.
        Message message = newMessage(thread, type, null);
        // The local file path is stored with the message before any upload.
        message.setResourcesPath(filePath);
        // The extras (a voice message's length) are the message's own from the start: the list reads them before any upload.
        for (Map.Entry<String, String> extra : more.entrySet()) {
            message.setValueForKey(extra.getValue(), extra.getKey());
        }
        message.update();
        // The caller's progress listener is passed to the upload, and only a successful URL goes
        // on to deliver.
        return XMPPUploadHandler.upload(new File(filePath), progress)
                .flatMap(url -> {
                    // The URL becomes both the stanza body and the value under urlKey, such as
                    // image-url for an image.
                    message.setTextString(url);
                    message.setValueForKey(url, urlKey);
                    message.update();
                    // A copy, so more is left unchanged. A voice message, for example, sends
                    // audio-length followed by audio-url.
                    Map<String, String> extras = new LinkedHashMap<>(more);
                    extras.put(urlKey, url);
                    return deliver(message, thread.getEntityID(), extras);
                })
                .doOnError(e -> {
                    // This catches upload failures and delivery failures alike. A delivery failure
                    // was already saved as failed inside deliver, so this saves the same status
                    // again.
                    message.setStatus(STATUS_FAILED);
                    message.update();
                });
    }

    @Override
    public Observable<MessageDraft> sendMessageWithImage(String filePath, String type, Thread thread, ProgressListener uploadProgress, boolean isOriginal, int transferState, String unuse) {
        return sendFile(filePath, TYPE_IMAGE, "image-url", thread, uploadProgress, new LinkedHashMap<>());
    }

    @Override
    public Observable<MessageDraft> sendMessageWithRecord(String filePath, long duration, Thread thread, ProgressListener uploadProgress, String unuse) {
        Map<String, String> more = new LinkedHashMap<>();
        // The duration is sent as a decimal string, in the unit the caller passes, so 4500 becomes
        // "4500".
        more.put("audio-length", String.valueOf(duration));
        return sendFile(filePath, TYPE_AUDIO, "audio-url", thread, uploadProgress, more);
    }

    @Override
    public Observable<MessageDraft> sendMessageWithVideo(String filePath, String type, Thread thread, ProgressListener uploadProgress, boolean isOriginal, int transferState, String unuse) {
        return sendFile(filePath, TYPE_VIDEO, "video-url", thread, uploadProgress, new LinkedHashMap<>());
    }

    /**
     * The private thread with the other user of the list (its entity ID is his JID), made when
     * there is none.
     */
    @Override
    public Single<Thread> createThread(String name, List<User> userList) {
        return Single.fromCallable(() -> {
            User me = AuthManager.currentUser();
            User other = null;
            // The first non-null user who is not the current user becomes the partner. For [me,
            // bob, carol] that is bob, and carol is ignored. With no signed-in user, the first
            // non-null entry is taken.
            for (User user : userList) {
                if (user != null && (me == null || !user.equals(me))) {
                    other = user;
                    break;
                }
            }
            if (other == null) {
                throw new IllegalArgumentException("A thread needs another user");
            }
            // Because threads are keyed by the partner's JID, calling this again returns the same
            // thread, and name is used only when the thread is created.
            Thread thread = EntityStore.fetchThread(other.getEntityID());
            if (thread == null) {
                thread = new Thread();
                thread.setEntityID(other.getEntityID());
                thread.setType(2);
                thread.setName(name);
                thread.setCreationDate(new Date());
                thread.setCreatorEntityId(me == null ? null : me.getEntityID());
                DaoCore.createEntity(thread);
                thread.addUser(other);
                if (me != null) {
                    thread.addUser(me);
                }
            }
            return thread;
        });
    }

    @Override
    public Completable addUsersToThread(Thread thread, List<User> users) {
        // Only the local thread changes; nothing is sent, and no scheduler is set, so the work
        // runs on the subscribing thread.
        return Completable.fromAction(() -> thread.addUsers(users));
    }

    @Override
    public Completable removeUsersFromThread(Thread thread, List<User> users) {
        return Completable.fromAction(() -> {
            for (User user : users) {
                thread.removeUser(user);
            }
        });
    }

    @Override
    public Completable deleteThread(Thread thread) {
        return Completable.fromAction(() -> {
            // The thread's messages and user links are removed before the thread itself is
            // deleted.
            for (Message message : thread.getMessages()) {
                DaoCore.deleteEntity(message);
            }
            for (User user : thread.getUsers()) {
                thread.removeUser(user);
            }
            DaoCore.deleteEntity(thread);
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable deleteMessage(Thread thread, Message message) {
        // Only the local copy is deleted; the thread argument is not used, and nothing is sent to
        // the other side.
        return Completable.fromAction(() -> DaoCore.deleteEntity(message)).subscribeOn(Schedulers.io());
    }
}
