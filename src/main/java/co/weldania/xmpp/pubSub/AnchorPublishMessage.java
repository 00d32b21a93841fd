/*
 * Turns published pubsub items into app events. Each item's payload is written out as XML and
 * parsed again, and the name of its root element picks the route. A message goes to the help-chat
 * listeners. A presence becomes an anchor-status event, and a trumpet becomes a gift event, both
 * pushed on the AuthManager event subject. A parse failure is printed and only loses that item;
 * the loop goes on to the next one.
 */
package co.weldania.xmpp.pubSub;

import auth.AuthManager;

import android.text.TextUtils;

import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.listeners.HelpChatMessageListener;

import java.io.IOException;
import java.util.Objects;

import io.reactivex.subjects.PublishSubject;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smackx.pubsub.ItemPublishEvent;
import org.jivesoftware.smackx.pubsub.PayloadItem;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import events.ConnectionState;
import events.ConnectionStateEvent;

import app.model2.MessageData;
import app.model2.PresenceStatus;
import app.model2.UserInfo;

public class AnchorPublishMessage
{
    public static void handlePublishedItems(ItemPublishEvent<PayloadItem>event)
    {

        int items = event.getItems().size();
        int size=event.getItems().size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                PayloadItem item = event.getItems().get(i);
                // Items with no payload have nothing to parse, so they are skipped rather than
                // allowed to throw inside the loop.
                if (item == null || item.getPayload() == null) {
                    continue;
                }
                Objects.toString(item.getPayload().toXML(null));
                try {
                    // The Smack parser comes back on the payload's first start tag, so getName
                    // below is the root element's name.
                    XmlPullParser parser = PacketParserUtils.getParserFor(String.valueOf(item.getPayload().toXML(null)));
                    String name = parser.getName();
                    if (TextUtils.equals(name, "message")) {
                            Message message = PacketParserUtils.parseMessage(parser);
                            // The pubsub item id becomes the message's stanza id, so listeners see
                            // the item id as the message id.
                            message.setStanzaId(item.getId());
                            // With no help-chat manager the parsed message is dropped; every
                            // registered listener gets the same Message instance.
                            if (XMPPManager.shared().helpChatManager() != null) {
                                for (HelpChatMessageListener listener : XMPPManager.shared().helpChatManager().getChatListeners()) {
                                    listener.processMessage(message);
                                }
                            }
                    } else if (TextUtils.equals(name, "presence")) {
                        // The root element's depth is passed in so the walk can stop at its end
                        // tag.
                        parsePresence(parser, parser.getDepth());
                    } else if (TextUtils.equals(name, "trumpet")) {
                        parseTrumpet(parser);
                    }

                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    private static void parsePresence(XmlPullParser parser, int depth) {
        try {

            UserInfo userInfo = new UserInfo();
            // Walk the element until the parser is back at the starting depth
            do {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if (TextUtils.equals(name,"presence")) {
                        userInfo.title = parser.getAttributeValue(null, "from");
                    } else if (TextUtils.equals(name,"status")) {
                        // The status text must match a PresenceStatus constant exactly; otherwise
                        // valueOf throws, the catch below is reached and no event is sent.
                        userInfo.status = PresenceStatus.valueOf(parser.nextText());
                    } else if (TextUtils.equals(name,"language")) {
                        userInfo.note = parser.nextText();
                    }
                }
                parser.next();
            } while (parser.getDepth() != depth);

            // A presence without a non-empty from attribute produces no event.
            if (!TextUtils.isEmpty(userInfo.title)) {
                PublishSubject<ConnectionStateEvent> source = AuthManager.instance().source();
                ConnectionStateEvent event = new ConnectionStateEvent(ConnectionState.AnchorStatusNotify);
                event.userInfo = userInfo;
                source.onNext(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void parseTrumpet(XmlPullParser parser) {
        try {

            MessageData messageData = null;
            // The depth is read while the parser still sits on the root trumpet tag, so the loop
            // ends at its closing tag.
            int depth = parser.getDepth();

            do {
                int eventType = parser.getEventType();
                if (eventType == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if (TextUtils.equals(name,"gift")) {
                        // Several gift children share one MessageData, so the last gift's
                        // attributes win. A trumpet with no gift leaves it null and sends nothing.
                        if (messageData == null) {
                            messageData = new MessageData();
                        }
                        String fromJid = parser.getAttributeValue(null, "fromJid");
                        String toJid = parser.getAttributeValue(null, "toJid");
                        messageData.title = parser.getAttributeValue(null, "fromName");
                        messageData.subtitle = parser.getAttributeValue(null, "toName");
                        messageData.url = parser.getAttributeValue(null, "giftThumb");
                        String groupId = parser.getAttributeValue(null, "giftId");
                    }
                }

                parser.next();
            } while (parser.getDepth() != depth);

            if (messageData != null) {
                PublishSubject<ConnectionStateEvent> source = AuthManager.instance().source();
                ConnectionStateEvent event = new ConnectionStateEvent(ConnectionState.Trumpet);
                event.messageData = messageData;
                source.onNext(event);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

}
