/*
 * Applies a remote session description to the client's connection after passing its SDP text
 * through preferH264; success or failure is reported to client.sdpObserver.
 */
package com.lanreto.apprtc;

import org.webrtc.SessionDescription;

public final class SetRemoteDescriptionRunnable implements Runnable {

  public SetRemoteDescriptionRunnable(PeerConnectionClient client, SessionDescription description) {

    this.client = client;
    this.description = description;
  }
  
    public void run() {
      if(null == this.client.peerConnection) {
        return;
      }

      String sdpDescription = this.description.description;

      sdpDescription = PeerConnectionClient.preferH264(sdpDescription);
      
      // SessionDescription fields are final, so the rewritten text goes into a new object that
      // keeps the original type, offer or answer.
      SessionDescription sdp = new SessionDescription(this.description.type, sdpDescription);

      this.client.peerConnection.setRemoteDescription(this.client.sdpObserver, sdp);
    }
 
  public final PeerConnectionClient client;
  public final SessionDescription description;
}
