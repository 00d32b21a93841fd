/*
 * Parses a user-list IQ response into a UserIQ, turning each item element with non-empty text into
 * one InputValidator built from its timestamp, gems and vip attributes.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

import app.model2.InputValidator;

public class UserIQProvider extends IQProvider {

    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws Exception {
        UserIQ iq = new UserIQ();

        // The loop reads until the end tag of the opening element, so it consumes the whole IQ.
        do {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                if (TextUtils.equals("item", parser.getName())) {
                    String time = parser.getAttributeValue(null, "timestamp");
                    String gems = parser.getAttributeValue(null, "gems");
                    String vip = parser.getAttributeValue(null, "vip");
                    // nextText moves the parser to the item's end tag, so the next() below
                    // continues after the item. The text is only checked for emptiness and is not
                    // stored.
                    String userName = parser.nextText();
                    if (!TextUtils.isEmpty(userName)) {
                        try {
                            iq.addUserResultInfo(new InputValidator(time, gems, vip));
                        } catch (Exception e) {
                            iq.addUserResultInfo(new InputValidator());
                        }
                    }
                }
            }
            parser.next();
        } while (parser.getEventType() != XmlPullParser.END_TAG || parser.getDepth() != initialDepth);

        return iq;
    }
}
