/*
 * Turns any component answer registered to this provider into a ServiceIQ. The element name and
 * namespace come from the parser's current element. Its attributes become the IQ's attributes, and
 * each direct child's attributes become one item. Text and anything nested deeper than the direct
 * children are passed over.
 */
package co.weldania.xmpp.iq;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * Reads a component's answer into a ServiceIQ: the element's attributes and its child items.
 */
public class ServiceIQProvider extends IQProvider<ServiceIQ> {

    @Override
    public ServiceIQ parse(XmlPullParser parser, int initialDepth) throws Exception {
        // A call-back request gets its own type so the call-back handler can pick it out.
        ServiceIQ iq = CallbackIQ.ELEMENT.equals(parser.getName())
                ? new CallbackIQ(parser.getNamespace())
                : new ServiceIQ(parser.getName(), parser.getNamespace());
        // Read before the first next() call, while the parser still sits on the IQ child element's
        // start tag.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            iq.attribute(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        while (true) {
            int event = parser.next();
            // Only tags one level below the IQ element become items. Their own children reach
            // depth initialDepth+2 and are skipped. The child's tag name itself is not kept.
            if (event == XmlPullParser.START_TAG && parser.getDepth() == initialDepth + 1) {
                Map<String, String> item = new LinkedHashMap<>();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    item.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                iq.addItem(item);
            } else if (event == XmlPullParser.END_TAG && parser.getDepth() == initialDepth) {
                break;
            }
        }
        return iq;
    }
}
