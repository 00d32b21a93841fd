/*
 * Runnable that, when executed, passes the id of the inviting peer (captured at construction) to
 * the onInvited method of each listener registered on the client.
 */
package com.lanreto.apprtc;

public final class InvitationNotifier implements Runnable {
    public final PeerConnectionClient client;
    public final String remoteId;

    public InvitationNotifier(PeerConnectionClient client, String from){
        this.client = client;
        this.remoteId = from;
    }

    @Override
    public void run() {
        for (PeerConnectionClient.ChatListener listener : client.listeners) {
            listener.onInvited(remoteId);
        }
    }
}
