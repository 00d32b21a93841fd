/*
 * Holds the state of a recording pipeline: the GL thread and shared EGL state, two named GPU
 * filters, the output size, the audio and video parts, the muxer and a state code. Apart from the
 * constructor, which names the filters and sets the initial state, the only logic is a
 * synchronized state getter; other classes read and set the fields directly.
 */
package media.audio;

import ab.Viewport;
import app.beauty.GPUFilter;
import app.io.Logger2;
import audio.AudioTrackSink;
import gl.GlThread;
import gl.EglState;
import camera.ShutdownTask;

public final class EglManager {
    public GlThread glThread;
    public EglState sharedContext;
    public final GPUFilter videoFilter = new GPUFilter();
    public final GPUFilter toFramebufferFilter = new GPUFilter();
    public int width;
    public int height;
    public AudioTrackSink audioTrackSink;
    public AudioDecoder audioDecoder;
    public final Logger2 logger;
    public AudioRecorder recorder;
    public VideoEncoder encoder;
    public MuxerWrapper.RecordingListener recordingListener;
    public Viewport renderer;
    public MuxerWrapper muxer;
    public int state;

    public EglManager() {
        this.glThread = null;
        this.recordingListener = null;        
        // state starts at 3 (not recording).
        this.state = 3;

        this.logger = new Logger2(EglManager.class.getSimpleName());
        this.videoFilter.name = "VideoFilter";
        this.toFramebufferFilter.name = "ToFramebufferFilter";
    }

    /**
     * Reading under the instance lock makes the value visible across threads only if writers also
     * set it while holding this lock.
     */
    public final synchronized int getState() {
        return this.state;
    }

    /** The pending stop-recording task, if one is queued. */
    public ShutdownTask shutdownTask;
}
