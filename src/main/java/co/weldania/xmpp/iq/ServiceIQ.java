/*
 * Serves as the generic request and answer for the app's server components. Its attributes sit on
 * the IQ's own element and each item becomes an empty item child. Senders fill it with attribute()
 * and addItem(). ServiceIQProvider fills it the same way from an answer, so the same class
 * round-trips in both directions. Insertion order is kept throughout, so attributes and items are
 * written back in the order they were added.
 */
package co.weldania.xmpp.iq;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.IQ;

/**
 * A request to one of the app's server components, and its answer: one element with attributes,
 * and child items that each carry their own attributes.
 */
public class ServiceIQ extends IQ {

    /**
     * LinkedHashMap keeps the first insertion position. Setting a name a second time replaces its
     * value but does not move it in the output.
     */
    private final Map<String, String> attributes = new LinkedHashMap<>();
    /**
     * Both getters hand out these live collections, so changes through them show up in the next
     * serialization.
     */
    private final List<Map<String, String>> items = new ArrayList<>();

    public ServiceIQ(String element, String namespace) {
        super(element, namespace);
    }

    public ServiceIQ attribute(String name, Object value) {
        // A null value is ignored rather than stored, so it never clears an earlier value. Other
        // values go through String.valueOf, so attribute("n", 5) stores "5".
        if (value != null) {
            attributes.put(name, String.valueOf(value));
        }
        return this;
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public List<Map<String, String>> getItems() {
        return items;
    }

    public void addItem(Map<String, String> item) {
        items.add(item);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            xml.attribute(attribute.getKey(), attribute.getValue());
        }
        xml.rightAngleBracket();
        for (Map<String, String> item : items) {
            xml.halfOpenElement("item");
            for (Map.Entry<String, String> attribute : item.entrySet()) {
                // Unlike the element's own attributes, item maps can hold null values put in
                // directly, and optAttribute leaves those out.
                xml.optAttribute(attribute.getKey(), attribute.getValue());
            }
            xml.closeEmptyElement();
        }
        return xml;
    }
}
