/*
 * Tears down a PeerConnectionClient's call state while holding the client's monitor, so other code
 * synchronized on the same client waits until teardown ends. It mutes the remote audio, closes the
 * peer connection, drops queued candidates, stops the client's executor, disposes the remote
 * tracks and finally stops WebRTC's internal tracing.
 */
package com.lanreto.apprtc;

import java.util.concurrent.TimeUnit;

import org.webrtc.PeerConnectionFactory;

public final class ConnectionDisposer implements Runnable {

  public ConnectionDisposer(PeerConnectionClient client) {

    this.client = client;
  }

  @Override
  public void run() {
    synchronized (this.client) {

      PeerConnectionFactory factory = this.client.factory;

      if (null != factory) {
        if (this.client.config.getVoiceChat()) {

        } else {

        }
      }

      if (null != this.client.remoteAudioTrack) {
        try {
          // Muting first silences remote audio before the connection closes; the track object
          // itself is disposed only after the executor has stopped.
          this.client.remoteAudioTrack.setEnabled(false);

        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (this.client.peerConnection != null) {
        this.client.peerConnection.close();
        // With the field null, AddIceCandidateRunnable, CreateOfferRunnable and similar tasks skip
        // their work instead of calling a closed connection.
        this.client.peerConnection = null;
      }
      if (this.client.pendingCandidates != null) {
        this.client.pendingCandidates.clear();
        this.client.pendingCandidates = null;
      }

      // Shut the executor down, forcing it if it does not finish in time.
      if (this.client.executor != null) {
        this.client.executor.shutdown();
        try {
          // Waits up to 60 seconds for queued tasks, then up to 60 more after interrupting them,
          // so run can block for about two minutes while holding the client's lock.
          boolean terminated = this.client.executor.awaitTermination(60, TimeUnit.SECONDS);
          if (!terminated) {
            this.client.executor.shutdownNow();
            terminated = this.client.executor.awaitTermination(60, TimeUnit.SECONDS);
            if (!terminated) {
              System.err.println("Pool did not terminate");
            }
          }
        } catch (InterruptedException ie) {
          this.client.executor.shutdownNow();
          // Restores the interrupt flag that the interrupted wait cleared, so the caller can still
          // see the interruption.
          Thread.currentThread().interrupt();
        }
      }

      if (null != this.client.remoteVideoTrack) {
        try {
          this.client.remoteVideoTrack.dispose();

        } catch (Exception e) {
          e.printStackTrace();
        }
        this.client.remoteVideoTrack = null;
      }
      if (null != this.client.remoteAudioTrack) {
        try {
          this.client.remoteAudioTrack.dispose();

        } catch (Exception e) {
          e.printStackTrace();
        }
        this.client.remoteAudioTrack = null;
      }


      PeerConnectionFactory.stopInternalTracingCapture();
      PeerConnectionFactory.shutdownInternalTracer();
    }
  }

  public final PeerConnectionClient client;
}
