/*
 * String constants for the chat stanzas: the extras element's name and namespace, the child
 * element that carries the message type, and a resource name.
 */
package co.weldania.xmpp.defines;

/**
 * Names used in the chat stanzas: a message carries its app values as children of an
 * &lt;extras xmlns="urn:xmpp:message:extras"/&gt; element (type, msg_category, media URLs...).
 */
public class XMPPDefines {
    public static final String Extras = "extras";
    public static final String MessageNamespace = "urn:xmpp:message:extras";
    public static final String Type = "type";
    public static final String Resource = "chat";
}
