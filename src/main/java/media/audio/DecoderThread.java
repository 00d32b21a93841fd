/*
 * Runs the decode loop for an audio decoder. Each pass feeds one input sample, then takes at most
 * one decoded buffer and passes it to the decoder's sink. The loop ends when output reaches end of
 * stream or a pause request marks output ended. Afterwards it releases the extractor and codec,
 * sets paused, and wakes the caller blocked in pause.
 */
package media.audio;

import android.media.MediaCodec;
import android.media.MediaExtractor;

public final class DecoderThread extends Thread {
	public final MediaDecoder decoder;

	public DecoderThread(AudioDecoder decoder) {
		this.decoder = decoder;
	}

	@Override
	public final void run() {
		if(this.decoder.seekUs > 0)
			this.decoder.extractor.seekTo(this.decoder.seekUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
		while(!this.decoder.outputEnded) {
			this.decoder.feedInput();
			AudioDecoder audioDecoder = (AudioDecoder) this.decoder;
			if(audioDecoder.outputEnded)
				continue;
			int index;
			MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
			try {
				index = audioDecoder.codec.dequeueOutputBuffer(info, 10000);
				// A buffer-set or format change uses up the dequeue, so the index is fetched once
				// more. A negative index after that just starts the next pass.
				if(index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
					audioDecoder.outputBuffers = audioDecoder.codec.getOutputBuffers();
					index = audioDecoder.codec.dequeueOutputBuffer(info, 10000);
				}
				if(index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
					index = audioDecoder.codec.dequeueOutputBuffer(info, 10000);
				}
				if(index < 0) {
					continue;
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				continue;
			}
			if(audioDecoder.sink != null)
				audioDecoder.sink.onSample(new EncodedBuffer(audioDecoder.outputBuffers[index], info.offset, info.size, info.presentationTimeUs, info.flags));
			try {
				// The sink must be done with the buffer by now, since released output buffers go
				// back to the codec for reuse.
				audioDecoder.codec.releaseOutputBuffer(index, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
				audioDecoder.outputEnded = true;
			}
		}

		// release extractor and codec
		if(this.decoder.extractor != null) {
			this.decoder.extractor.release();
			this.decoder.extractor = null;
		}
		if(this.decoder.codec != null) {
			try {
				this.decoder.codec.flush();
			} catch(Exception e) {
				e.printStackTrace();
			}
			try {
				this.decoder.codec.stop();
			} catch(Exception e) {
				e.printStackTrace();
			}
			try {
				this.decoder.codec.release();
			} catch(Exception e) {
				e.printStackTrace();
			}
			this.decoder.codec = null;
		}
		this.decoder.paused = true;
		synchronized(this.decoder) {
			this.decoder.notifyAll();
		}
	}
}
