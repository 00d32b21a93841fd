/*
 * Captures mono 16-bit microphone audio at 44.1 kHz on its own thread. Each chunk goes to a sample
 * sink with a timestamp built from wall-clock time, and the stream ends with an empty
 * end-of-stream sample. start sets the recording flag before launching the thread, and stop clears
 * it. The thread waits for the shared muxer to start before reading, so the sink gets no audio
 * before the muxer runs.
 */
package media.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Process;

import java.nio.ByteBuffer;

import audio.EncoderFeeder;
import app.io.Logger2;

public final class AudioRecorder {
	public final Logger2 log = new Logger2(AudioRecorder.class.getSimpleName());

	public final MuxerWrapper muxer;
	public final SampleSink sink;

	public volatile boolean recording = false;
	public long lastPtsUs = -1;
	public long lastSystemUs = -1;

	public AudioRecorder(MuxerWrapper muxer, EncoderFeeder sink) {
		this.muxer = muxer;
		this.sink = sink;
	}

	public final synchronized void start() {
		Thread thread = new Thread() {
			@Override
			public final void run() {
				Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
				int sampleRate = 44100;
				int bufFactor = 2;
				int channelCfg = AudioFormat.CHANNEL_IN_MONO;
				int audioFmt = AudioFormat.ENCODING_PCM_16BIT;
				int minBufSize = AudioRecord.getMinBufferSize(sampleRate, channelCfg, audioFmt);
				// The default of 25,600 bytes is used unless the platform minimum is larger. In
				// that case the minimum is rounded up to whole kilobytes and doubled: 30,000 gives
				// (29 + 1) * 1024 * 2 = 61,440.
				int bufSize = 1024 * 25;
				if (bufSize < minBufSize)
					bufSize = ((minBufSize / 1024) + 1) * 1024 * bufFactor;
				AudioRecord audioRecord = null;
				for (int i = 0; i < 1; ++i) {
					try {
						audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelCfg, audioFmt, bufSize);
						if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED)
							break;
						audioRecord = null;
					} catch (Exception e) {
					}
				}
				if (audioRecord == null) {
					return;
				}
				if(!muxer.isStarted()) {
					// wait until the muxer has started
					synchronized(muxer) {
						// Polls in 100 ms steps. Clearing the flag through stop, or an interrupt,
						// ends the wait early.
						while(!muxer.isStarted() && recording) {
							try {
								muxer.wait(100L);
							}
							catch(InterruptedException e) {
								break;
							}
						}
					}
					if(!muxer.isStarted() && recording) {
						log.error("muxer is not start");
						return;
					}
				}
				try {
					ByteBuffer buffer = ByteBuffer.allocateDirect(1024);
					audioRecord.startRecording();
					int emptyReadCount = 0;
					while (recording) {
						synchronized(AudioRecorder.this) {
						}
						buffer.clear();
						int n = audioRecord.read(buffer, 1024);
						// Once reads have returned nothing three times, the loop ends, and the
						// end-of-stream sample below is still sent.
						if(n <= 0) {
							++emptyReadCount;
							if (emptyReadCount >= 3)
								break;
							continue;
						}
						buffer.position(n);
						buffer.flip();
						if(!recording) {
							break;
						}
						// The first chunk gets 0, and each later chunk adds the wall-clock gap to
						// the previous stamp. Reads at 5,000,000 and 5,023,000 µs give 0 and
						// 23,000.
						long pts = 0, systemUs = System.nanoTime()/1000;
						if(lastPtsUs == -1)
							pts = 0;
						else
							pts = lastPtsUs + (systemUs - lastSystemUs);
						lastPtsUs = pts;
						lastSystemUs = systemUs;
						sink.onSample(new EncodedBuffer(n, 0, pts, buffer));
					}

					long pts = 0, systemUs = System.nanoTime()/1000;
					if(lastPtsUs == -1)
						pts = 0;
					else
						pts = lastPtsUs + (systemUs - lastSystemUs);
					lastPtsUs = pts;
					lastSystemUs = systemUs;
					sink.onSample(new EncodedBuffer(0, MediaCodec.BUFFER_FLAG_END_OF_STREAM, pts, null));
				}
				finally {
					audioRecord.stop();
					audioRecord.release();
				}
			}
		};
		thread.setName("AudioRecorder");
		recording = true;
		thread.start();
	}

	public final synchronized void stop() {
		recording = false;
		notifyAll();
	}

}
