package camera;

import media.audio.EglManager;

/**
 * Tears down the recording pipeline under the EglManager monitor; state 3 marks it as already shut
 * down, so a second run only logs.
 */
public final class ShutdownTask implements Runnable {
  public final CameraRenderer renderer;

  public ShutdownTask(CameraRenderer renderer) {
    this.renderer = renderer;
  }

  @Override public void run() {
    EglManager manager = this.renderer.eglManager;
    synchronized (manager) {
      if (manager.state == 3) {
        manager.logger.log("state error:" + manager.state);
      } else {
        // State is set before releasing so a concurrent caller that takes the lock afterwards sees
        // 3 and skips.
        manager.state = 3;
        // surface is released without a null check, so it must be non-null whenever state is not
        // 3.
        manager.surface.release();
        manager.surface = null;
        if (manager.recorder != null) {
          manager.recorder.release();
          manager.recorder = null;
        }
        if (manager.clock != null) {
          manager.clock.release();
          manager.clock = null;
        }
        if (manager.decoder != null) {
          manager.decoder.release();
          manager.decoder = null;
        }
        if (manager.glThread != null) {
          manager.glThread.release();
          manager.glThread = null;
        }
      }
    }
    // Cleared outside the lock, even on the already-shut-down path.
    this.renderer.eglManager.shutdownTask = null;
  }
}
