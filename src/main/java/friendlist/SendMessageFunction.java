/*
 * An Rx function that takes a chat thread and adds a new message of type 302, sent by the user
 * with userJid. It returns the same thread. The message carries the text plus the web url, image
 * url and title as keyed values. Two events then go out on the event bus, one for the thread and
 * one for the message. When the user can be neither found locally nor loaded, the thread is
 * returned unchanged.
 */
package friendlist;

import auth.AuthManager;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;

import events.ConnectionStateEvent;

import storage.EntityStore;

import java.util.UUID;

import io.reactivex.functions.Function;
import org.joda.time.DateTime;

public final class SendMessageFunction implements Function {

    public final String userJid;

    public final String messageText;

    public final String webUrl;

    public final String imageUrl;

    public final String messageTitle;

    public SendMessageFunction(String userJid, String messageText, String webUrl, String imageUrl, String messageTitle) {
        this.userJid = userJid;
        this.messageText = messageText;
        this.webUrl = webUrl;
        this.imageUrl = imageUrl;
        this.messageTitle = messageTitle;
    }

    @Override
    public final Object apply(Object o) {
        String webUrl = this.webUrl;
        String imageUrl = this.imageUrl;
        String messageTitle = this.messageTitle;
        co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) o;
        String userJid = this.userJid;
        // The local store is tried first; loading from the core is the fallback when the store
        // returns null.
        User user = EntityStore.findUser(userJid);
        if (user == null) {
            user = AuthManager.getCore().loadUserFromJid(userJid);
        }

        if (user != null) {
            Message message = new Message();
            // The entity is created before any field is set, and its entity id is a fresh random
            // UUID.
            DaoCore.createEntity(message);
            message.setSender(user);
            message.setStatus(2);
            String messageText = this.messageText;
            message.setTextString(messageText);
            message.setDelivered(0);
            message.setDate(new DateTime(System.currentTimeMillis()));
            message.setEntityID(UUID.randomUUID().toString());
            message.setType(302);
            message.setIsRead(Boolean.FALSE);

            // A failure storing any keyed value is only printed and skips the values after it; the
            // message is still added to the thread.
            try {
                message.setValueForKey(webUrl, "webUrl");
                message.setValueForKey(imageUrl, "imageUrl");
                message.setValueForKey(messageTitle, "messageTitle");
                message.setValueForKey(messageText, "messageText");
            } catch (Exception e) {
                e.printStackTrace();
            }

            thread.addMessage(message);

            AuthManager.getEventBus().source().onNext(ConnectionStateEvent.forThread(thread));

            ConnectionStateEvent event = ConnectionStateEvent.forMessage(message.getThread(), message);
            AuthManager.getEventBus().source().onNext(event);
        }

        return thread;
    }
}
