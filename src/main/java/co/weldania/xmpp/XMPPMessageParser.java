/*
 * Converts an incoming Smack chat stanza into a persisted thread and message, delivered through an
 * RxJava Maybe. The subscribe body drops messages in order: bodyless non-normal stanzas, stanzas
 * from the signed-in user, level-0 sensitive results, and stanza IDs already in the thread each
 * complete empty. A message that passes is filled from its body, delay stamp and extension
 * children, given a sender that is either stored or fetched by vCard, then added to the thread and
 * emitted. The sensitive check reads the same extras element that is later copied onto the
 * message.
 */
package co.weldania.xmpp;

import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.xmpp.defines.XMPPDefines;

import com.google.gson.Gson;

import settings.AppSettings;
import storage.EntityStore;

import events.ConnectionStateEvent;
import events.ConnectionState;

import java.util.Date;
import java.util.Objects;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smackx.delay.packet.DelayInformation;

import meta.MessageMeta;
import sensitive.ReceiptStatusFactory;

import auth.AuthManager;

import io.reactivex.functions.Consumer;


/**
 * Turns an incoming Smack message into a stored chat message and emits it once. Every path that
 * drops a message completes without one instead.
 */
public class XMPPMessageParser {
    /**
     * True for every sender except the configured service JID, so service messages skip the
     * sensitive check entirely; TextUtils.equals also treats two nulls as equal.
     */
    private static boolean isNeedFilterSensitive(String senderStringJID) {
        return !TextUtils.equals(AppSettings.instance.getServiceJid(), senderStringJID);
    }
    /**
     * The sender defaults to the bare form of the from-address, so the thread lookup key and the
     * sender key are the same string.
     */
    public static Maybe<co.weldania.core.dao.Message> parse (final org.jivesoftware.smack.packet.Message xmppMessage) {
        return parse(xmppMessage, xmppMessage.getFrom().asBareJid().toString());
    }

    // Only messages of type 0 are checked; a category of 1 is never treated as sensitive
    private static MessageMeta parseSensitive(StandardExtensionElement extras, org.jivesoftware.smack.packet.Message message){
        // A missing extras element or type child counts as type "0"; a type child whose text is
        // null or anything but "0" makes the method return null.
        String type = String.valueOf(0);
        if (extras != null){
            StandardExtensionElement typeElement = extras.getFirstElement(XMPPDefines.Type);
            if (typeElement != null) {
                type = typeElement.getText();
            }
        }
        if (!String.valueOf(0).equals(type)) return null;
        MessageMeta meta = null;
        // Null and empty bodies are both normalized to "", which is what the factory and the
        // returned meta receive.
        String body = TextUtils.isEmpty(message.getBody()) ? "" : message.getBody();
        if (extras != null) {
            for (StandardExtensionElement element : extras.getElements()) {
                if ("sensitive_info".equals(element.getElementName())) {
                    try {
                        // A malformed JSON payload leaves meta as it was, and a later
                        // sensitive_info child replaces an earlier one.
                        meta = new Gson().fromJson(element.getText(), MessageMeta.class);
                    } catch (Exception ignored) {
                    }
                } else if ("msg_category".equals(element.getElementName())) {
                    int category = 0;
                    try {
                        // Non-numeric category text falls back to 0, so only a parsed value of
                        // exactly 1 aborts.
                        category = Integer.parseInt(element.getText());
                    } catch (Exception ignored) {
                    }
                    if (category == 1) return null;
                }
            }
        }
        // The factory result always has its body replaced with the normalized body before it is
        // returned.
        MessageMeta temp = ReceiptStatusFactory.create(body, meta);
        temp.body = body;
        return temp;
    }

