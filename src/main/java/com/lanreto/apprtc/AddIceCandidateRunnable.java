/*
 * Adds one remote ICE candidate to the client's peer connection when the task runs, and does
 * nothing when that connection is null, as ConnectionDisposer leaves it after closing.
 */
package com.lanreto.apprtc;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;

public final class AddIceCandidateRunnable implements Runnable {

  public AddIceCandidateRunnable(PeerConnectionClient client, IceCandidate candidate) {

    this.client = client;
    this.candidate = candidate;
  }
  
  public void run() {
    PeerConnection conn = this.client.peerConnection;
    
    if (null != conn) {
      conn.addIceCandidate(this.candidate);
    }
  }
  
  public final PeerConnectionClient client;
  public final IceCandidate candidate;
}
