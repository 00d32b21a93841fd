package com.lanreto.apprtc;

/**
 * Any failure while building constraints or the connection is only printed, so listeners learn
 * nothing.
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
    }
  }
  
  public final PeerConnectionClient client;
}
