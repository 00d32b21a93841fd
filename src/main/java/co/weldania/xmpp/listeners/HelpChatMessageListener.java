/*
 * Lets a caller receive help service messages delivered through published items, one call per
 * message.
 */
package co.weldania.xmpp.listeners;

import org.jivesoftware.smack.packet.Message;

/**
 * Told of the help service's messages that come through the published items.
 */
public interface HelpChatMessageListener {
    void processMessage(Message message);
}
