/*
 * Fills the NetworkAdapter's service fields with the XMPP implementations when constructed;
 * contacts use the plain ContactsManager.
 */
package co.weldania.xmpp.handlers;

import app.model4.ContactsManager;

import core.NetworkAdapter;

/**
 * The XMPP network: one XMPP handler for each part of the chat API (upload and push are set by
 * XMPPModule).
 */
public class XMPPNetworkAdapter extends NetworkAdapter {

    public XMPPNetworkAdapter() {
        events = new XMPPEventHandler();
        core = new XMPPCoreHandler();
        auth = new XMPPAuthenticationHandler();
        thread = new XMPPThreadHandler();
        contact = new ContactsManager();
        blocking = new XMPPBlockingHandler();
        anchor = new XMPPAnchorHandler();
    }
}
