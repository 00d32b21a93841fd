/*
 * Gives the client the factory held by WebRtcManager.instance; the client's factory ends up null
 * if WebRtcManager.initialize has not yet run.
 */
package com.lanreto.apprtc;

import android.content.Context;

public final class InitFactoryRunnable implements Runnable {

  public InitFactoryRunnable(PeerConnectionClient client, Context context) {

    this.client = client;
  }
  
  public void run() {
    this.client.factory = WebRtcManager.instance.factory;
  }
  
  public final PeerConnectionClient client;
}
