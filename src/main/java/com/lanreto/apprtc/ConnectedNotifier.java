/*
 * Walks the client's listeners in iteration order and calls onClosed on each, so the listener code
 * runs on whatever thread executes this task.
 */
package com.lanreto.apprtc;

import com.lanreto.apprtc.PeerConnectionClient.ChatListener;

import java.util.Iterator;

public final class ConnectedNotifier implements Runnable {
  public ConnectedNotifier(PeerConnectionClient client) {
    this.client = client;
  }

  @Override
  public void run() {
    Iterator iterator = this.client.listeners.iterator();
    
    while (iterator.hasNext()) {
        ChatListener listener = (ChatListener) iterator.next(); 
        listener.onClosed();
    }
  }
  
  public final PeerConnectionClient client;
}
