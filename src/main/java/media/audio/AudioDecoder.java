/*
 * Opens a media file through the inherited extractor and sets up a decoder for its first audio
 * track, which DecoderThread then drives. configureTrack must run before any input is fed, because
 * it fills the codec, buffer arrays and track index that feedInput and the thread read.
 */
package media.audio;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;

import app.io.Logger2;

public final class AudioDecoder extends MediaDecoder {
	public final Logger2 log2 = new Logger2(AudioDecoder.class.getSimpleName());

	public AudioDecoder(String path) {
		super(path);
		this.tag = "AudioDecoder";
	}

	// selects the first audio track and starts a decoder for it
	public final void configureTrack() {
		int count = this.extractor.getTrackCount();
		for(int i = 0; i < count; ++i) {
			MediaFormat format = this.extractor.getTrackFormat(i);
			String mime = format.getString(MediaFormat.KEY_MIME);
			if(mime == null || !mime.toLowerCase().startsWith("audio/"))
				continue;
			try {
				this.codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
			}
			catch (IOException e) {
				e.printStackTrace();
				// Returning here leaves ready false and codec null, so a later pause returns at
				// once.
				return;
			}
			this.trackIndex = i;
			this.codec.configure(format, null, null, 0);
			this.codec.start();
			this.inputBuffers = this.codec.getInputBuffers();
			this.outputBuffers = this.codec.getOutputBuffers();
			this.extractor.selectTrack(this.trackIndex);
			this.ready = true;
			return;
		}
	}
}
