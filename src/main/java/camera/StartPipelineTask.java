/*
 * Starts recording on the EGL manager under the manager's lock, and only when its state is 3. It
 * creates a muxer for the output path and a video encoder at the manager's size, then adds an
 * audio source. It prepares every encoder the muxer holds and sets the state to 1. Audio comes
 * either from decoding sourceUrl and playing it through an AudioTrack, or from a recorder feeding
 * an AudioEncoder. In any other state the task logs an error and creates nothing.
 */
package camera;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaFormat;
import android.text.TextUtils;

import audio.AudioTrackSink;
import audio.EncoderFeeder;

import media.audio.AudioDecoder;
import media.audio.AudioEncoder;
import media.audio.AudioRecorder;
import media.audio.BaseEncoder;
import media.audio.DecoderThread;
import media.audio.EglManager;
import media.audio.MediaDecoder;
import media.audio.MuxerWrapper;
import media.audio.VideoEncoder;

import com.lanreto.livechat.module.camera.MiCameraActivity;

public final class StartPipelineTask implements Runnable {

    public final CameraRenderer renderer;
    public final String sourceUrl;
    public final MuxerWrapper.RecordingListener activity;
    public final String filePath;

    public StartPipelineTask(CameraRenderer renderer, MiCameraActivity activity, String filePath) {
        this.renderer = renderer;
        this.activity = activity;
        this.sourceUrl = null;
        this.filePath = filePath;
    }

    @Override
    public final void run() {

        EglManager manager = renderer.eglManager;
        // The listener is stored before the state check, so it is replaced even when recording
        // does not start.
        manager.recordingListener = activity;
        String sourceUrl = this.sourceUrl;
        String filePath = this.filePath;
        synchronized (manager) {
            if (manager.state != 3) {
                manager.logger.error("state error:" + manager.state);
            } else {
                MuxerWrapper muxer = manager.muxer = new MuxerWrapper(filePath, manager.recordingListener);
                manager.encoder = new VideoEncoder(muxer, manager.width, manager.height);
                if (!TextUtils.isEmpty(sourceUrl)) {
                    // audio comes from the source file and is played back while recording
                    AudioDecoder decoder = new AudioDecoder(sourceUrl);
                    manager.audioDecoder = decoder;
                    decoder.loop = true;
                    decoder.configureTrack();
                    AudioTrackSink sink = manager.audioTrackSink = new AudioTrackSink();
                    MediaDecoder source = manager.audioDecoder;
                    MediaFormat trackFormat = source.extractor.getTrackFormat(source.trackIndex);
                    int sampleRate = trackFormat.getInteger("sample-rate");
                    int channelCount = trackFormat.getInteger("channel-count");
                    int channelConfig = channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
                    // Buffer size in bytes, independent of the sample rate. With integer math,
                    // mono gives 1*88200/100*8 = 7056 and stereo gives 2*88200/100*8 = 14112.
                    int bufferSize = channelCount * 88200 / 100 * 8;
                    AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
                    try {
                        // A failure to start playback is only printed; the track is still handed
                        // to the sink.
                        track.play();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sink.mAudioTrack = track;
                    AudioDecoder audioDecoder = manager.audioDecoder;
                    audioDecoder.sink = manager.audioTrackSink;
                    // The decoder thread starts only when the decoder reports ready; otherwise the
                    // sink is attached but nothing decodes.
                    if (audioDecoder.ready) {
                        Thread thread = new DecoderThread(audioDecoder);
                        thread.setName(audioDecoder.tag);
                        thread.start();
                    }
                } else {
                    AudioEncoder recorder = new AudioEncoder(manager.muxer);
                    (manager.recorder = new AudioRecorder(manager.muxer, new EncoderFeeder(recorder))).start();
                }
                // Every encoder the muxer holds at this point is prepared, whichever audio branch
                // ran above.
                for (BaseEncoder encoder : manager.muxer.encoders) {
                    encoder.prepare();
                }
                // State 1 is set only after all encoders are prepared, so a caller holding the
                // lock later sees either 3 with nothing built or 1 with the pipeline ready.
                manager.state = 1;
            }
        }
    }
}
