// Stand-in for the WebRTC Android SDK (not served): the thread checker.
package org.webrtc;

public class ThreadUtils {
    public static class ThreadChecker {
        private Thread thread = Thread.currentThread();

        public void checkIsOnValidThread() {
            if (Thread.currentThread() != thread) throw new IllegalStateException("Wrong thread");
        }
    }
}
