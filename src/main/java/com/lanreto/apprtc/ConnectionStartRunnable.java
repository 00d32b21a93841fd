package com.lanreto.apprtc;

/**
 * A failure while building constraints or the connection is printed and, as a failed ICE
 * connection is, reported to the listeners (onDenied) on the client's executor.
 */
public final class ConnectionStartRunnable implements Runnable {
  
  public ConnectionStartRunnable(PeerConnectionClient client) {

    this.client = client;
  }
  
  public void run() {
    try {
      PeerConnectionClient.setupConstraints(this.client);
      PeerConnectionClient.createPeerConnection(this.client);

    } catch (Exception e) {

    	e.printStackTrace();
      this.client.executor.execute(new DisconnectedNotifier(this.client));
    }
  }
  
  public final PeerConnectionClient client;
}
