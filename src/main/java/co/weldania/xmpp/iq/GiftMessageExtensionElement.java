/*
 * Writes a gift notice as a message extension. The action goes on the outer element and the sender
 * and gift id go on an optional gift-info child. All three fields start as null. Any of them left
 * unset is left out of the XML, so a notice with nothing set comes out as an empty gift-service
 * element.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * A gift notice in a message: &lt;gift-service xmlns="gift-service" action="..."&gt;
 * &lt;gift-info from="..." gift="..."/&gt;&lt;/gift-service&gt;.
 */
public class GiftMessageExtensionElement implements ExtensionElement {

    private GiftIQ.ActionType actionType;
    private String giftFrom;
    private String giftId;

    @Override
    public String getNamespace() {
        return GiftIQ.NAMESPACE;
    }

    @Override
    public String getElementName() {
        return GiftIQ.ELEMENT;
    }

    @Override
    public XmlStringBuilder toXML(String enclosingNamespace) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // The enum constant's name is the wire value, so send is written as action="send". A null
        // action makes optAttribute drop the attribute entirely.
        xml.optAttribute("action", actionType == null ? null : actionType.name());
        xml.rightAngleBracket();
        // The child is written when either value is set. For example, only a gift id of "g1" gives
        // &lt;gift-info gift="g1"/&gt; with no from attribute, and neither set gives no child at
        // all.
        if (giftFrom != null || giftId != null) {
            xml.halfOpenElement("gift-info");
            xml.optAttribute("from", giftFrom);
            xml.optAttribute("gift", giftId);
            xml.closeEmptyElement();
        }
        xml.closeElement(this);
        return xml;
    }

    public GiftIQ.ActionType getActionType() {
        return actionType;
    }

    public void setActionType(GiftIQ.ActionType actionType) {
        this.actionType = actionType;
    }

    public String getGiftFrom() {
        return giftFrom;
    }

    public void setGiftFrom(String giftFrom) {
        this.giftFrom = giftFrom;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }
}
