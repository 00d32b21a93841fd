/*
 * Delivers an error text to each listener through onMessage2 on whichever thread runs this task;
 * the same description string goes to every listener in the collection's iteration order.
 */
package com.lanreto.apprtc;

import com.lanreto.apprtc.PeerConnectionClient.ChatListener;

import java.util.Iterator;

public final class ErrorNotifier implements Runnable {

  public ErrorNotifier(PeerConnectionClient client, String summary, String description) {

    this.client = client;
    this.description = description;
  }
  
    public void run() {
      Iterator iterator = this.client.listeners.iterator();
      
      while (iterator.hasNext()) {
        ChatListener listener = (ChatListener) iterator.next(); 
          listener.onMessage2(this.description);
      }
    }
 
  public final PeerConnectionClient client;
  public final String description;
}
