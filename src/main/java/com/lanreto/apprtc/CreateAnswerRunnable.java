/*
 * Asks the peer connection for an SDP answer with the client's constraints, first marking the
 * client as the non-initiating side; a null connection leaves initiator unchanged.
 */
package com.lanreto.apprtc;

import org.webrtc.PeerConnection;

public final class CreateAnswerRunnable implements Runnable {

  public CreateAnswerRunnable(PeerConnectionClient client) {

    this.client = client;
  }

  public void run() {
    PeerConnection conn = this.client.peerConnection;
    
    if (null != conn) {
      this.client.initiator = false;
      conn.createAnswer(this.client.sdpObserver, this.client.sdpConstraints);
    }
  }
  
  public final PeerConnectionClient client;
}
