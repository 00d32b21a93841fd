/*
 * Reads the calling thread's name and id and discards both values.
 */
package com.lanreto.apprtc;

public final class ThreadLogger {
  static public void logThreadInfo() {
    Thread thread = Thread.currentThread();
  
    thread.getName();
    thread.getId();
  }
}
