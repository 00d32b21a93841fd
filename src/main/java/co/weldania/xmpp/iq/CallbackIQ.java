/*
 * Gives the hub's call-back request its own IQ type so it can be told apart from other service
 * answers. Both values are read from the attributes the parser stored, so either one is null when
 * the request lacks that attribute.
 */
package co.weldania.xmpp.iq;

/**
 * An anchor's call-back request pushed by the video component ("callback", vshow:callback): who
 * asks for the call and the resource the answer goes to.
 */
public class CallbackIQ extends ServiceIQ {
    public static final String ELEMENT = "callback";

    public CallbackIQ(String namespace) {
        super(ELEMENT, namespace);
    }

    public String getJid() {
        return getAttribute("jid");
    }

    public String getResourceName() {
        return getAttribute("resource");
    }
}
