/*
 * Writes the report service's monitoring settings as a message extension, with one child element
 * per setting. All four values are held as strings, with no parsing or range check. Any value left
 * null is skipped, so only the settings that were set are sent.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * The report service's monitoring settings: &lt;report xmlns="report-monitor"&gt; with status (on or
 * off), interval, quality and firstframe children.
 */
public class ReportMonitorMessageElement implements ExtensionElement {
    public static final String ELEMENT = "report";
    public static final String NAMESPACE = "report-monitor";

    private String status;
    private String interval;
    private String quality;
    private String firstFrame;

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public XmlStringBuilder toXML(String enclosingNamespace) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // The start tag is closed before the children, so the element is written in open and close
        // form even when all four settings are null.
        xml.rightAngleBracket();
        // Children are always written in the fixed order status, interval, quality, firstframe,
        // whatever order the setters were called in. optElement skips a null value, so an unset
        // status simply leaves no status child.
        xml.optElement("status", status);
        xml.optElement("interval", interval);
        xml.optElement("quality", quality);
        xml.optElement("firstframe", firstFrame);
        xml.closeElement(this);
        return xml;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }
}
