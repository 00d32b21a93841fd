/*
 * Calls onDenied on every listener of the client in iteration order; ConnectionStartRunnable
 * queues this on the client's executor when building constraints or the connection throws.
 */
package com.lanreto.apprtc;

import com.lanreto.apprtc.PeerConnectionClient.ChatListener;

import java.util.Iterator;

public final class DisconnectedNotifier implements Runnable {

  public DisconnectedNotifier(PeerConnectionClient client) {
    this.client = client;
  }
  
  @Override
  public void run() {
    Iterator iterator = this.client.listeners.iterator();
    
    while (iterator.hasNext()) {
        ChatListener listener = (ChatListener) iterator.next(); 
        listener.onDenied();
    }
  }
  
  public final PeerConnectionClient client;
}
