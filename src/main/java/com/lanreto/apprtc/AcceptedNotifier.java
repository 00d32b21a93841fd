/*
 * Runnable that, when executed, tells each listener registered on the given client that the remote
 * side accepted the chat invitation.
 */
package com.lanreto.apprtc;

public final class AcceptedNotifier implements Runnable {

    public final PeerConnectionClient client;

    public AcceptedNotifier(PeerConnectionClient client, String from){
        this.client = client;
    }

    @Override
    public void run() {
        for (PeerConnectionClient.ChatListener listener : client.listeners) {
            listener.onAccepted();
        }
    }
}
