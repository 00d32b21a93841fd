/*
 * Writes filename, size and content-type as attributes of the slot request element and closes its
 * start tag with no child content.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smackx.httpfileupload.element.SlotRequest;

import org.jxmpp.jid.DomainBareJid;

public class LBESlotRequest extends SlotRequest {

    public LBESlotRequest(DomainBareJid jid, String filename, long size, String contentType) {
        super(jid, filename, size, contentType);
    }

    /**
     * optAttribute skips a null filename or content type, but size always appears because its
     * string form is never null.
     */
    @Override
    public IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(IQ.IQChildElementXmlStringBuilder xml) {
        xml.optAttribute("filename", this.getFilename());
        xml.optAttribute("size",String.valueOf(this.getSize()));
        xml.optAttribute("content-type", this.getContentType());
        xml.rightAngleBracket();
        return xml;
    }
}
