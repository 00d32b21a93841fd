/*
 * Holds four stream transformations selected by variant. Variant 0 wraps a hot anchor response in
 * a HotAnchorList. Variant 1 replaces an error with empty request parameters. Variant 2 appends an
 * accepted-friend message to a thread and publishes a connection state event for it. Other
 * variants map an event's thread into a new ChatContact.
 */
package app.remote;

import android.text.TextUtils;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorListHotResponse;
import com.lanreto.livechat.module.friends.FriendRequestHelper;

import java.util.Iterator;

import app.chat.anchor.HotAnchorList;
import app.contact.ChatContact;
import events.ConnectionStateEvent;
import io.reactivex.functions.Function;
import mapping.AbstractFunction;
import auth.AuthManager;
import account.SessionManager;

public final class HotAnchorMapper implements Function {
    public final int variant;

    public HotAnchorMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.variant) {
            case 0:
                return new HotAnchorList((VCProto$AnchorListHotResponse) object);
            case 1: {
                Throwable throwable = (Throwable) object;
                int defaultType = RequestFactory.DEFAULT_TYPE;
                // The error is dropped and a fresh, empty RequestParams is emitted in its place.
                return new RequestParams();
            }
            case 2: {
                co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) object;
                // A null thread is returned as is, with no message or event.
                if (thread != null) {
                    Iterator<User> iterator = thread.getUsers().iterator();
                    User user;
                    // Pick the first thread member that is not the signed-in user.
                    do {
                        // If the thread has no members, or every member is the signed-in user,
                        // user ends as null and nothing is added.
                        if (!iterator.hasNext()) {
                            user = null;
                            break;
                        }
                        user = iterator.next();
                    } while (TextUtils.equals(user.getEntityID(), SessionManager.getSelfJid()));
                    if (user != null) {
                        Message message = FriendRequestHelper.createAcceptedMessage(user);
                        // The message is added to the thread before the event is pushed, so
                        // listeners see a thread that already contains it.
                        thread.addMessage(message);
                        ConnectionStateEvent event = ConnectionStateEvent.create(message.getThread(), message);
                        AuthManager.eventHandler().source().onNext(event);
                    }
                    return thread;
                }
                return thread;
            }
            default:
                // Expects a ConnectionStateEvent; its thread is mapped onto a newly created
                // ChatContact.
                return AbstractFunction.map(((ConnectionStateEvent) object).thread, new ChatContact());
        }
    }
}
