/*
 * Removes a batch of remote ICE candidates from the client's peer connection, or does nothing when
 * that connection is null, as ConnectionDisposer leaves it.
 */
package com.lanreto.apprtc;

import org.webrtc.IceCandidate;

public final class RemoveIceCandidatesRunnable implements Runnable {

  public RemoveIceCandidatesRunnable(PeerConnectionClient client, IceCandidate[] candidates) {

    this.client = client;
    this.candidates = candidates;
  }
  
    public void run() {
      if(null == this.client.peerConnection) {
        return;
      }

      // drainPendingCandidates runs first, so whatever it applies to the connection happens before
      // these candidates are removed.
      PeerConnectionClient.drainPendingCandidates(this.client);
      this.client.peerConnection.removeIceCandidates(this.candidates);
    }
 
  public final PeerConnectionClient client;
  public final IceCandidate[] candidates;
}
