// Stand-in XMPP plumbing: one IQ request a component service answers (see ComponentService).
package standin.xmpp;

import org.w3c.dom.Element;

/** An IQ of type get or set that reached the component: who sent it, where to, and its child element. */
public final class Iq {
    public final String id;
    public final String type;
    /** The sender's full JID (user@localhost/resource). */
    public final String from;
    /** The component domain it was sent to (gift.localhost...). */
    public final String to;
    /** The child element whose namespace picked the service. */
    public final Element child;
    /** The component, to send further stanzas (messages to users) from one of its domains. */
    public final XmppComponent component;

    Iq(Element iq, XmppComponent component) {
        this.id = iq.getAttribute("id");
        this.type = iq.getAttribute("type");
        this.from = iq.getAttribute("from");
        this.to = iq.getAttribute("to");
        this.child = XmlStream.firstChild(iq);
        this.component = component;
    }

    /** The child's attribute, or "" when it has none. */
    public String attribute(String name) {
        return child.getAttribute(name);
    }

    /** The text of the child's first element of that name, or "" when it has none. */
    public String text(String name) {
        Element element = XmlStream.child(child, name);
        return element == null ? "" : element.getTextContent();
    }

    /** The sender's bare JID. */
    public String fromBare() {
        return XmlStream.bare(from);
    }

    public boolean isGet() {
        return "get".equals(type);
    }
}
