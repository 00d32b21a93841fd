/*
 * Parses a tag-list query into a TagIQ, adding one ResponseInfo for each tag element at any depth
 * before the closing tag at initialDepth.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

import app.model2.ResponseInfo;

public class TagIQProvider extends IQProvider {
    public TagIQProvider() {
    }

    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws Exception {
        int eventType = 0;

        // The element name is fixed to "query", and the namespace is copied from the parser.
        TagIQ iq = new TagIQ("query",parser.getNamespace());

        do {
            eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {
                String tab = parser.getName();
                if (TextUtils.equals(tab, TagIQ.ELEMENT_TAG)) {
                    // Attributes are passed in the order id, name, price, iconUrl; any that are
                    // missing arrive as null.
                    ResponseInfo tag = new ResponseInfo(parser.getAttributeValue((String)null, "id"), parser.getAttributeValue((String)null, "name"), parser.getAttributeValue((String)null, "price"), parser.getAttributeValue((String)null, "iconUrl"));
                    iq.addTag(tag);
                }
            }

            parser.next();
        } while(parser.getEventType() != XmlPullParser.END_TAG || parser.getDepth() != initialDepth);

        // If no tag element was found, the returned IQ's tag list is null.
        return iq;
    }
}
