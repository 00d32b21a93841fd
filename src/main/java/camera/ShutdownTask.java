/*
 * Stops the recording pipeline held in the renderer's EglManager, under the manager's monitor.
 * State 3 marks a finished shutdown: a second run only logs a warning, otherwise the muxer,
 * recorder, audio sink, audio decoder and recording GlThread are stopped or released and cleared,
 * each optional one only if set. The manager's shutdownTask field is cleared in both cases.
 */
package camera;

import media.audio.EglManager;

public final class ShutdownTask implements Runnable {
  public final CameraRenderer renderer;

  public ShutdownTask(CameraRenderer renderer) {
    this.renderer = renderer;
  }

  @Override public void run() {
    EglManager manager = this.renderer.eglManager;
    synchronized (manager) {
      if (manager.state == 3) {
        manager.logger.warn("state error:" + manager.state);
      } else {
        manager.state = 3;
        // the muxer is stopped without a null check, so it must be non-null whenever state is not
        // 3.
        manager.muxer.stop();
        manager.muxer = null;
        if (manager.recorder != null) {
          manager.recorder.stop();
          manager.recorder = null;
        }
        if (manager.audioTrackSink != null) {
          manager.audioTrackSink.release();
          manager.audioTrackSink = null;
        }
        if (manager.audioDecoder != null) {
          manager.audioDecoder.pause();
          manager.audioDecoder = null;
        }
        if (manager.glThread != null) {
          manager.glThread.release();
          manager.glThread = null;
        }
      }
    }
    this.renderer.eglManager.shutdownTask = null;
  }
}