    /**
     * Thread lookup uses the from-address, while the thread ID, self-check, sensitive check and
     * user lookup use senderStringJID; with the one-argument overload both resolve to the same
     * bare JID.
     */
    public static Maybe<co.weldania.core.dao.Message> parse (final org.jivesoftware.smack.packet.Message xmppMessage, String senderStringJID) {
        Maybe<co.weldania.core.dao.Message> source = Maybe.create(new MaybeOnSubscribe<co.weldania.core.dao.Message>() {
            @Override
            @SuppressLint("CheckResult")
            public void subscribe(MaybeEmitter<co.weldania.core.dao.Message> observer) throws Exception {

                Objects.toString(xmppMessage.toXML(null));

                // For example, a bodyless chat stanza completes empty, while a bodyless stanza of
                // type normal continues and its message text stays null.
                if(xmppMessage.getBody() == null && xmppMessage.getType() != Message.Type.normal){// 不是普通消息，同时body为空则过滤掉
                    observer.onComplete();
                    return;
                }

                // Find the local thread
                Jid fromJID = xmppMessage.getFrom();
                // A malformed sender string makes JidCreate throw; Maybe.create turns an exception
                // thrown in subscribe into onError.
                Jid senderJID = JidCreate.from(senderStringJID);

                // Check that the sender is not you
                if (senderJID.asBareJid().toString().equals(AuthManager.currentUser().getEntityID())) {
                    // Message is from you
                    observer.onComplete();
                    return;
                }

                //此处判断是否为特殊消息，有则丢弃，没有则判断 根据type = 0 || null 判断是否属于正常在线消息
                StandardExtensionElement ext= (StandardExtensionElement) xmppMessage.getExtension(XMPPDefines.Extras, XMPPDefines.MessageNamespace);
                MessageMeta meta = null;
                // meta stays null for the service sender, which skips both the discard below and
                // the sensitive_info copy later.
                if (XMPPMessageParser.isNeedFilterSensitive(senderStringJID)) {
                    meta = XMPPMessageParser.parseSensitive(ext, xmppMessage);
                }
                // A level-0 meta discards the message before any thread or message entity is
                // created. Any failure to publish the event is swallowed, so the stream still
                // completes empty.
                if (meta != null && meta.hasLevel(0)){
                    try {
                        ConnectionStateEvent event = new ConnectionStateEvent(ConnectionState.DiscardMessage);
                        event.senderJid = senderStringJID;
                        event.meta = meta;
                        AuthManager.events().source().onNext(event);
                    } catch (Exception e1) {
                    }
                    observer.onComplete();
                    return;
                }

                co.weldania.core.dao.Thread thread = EntityStore.findThread(fromJID.asBareJid().toString());;
                // The new thread is persisted before its fields are set, and it is kept even if a
                // later step drops the message.
                if (thread == null) {
                    thread = DaoCore.getEntityForClass(co.weldania.core.dao.Thread.class);
                    DaoCore.createEntity(thread);
                    thread.setEntityID(senderJID.asBareJid().toString());
                    // The pay-help name is tested first, so a from-address containing both service
                    // names becomes type 16, one with only the help name becomes 8, and all others
                    // become 2.
                    if(fromJID.toString().contains(XMPPManager.shared().getPayHelpServiceName())){
                        thread.setType(16);
                    }else if(fromJID.toString().contains(XMPPManager.shared().getHelpServiceName())){
                        thread.setType(8);// 通过from判断此消息是否为客服消息,保存type到thread里
                    }else {
                        thread.setType(2);
                    }
                    thread.setCreationDate(new Date());
                    thread.setCreatorEntityId(senderJID.asBareJid().toString());
                    // The thread starts with two members: the stored sender entity and the
                    // signed-in user.
                    thread.addUsers(EntityStore.findUserEntity(senderJID.asBareJid().toString()), AuthManager.currentUser());
                }


                // Deduplication is by stanza ID within this thread, so a redelivered stanza does
                // not create a second message.
                if (thread.containsMessageWithID(xmppMessage.getStanzaId())) {
                    // The message already exists, so return
                    observer.onComplete();
                    return;
                }

                co.weldania.core.dao.Message message = DaoCore.getEntityForClass(co.weldania.core.dao.Message.class);
                // The message entity is persisted here, which is why the type-400 and vCard-error
                // paths below must delete it.
                DaoCore.createEntity(message);

                message.setEntityID(xmppMessage.getStanzaId());
                message.setTextString(xmppMessage.getBody());

                // Get the timestamp of the message
                DelayInformation timestamp = (DelayInformation) xmppMessage.getExtension(DelayInformation.ELEMENT, DelayInformation.NAMESPACE);
                if (timestamp != null) {
                    // Message was sent earlier
                    message.setDate(new org.joda.time.DateTime(timestamp.getStamp()));
                }
                else {
                    // Message the message for "now" - we'll probably never know when they actually read it
                    message.setDate(new org.joda.time.DateTime());
                }
                // Every parsed message starts with a delivered value of 0.
                message.setDelivered(0);
                StandardExtensionElement ext1= (StandardExtensionElement) xmppMessage.getExtension(XMPPDefines.Extras, XMPPDefines.MessageNamespace);
                if(ext1!=null) {
                    StandardExtensionElement typeExt;
                    typeExt= ext1.getFirstElement(XMPPDefines.Type);
                    // The type defaults to 0 when the child is absent or not numeric; for example,
                    // "abc" gives 0 and "3" gives 3.
                    int tt=0;
                    if (typeExt != null) {
                        try {
                            tt = Integer.parseInt(typeExt.getText());
                        } catch (NumberFormatException e1) {
                        }
                    }
                    message.setType(tt);
                }else {
                    int tt=0;
                    message.setType(tt);
                }
                if(ext1!=null){
                    // Each extras child becomes a message value under its element name, so the
                    // type child is also stored as text under its own name. message-pop becomes
                    // true only for the text "true" in any case, and msg_category sets the
                    // category ID, with 0 when it is not numeric.
                    for (StandardExtensionElement ele:ext1.getElements()){
                        ele.getText();
                        ele.getElementName();
                        if("message-pop".equals(ele.getElementName())){
                            boolean boolData = false;
                            try {
                                boolData = Boolean.parseBoolean(ele.getText());
                            } catch (Exception e1) {
                            }
                            message.setValueForKey(boolData,ele.getElementName());
                        }else if("msg_category".equals(ele.getElementName())){
                            int category = 0;
                            try {
                                category = Integer.parseInt(ele.getText());
                            } catch (Exception e1) {
                            }
                            message.setCategoryID(category);
                        }else{
                            message.setValueForKey(ele.getText(),ele.getElementName());
                        }
                    }
                }
                xmppMessage.getBody();
                // These URL keys are set after the extras loop, so the body overwrites any extras
                // child with the same name.
                if(message.getType()==2){//这里只有图片
                    message.setValueForKey(xmppMessage.getBody(),"image-url");
                }else if(message.getType()==3){//语音
                    message.setValueForKey(xmppMessage.getBody(), "audio-url");
                }else if(message.getType()==16){//视频
                    message.setValueForKey(xmppMessage.getBody(),"video-url");
                }
                // Each top-level standard extension, including the extras element itself, is
                // stored under its element name as its text; these writes come last and overwrite
                // earlier values with the same key.
                for (ExtensionElement packetExtension : xmppMessage.getExtensions()) {
                    if (packetExtension instanceof StandardExtensionElement) {
                        StandardExtensionElement extension = (StandardExtensionElement) packetExtension;
                        extension.getText();
                        extension.getElementName();
                        message.setValueForKey(extension.getText(),extension.getElementName());
                    }
                }

                // Set after both loops, so the serialized meta replaces any raw sensitive_info
                // text copied from the extras.
                if(meta != null){
                    try {
                        message.setValueForKey(new Gson().toJson(meta), "sensitive_info");
                    } catch (Exception e1) {
                    }
                }
                // Now find the user for the sender
                User sender = EntityStore.findUser(senderStringJID);
                // Customer-service threads (type 8) never fetch a vCard; other threads fetch one
                // when the sender is unknown or has no metadata.
                if (thread.getType() != 8 && (sender == null || sender.getMetadata() == null)){
                    // getVCard callback
                    co.weldania.core.dao.Thread finalThread = thread;
                    // The emitter stays open until this Single calls back, so the Maybe does not
                    // finish until the vCard lookup ends.
                    XMPPManager.shared().userManager.updateUserFromVCard(senderJID).subscribe(new ConsumerSingleObserver<>( new Consumer<User>() {
                        @Override
                        public void accept(User user) throws Exception {
                            message.setSender(user);

                            // A type-400 message is still emitted to the subscriber after its
                            // entity is deleted, with its sender and thread ID set.
                            if (message.getType() != 400) {
                                message.update();
                                finalThread.addMessage(message);
                            }
                            else {
                                // Type 400 messages are not stored
                                message.setThreadId(finalThread.getId());
                                DaoCore.deleteEntity(message);
                            }

                            observer.onSuccess(message);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Only the message is removed on failure; a thread created above
                            // remains stored.
                            DaoCore.deleteEntity(message);
                            observer.onError(throwable);
                        }
                    }));
                }
                else {
                    message.setSender(sender);

                    if (message.getType() != 400) {
                        message.update();
                        thread.addMessage(message);
                    }
                    else {
                        // Type 400 messages are not stored
                        message.setThreadId(thread.getId());
                        DaoCore.deleteEntity(message);
                    }

                    // callback
                    observer.onSuccess(message);
                }
            }
        });

        // The subscribe body runs on RxJava's single shared worker thread, so the synchronous part
        // of each parse runs one at a time; results arrive on the Android main thread.
        return source.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }
}
