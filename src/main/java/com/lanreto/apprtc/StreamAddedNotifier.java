/*
 * Tells each listener of the client, in iteration order, that a stream was added by calling
 * onStreamAdded, which takes no arguments, on the thread running this task.
 */
package com.lanreto.apprtc;

import com.lanreto.apprtc.PeerConnectionClient.ChatListener;

import java.util.Iterator;

import org.webrtc.MediaStream;

public final class StreamAddedNotifier implements Runnable {

  public StreamAddedNotifier(PeerConnectionClient client, MediaStream s) {
    this.client = client;
  }
  
  @Override
  public void run() {
    Iterator iterator = this.client.listeners.iterator();
    
    while (iterator.hasNext()) {
      PeerConnectionClient.ChatListener listener = (ChatListener) iterator.next(); 
        listener.onStreamAdded();
    }
  }
  
  public final PeerConnectionClient client;
}
