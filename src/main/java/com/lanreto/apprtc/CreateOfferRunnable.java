/*
 * Asks the peer connection for an SDP offer with the client's constraints; the result reaches
 * client.sdpObserver, and a null connection skips the request.
 */
package com.lanreto.apprtc;

import org.webrtc.PeerConnection;

public final class CreateOfferRunnable implements Runnable {

  public CreateOfferRunnable(PeerConnectionClient client) {

    this.client = client;
  }
  
  public void run() {
    PeerConnection conn = this.client.peerConnection;
    
    if (null != conn) {
      conn.createOffer(this.client.sdpObserver, this.client.sdpConstraints);
    }
  }
  
  public final PeerConnectionClient client;
}
