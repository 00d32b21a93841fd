/*
 * Records each ended call as an automatic-category message in the thread identified by the other
 * party's id and publishes events for it. onCallEnded picks that id, loads the thread or creates
 * it with both users, builds the message in newCallMessage, then emits a message-added event
 * followed by a thread-added or thread-updated event. It returns without a message when no user is
 * signed in, when either user cannot be found, when adding users to a new thread fails, or when
 * the end reason is self_reject.
 */
package co.weldania.xmpp.listeners;

import auth.AuthManager;

import android.text.TextUtils;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;
import co.weldania.xmpp.webrtc.xmpp.ICallManagerListener;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import storage.EntityStore;

import events.ConnectionStateEvent;

import app.chat.api.UserService;

import org.joda.time.DateTime;

public class XMPPCallManagerListener implements ICallManagerListener {

    /**
     * Category id set on every message that newCallMessage creates.
     */
    private final int CATEGORY_AUTO = 10;

    private Message newCallMessage(User user, XMPPCallManager.CallStatus status, long duration) {

        Message message = new Message();

        DaoCore.createEntity(message);

        message.setSender(user);

        message.setStatus(2);
        message.setDelivered(0);

        message.setDate(new DateTime(System.currentTimeMillis()));

        message.setEntityID(UUID.randomUUID().toString());
        message.setCategoryID(CATEGORY_AUTO);

        // message type: 10 finished call, 11 cancelled call, 12 missed call
        int type;
        switch (status) {
            case MISSED:
                type = 12;
                break;
            case CANCEL:
                type = 11;
                break;
            default:
                type = 10;
                break;
        }

        // only a missed call stays unread
        if (type != 12) {
            message.setIsRead(true);
        }

        message.setType(type);

        // Only a finished call stores its duration as text, so a duration of 65 gives the text
        // "65". Cancelled and missed calls leave the text unset.
        if (type == 10) {
            message.setText(String.valueOf(duration));
        }

        return message;
    }

    @Override
    public void onCallEnded(XMPPCallManager.CallStatus status, String from, String sender, long duration, String end, boolean connected) {
        UserService userService = AuthManager.userService();
        // Set before any of the early returns, so even a call that adds no message flags the
        // current user for update.
        userService.setCurrentUserNeedUpdate(true);

        User current = AuthManager.currentUser();
        if (current == null) {
            return;
        }
        // When the current user is the sender, the thread is keyed by the from id, otherwise by
        // the sender id. With sender "u1" equal to the current id and from "u2", the thread id is
        // "u2".
        boolean isCurrent = TextUtils.equals(sender, current.getEntityID());

        String threadId = isCurrent ? from : sender;

        List<User> users = new ArrayList<>();
        User owner = EntityStore.fetchUser(threadId);
        User chatUser = EntityStore.fetchEntity(AuthManager.authentication().getCurrentUserEntityID());

        if (owner == null || chatUser == null) {
            return;
        }
        users.add(owner);
        users.add(chatUser);


        co.weldania.core.dao.Thread thread = EntityStore.fetchThread(threadId);
        boolean isNew;

        // A missing thread is created with the other party's id as its entity id, the current user
        // as creator, type 2 and both users.
        if (thread == null) {
            isNew = true;

            thread = DaoCore.getEntityForClass(co.weldania.core.dao.Thread.class);
            DaoCore.createEntity(thread);
            thread.setEntityID(threadId);
            thread.setCreatorEntityId(AuthManager.currentUser().getEntityID());
            thread.setCreationDate(new Date());
            thread.setType(2);
            try {
                thread.addUsers(users);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }


        } else {
            isNew = false;
        }


        // This check comes after thread creation, so a self-rejected call can still create a new
        // thread, but it adds no message and sends no events.
        if (TextUtils.equals(end, "self_reject")) {
            return;
        }

        // The message sender is whoever started the call, which may be the current user rather
        // than the other party.
        User startedUser = EntityStore.fetchUser(from);
        Message message = newCallMessage(startedUser, status, duration);

        thread.addMessage(message);

        // The message event is sent before the thread event, so listeners see the message before a
        // new thread is announced.
        ConnectionStateEvent event = ConnectionStateEvent.messageAdded(message.getThread(), message);

        AuthManager.events().source().onNext(event);

        if (isNew) {
            // thread created event
            AuthManager.events().source().onNext(ConnectionStateEvent.threadAdded(thread));
        } else {
            // thread updated event
            AuthManager.events().source().onNext(ConnectionStateEvent.threadUpdated(thread));
        }


    }

}
