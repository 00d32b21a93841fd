package media.audio;

import ab.Viewport;
import app.beauty.GPUFilter;
import app.io.Logger2;
import audio.AudioTrackSink;
import gl.GlThread;
import gl.EglState;

/**
 * Holds the filters, encoder and recorder references for one recording pipeline.
 */
public final class EglManager {
    public GlThread sourceListener;
    public EglState eglContext;
    public final GPUFilter videoFilter = new GPUFilter();
    public final GPUFilter toFramebufferFilter = new GPUFilter();
    public int previewWidth;
    public int previewHeight;
    public AudioTrackSink eglHelper;
    public AudioDecoder surfaceFilter;
    public final Logger2 log;
    public AudioRecorder frameFilter;
    public VideoEncoder encoder;
    public MuxerWrapper.RecordingListener recorderState;
    public Viewport renderer;
    public MuxerWrapper recorder;
    public int maxFrames;

    public EglManager() {
        this.sourceListener = null;
        this.recorderState = null;        
        // maxFrames starts at 3.
        this.maxFrames = 3;

        this.log = new Logger2(EglManager.class.getSimpleName());
        // Names tell the two filter instances apart.
        this.videoFilter.name = "VideoFilter";
        this.toFramebufferFilter.name = "ToFramebufferFilter";
    }

    /**
     * Reads under the instance monitor.
     */
    public final synchronized int getMaxFrames() {
        return this.maxFrames;
    }
}
