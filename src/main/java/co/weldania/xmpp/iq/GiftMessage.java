/*
 * Turns an incoming "gift-service" XML extension into a GiftMessageExtensionElement. When the
 * element names both a sender and a gift id, it also records a gift message in the local
 * conversation with that sender. parse reads each event of the element, picking up the action
 * attribute and the gift-info attributes. It then looks up a stored thread for the sender's JID
 * and passes both to getGiftMessage. getGiftMessage resolves the User through a Single, falling
 * back to the local store, and builds the message with newFriendsMessage. It attaches the message
 * to the found thread or to a newly created one and publishes events on the shared event bus.
 */
package co.weldania.xmpp.iq;

import auth.AuthManager;

import org.jxmpp.jid.impl.JidCreate;

import android.text.TextUtils;

import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;


import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import storage.EntityStore;

import io.reactivex.Single;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;

import events.ConnectionStateEvent;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import org.joda.time.DateTime;

import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.observers.BiConsumerSingleObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public class GiftMessage extends ExtensionElementProvider {


    /**
     * Resolves the sender, then adds a gift message (type code 13) to existThread, or to a new
     * thread for that user when existThread is null. Both paths publish a message event first and
     * a thread event second: ofNewThread for a created thread, ofThread for an existing one. The
     * throws clause covers JidCreate.from rejecting the jid string.
     */
    private void getGiftMessage(String jid, String giftid, Thread existThread) throws Exception {
        Single<User> callbackSingle=XMPPManager.shared().userManager.loadUserFromJid(JidCreate.from(jid));
        // The BiConsumer receives either a user or a throwable. On an error the user is null, and
        // the code falls back to a local store lookup by the same jid string.
        callbackSingle.subscribe(new BiConsumerSingleObserver<>(new BiConsumer<User, Throwable>() {
            @Override
            public void accept(User user, Throwable throwable) throws Exception {
                ArrayList<User> allUser=new ArrayList<>();

                if(user==null){
                    user= EntityStore.findUser(jid);
                }
                // With no user from either source, the gift is dropped without any message or
                // event.
                if(user==null){
                    return;
                }

                // The participant list passed to createThread holds only this one user.
                allUser.add(user);
                if(existThread==null){
                    Single<Thread> threadSingle=AuthManager.instance().createThread(user.getEntityID(), allUser);
                    // This copy is needed because user is reassigned above, so the anonymous
                    // Consumer cannot capture it directly.
                    User finalUser=user;
                    Single<Thread> onSuccess=threadSingle.doOnSuccess(new Consumer<Thread>() {
                        @Override
                        public void accept(Thread thread) throws Exception {
                            if(thread!=null){
                                Message message=newFriendsMessage(finalUser,13,giftid);
                                thread.addMessage(message);
                                    ConnectionStateEvent event=ConnectionStateEvent.ofMessage(message.getThread(),message);
                                    AuthManager.eventBus().source().onNext(event);
                                    ConnectionStateEvent e=ConnectionStateEvent.ofNewThread(thread);
                                    AuthManager.eventBus().source().onNext(e);
                            }
                        }
                    });
                    // Failures of thread creation are swallowed here and by the empty error
                    // consumer of the final subscribe, so a failed creation leaves no message and
                    // no event.
                    Single<Thread> onError=onSuccess.doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
                    // Subscribing is what runs the createThread Single; without it the doOnSuccess
                    // step would never execute.
                    onError.subscribe(new ConsumerSingleObserver<>(Functions.emptyConsumer(), Functions.emptyConsumer()));
                }else{
                    // For an existing thread the message is added directly and no thread is
                    // created.
                    Message message=newFriendsMessage(user,13,giftid);
                    existThread.addMessage(message);
                    ConnectionStateEvent event=ConnectionStateEvent.ofMessage(message.getThread(),message);
                    AuthManager.eventBus().source().onNext(event);
                    ConnectionStateEvent e=ConnectionStateEvent.ofThread(existThread);
                    AuthManager.eventBus().source().onNext(e);
                }
            }
        }));

    }

    /**
     * Creates and registers a Message entity sent by user with the given type code, stamped with
     * the current time and a fresh random entity id. The gift id is stored under the "gift-id"
     * key, so two gifts with the same id still become distinct messages.
     */
    private Message newFriendsMessage(User user, int friendship, String giftid){
        Message message=new Message();
        // The entity is registered with DaoCore before any of its fields are set.
        DaoCore.createEntity(message);
        message.setSender(user);
        message.setStatus(2);
        message.setDelivered(0);
        message.setDate(new DateTime(System.currentTimeMillis()));
        message.setEntityID(UUID.randomUUID().toString());
        message.setType(friendship);
        message.setValueForKey(giftid,"gift-id");
        return message;
    }

    /**
     * Only handles a parser positioned on a "gift-service" element; for any other element name it
     * returns null.
     */
    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws Exception {
        int eventType ;

        if (TextUtils.equals(parser.getName(), "gift-service")) {
            GiftMessageExtensionElement element = new GiftMessageExtensionElement();

            // Visits every event until the END_TAG at initialDepth, which is the closing tag of
            // the element this provider was called on. The first pass sees the gift-service start
            // tag itself, which is how its action attribute is read.
            do {
                eventType = parser.getEventType();
                    if (eventType == XmlPullParser.START_TAG) {
                    String tab = parser.getName();
                    if (TextUtils.equals(tab,"gift-service")) {

                        String value = parser.getAttributeValue((String)null, "action");
                        if(null != value) {
                            // valueOf throws IllegalArgumentException for an action name not in
                            // GiftIQ.ActionType, and that exception propagates out of parse.
                            element.setActionType(GiftIQ.ActionType.valueOf(value));
                        }
                    }else if (TextUtils.equals(tab,"gift-info")) {

                        String from = parser.getAttributeValue((String)null, "from");
                        String gift = parser.getAttributeValue((String)null, "gift");

                        // Both attributes are required, so a partial gift-info is ignored. A later
                        // complete gift-info overwrites an earlier one.
                        if(null != from && null != gift) {

                            element.setGiftFrom(from);
                            element.setGiftId(gift);
                        }
                    }
                }

                parser.next();
            } while(parser.getEventType() != XmlPullParser.END_TAG || parser.getDepth() != initialDepth);

            Objects.toString(element.toXML(null));
            if(element.getGiftFrom()!=null&&element.getGiftId()!=null){
                // Passing the sender through JidCreate normalises it into the string used as the
                // thread key. A malformed JID throws here, outside the try, and escapes parse.
                String giftUser=JidCreate.from(element.getGiftFrom()).toString();
                Thread tb= EntityStore.findThread(giftUser);
                // Exceptions raised while getGiftMessage sets up its subscription are printed, and
                // the element is still returned.
                try {
                    getGiftMessage(giftUser,element.getGiftId(),tb);
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }
            return element;
        }

        return null;
    }
}
