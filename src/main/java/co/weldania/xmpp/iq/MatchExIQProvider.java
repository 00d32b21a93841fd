/*
 * Parses a match response into a MatchExIQ by scanning each start tag below the initial element.
 * user elements are sorted into extraUsers or robotUsers depending on whether iconUsers or
 * accountUsers was the list element seen most recently.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import java.util.Objects;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

import app.model2.ContactDetails;
import app.model2.TextValue;

public class MatchExIQProvider extends IQProvider {

    public MatchExIQProvider() {

    }

    @Override
    public MatchExIQ parse(XmlPullParser parser, int initialDepth) throws Exception {
        int eventType = 0;
        // The iconUser default makes user tags that appear before any list element count as extra
        // users.
        MatchExIQProvider.UserType type = UserType.iconUser;

        Objects.toString(parser);
        String elem = parser.getName();
        // The IQ is named with the extraUsers element constant rather than "query", and it uses
        // the veegomatch namespace.
        MatchExIQ iq = new MatchExIQ(MatchExIQ.ELEMENT_EXTRA_USERS,MatchExIQ.NAMESPACE);
        do {
            eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {
                String tab = parser.getName();

                if (TextUtils.equals(tab, MatchExIQ.ELEMENT_ICON_USERS)) {
                    type = MatchExIQProvider.UserType.iconUser;
                } else if (TextUtils.equals(tab, MatchExIQ.ELEMENT_USER)) {
                    if (type == MatchExIQProvider.UserType.iconUser) {
                        ContactDetails user = new ContactDetails();
                        // Mapping mirrors MatchExIQ serialisation: sex into nickname, region into
                        // greeting, iconUrl into region. Missing attributes arrive as null.
                        user.nickname = parser.getAttributeValue((String)null, MatchExIQ.ATTRIBUTE_SEX);
                        user.greeting = parser.getAttributeValue((String)null, MatchExIQ.ATTRIBUTE_REGION);
                        user.region = parser.getAttributeValue((String)null, MatchExIQ.ATTRIBUTE_ICON_URL);
                        iq.addExtraUser(user);
                    } else {
                        TextValue user = new TextValue();
                        // Account users keep only their jid attribute.
                        user.value = parser.getAttributeValue((String)null, MatchExIQ.ATTRIBUTE_JID);
                        iq.addRobotUser(user);
                    }
                } else if(TextUtils.equals(tab, MatchExIQ.ELEMENT_ACCOUNT_USERS)) {
                    type = MatchExIQProvider.UserType.accountUser;
                }
            }

            // The loop stops at the END_TAG at initialDepth, the closing tag of the element being
            // parsed.
            parser.next();
        } while(parser.getEventType() != XmlPullParser.END_TAG || parser.getDepth() != initialDepth);

        Objects.toString(iq.toXML(null));
        return iq;
    }

    public enum UserType {
        iconUser,
        accountUser
    }
}
