/*
 * Implements the GL thread callback with empty start and resize hooks, and always reports itself
 * as inactive.
 */
package media.audio;

import gl.GlThread;

public final class EglConfigChooser implements GlThread.Callback {
    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSizeChanged(int width, int height) {
    }
}
