/*
 * Holds the extractor, codec and flags shared by a decoder and its thread. It feeds compressed
 * samples into the codec one at a time, with timestamps that keep rising across loops. feedInput
 * and pause both lock the decoder, and pause blocks until the decode thread reports that it has
 * stopped.
 */
package media.audio;

import android.media.MediaCodec;
import android.media.MediaExtractor;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.io.Logger2;

// base audio decoder
public abstract class MediaDecoder {
	public final Logger2 log = new Logger2(this.getClass().getSimpleName());
	public String tag = "MediaDecoder";
	public MediaExtractor extractor;
	public MediaCodec codec;
	public ByteBuffer[] inputBuffers;
	public ByteBuffer[] outputBuffers;
	public boolean ready = false;
	public int trackIndex = -1;
	public SampleSink sink;
	public boolean inputEnded = false;
	public boolean outputEnded = false;
	public long lastSampleTimeUs=-1, lastPtsUs=-1;
	public long seekUs = -1;
	public boolean loop = false;
	public boolean pauseRequested = false;
	public boolean paused = false;

	public MediaDecoder(String path) {
		super();
		this.extractor = new MediaExtractor();
		try {
			this.extractor.setDataSource(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public synchronized final void feedInput() {
		// A pending pause ends both input and output at once. It also sends the sink an empty
		// end-of-stream sample stamped with the last timestamp.
		if(this.pauseRequested) {
			this.pauseRequested = false;
			this.inputEnded = true;
			this.outputEnded = true;
			if(this.sink != null) {
				this.sink.onSample(new EncodedBuffer(0, MediaCodec.BUFFER_FLAG_END_OF_STREAM, this.lastPtsUs, null));
			}
		}
		if(this.inputEnded)
			return;
		int index;
		try {
			index = this.codec.dequeueInputBuffer(10000);
		}
		catch(Exception e) {
			e.printStackTrace();
			index = -1;
		}
		if(index < 0)
			return;
		ByteBuffer buf = this.inputBuffers[index];
		int len = this.extractor.readSampleData(buf, 0);
		long timeUs = this.extractor.getSampleTime();

		// Output time advances by the gap between source sample times. On a loop, lastSampleTimeUs
		// is reset to the first sample after the seek. The first looped sample therefore repeats
		// the last timestamp, and the timestamps keep rising instead of jumping back to 0.
		long pts = 0;
		if(this.lastSampleTimeUs==-1)
			pts = 0;
		else
		if(timeUs >= 0)
			pts = this.lastPtsUs + (timeUs-this.lastSampleTimeUs);
		else
			pts = this.lastPtsUs;
		if(len >= 0) {
			this.codec.queueInputBuffer(index, 0, len, pts, 0);
			this.extractor.advance();
			this.lastSampleTimeUs = timeUs;
		} else {
			int flags = 0;
			if(this.loop) {
				this.extractor.seekTo(this.seekUs>0 ? this.seekUs:0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
				this.lastSampleTimeUs = this.extractor.getSampleTime();
			}
			else {
				this.inputEnded = true;
				flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
			}
			this.codec.queueInputBuffer(index, 0, 0, pts, flags);
		}
		this.lastPtsUs = pts;
	}

	public synchronized final void pause() {
		if(!this.ready) {
			return;
		}
		this.pauseRequested = true;
		if(!this.paused) {
			try {
				this.wait();
			}
			catch(InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
