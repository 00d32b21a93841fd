/*
 * Reacts to participant presences in one multi-user chat room. For each presence it reads the jid
 * attribute of the first item element in the muc#user extension. It then adds the matching stored
 * user to the room's thread, starts a vCard update for that jid and records in the parent manager
 * the link from the presence sender to that jid. The parent manager and the chat are held through
 * weak references, and dispose unregisters the listener from the chat and cancels the latest vCard
 * subscription.
 */
package co.weldania.xmpp.listeners;

import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPMUCManager;
import co.weldania.xmpp.XMPPManager;

import java.io.IOException;
import java.io.StringReader;
import java.lang.ref.WeakReference;

import storage.EntityStore;

import io.reactivex.Single;

import org.jivesoftware.smack.PresenceListener;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.BiConsumer;

import io.reactivex.internal.observers.BiConsumerSingleObserver;

public class XMPPChatParticipantListener implements PresenceListener, Disposable {

    /**
     * Weak references keep this listener from holding the room manager and chat in memory; every
     * get() below dereferences them directly.
     */
    private WeakReference<XMPPMUCManager> parent;
    private WeakReference<MultiUserChat> chat;
    /**
     * Holds only the most recent vCard subscription; each presence replaces it, so dispose cancels
     * just that one.
     */
    private Disposable disposable;
    private boolean disposed;

    public XMPPChatParticipantListener(XMPPMUCManager parent, MultiUserChat chat) {
        this.parent = new WeakReference<>(parent);
        this.chat = new WeakReference<>(chat);
    }

    @Override
    public void dispose() {
        // Marks the listener disposed, then removes it from the chat so that no further presences
        // arrive.
        disposed = true;
        chat.get().removeParticipantListener(this);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void processPresence(Presence presence) {

        String jid = null;

        Element element = presence.getExtension("http://jabber.org/protocol/muc#user");

        try {
            // The extension is serialized back to XML and read with a fresh namespace-aware
            // parser. The loop stops at the first item element, or at the end of the document with
            // jid still null.
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(element.toXML(null).toString()));
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                if (name != null && name.equalsIgnoreCase("item")) {
                    jid = parser.getAttributeValue(null, "jid");
                    break;
                }
                parser.next();
            }

            // A presence whose item carries no jid attribute adds no user, starts no update and
            // records no link.
            if (jid == null) {
                return;
            }
            Jid jidSeq = JidCreate.from(jid);

            // The thread is looked up by the room address string, and the user by the bare form of
            // the jid, so a jid with a resource still matches the stored user.
            co.weldania.core.dao.Thread thread = parent.get().threadForRoomID(chat.get().getRoom().toString());
            User user = EntityStore.fetchUser(jidSeq.asBareJid().toString());
            if (thread != null && user != null) {
                thread.addUser(user);
            }

            try {
                Single<User> single = XMPPManager.shared().userManager.updateUserFromVCard(jidSeq);
                // The callback ignores both the result and the error; the observer is kept only so
                // that dispose can cancel it.
                BiConsumer<User, Throwable> callback = new BiConsumer<User, Throwable>() {
                    @Override
                    public void accept(User user, Throwable throwable) throws Exception {

                    }
                };
                BiConsumerSingleObserver<User> observer = new BiConsumerSingleObserver<>(callback);
                single.subscribe(observer);
                disposable = observer;
            } catch (Exception e) {
                e.printStackTrace();
            }

            parser.getAttributeCount();
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }

        // Runs even if parsing failed after the jid was found, linking the presence's from address
        // to the jid read from the item.
        if (jid != null) {
            try {
                parent.get()
                        .addUserToLookup(chat.get(),
                                presence.getFrom().toString(),
                                JidCreate.from(jid).toString());
            } catch (XmppStringprepException e) {
                e.printStackTrace();
            }
        }
    }

}
