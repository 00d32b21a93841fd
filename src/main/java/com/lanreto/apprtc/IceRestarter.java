/*
 * Restarts ICE when run: it builds offer constraints from the client's own SDP constraints plus
 * IceRestart and asks the existing peer connection for a new offer through the client's
 * sdpObserver.
 */
package com.lanreto.apprtc;

import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;

/**
 * Restarts ICE after the connection dropped: the initiator offers again with fresh ICE
 * credentials. Does nothing if the connection is already gone.
 */
public final class IceRestarter implements Runnable {

  public IceRestarter(PeerConnectionClient client) {

    this.client = client;
  }

  public void run() {
    PeerConnection conn = this.client.peerConnection;

    if (null != conn) {
      MediaConstraints constraints = new MediaConstraints();
      if (this.client.sdpConstraints != null) {
        // Copying the client's mandatory constraints keeps the new offer's options as before, with
        // only the restart added.
        constraints.mandatory.addAll(this.client.sdpConstraints.mandatory);
      }
      constraints.mandatory.add(new MediaConstraints.KeyValuePair("IceRestart", "true"));
      conn.createOffer(this.client.sdpObserver, constraints);
    }
  }

  public final PeerConnectionClient client;
}
