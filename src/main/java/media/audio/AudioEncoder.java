/*
 * Sets up an AAC encoder for mono audio bound for the shared muxer, and starts a background thread
 * that drains encoded output into that muxer. Construction registers the encoder with the muxer
 * through the base class. prepare then checks that AAC is supported, configures and starts the
 * codec, and launches the drainer.
 */
package media.audio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import app.io.Logger2;

public final class AudioEncoder extends BaseEncoder {
	public final Logger2 log3 = new Logger2(AudioEncoder.class.getSimpleName());

	public final int channels = 1;

	public AudioEncoder(MuxerWrapper muxer) {
		super(muxer);
	}

	@Override
	public final void prepare() {
		// create codec
		boolean support = false;
		// Scans every codec for any encoder listing AAC. If none does, prepare returns with codec
		// left null and no drainer is started.
		for(int i=0, n=MediaCodecList.getCodecCount(); i<n; i++) {
			MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
			if(!info.isEncoder()) {
				continue;
			}
			String[] types = info.getSupportedTypes();
			for(String type : types) {
				if(type.equalsIgnoreCase(MediaFormat.MIMETYPE_AUDIO_AAC)) {
					support = true;
					break;
				}
			}
		}
		if(!support) {
			return;
		}
		try {
			this.codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
		}
		catch(Exception e) {
			e.printStackTrace();
			this.codec = null;
		}
		if(this.codec == null) {
			return;
		}

		// setup
		int sampleRate = 44100;
		MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, this.channels);
		format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
		// With one channel this gives 64,000 bits per second.
		format.setInteger(MediaFormat.KEY_BIT_RATE, this.channels * 64000);
		format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, this.channels);
		this.codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
		this.codec.start();

		// drain output in another thread
		Thread thread = new Thread(new OutputDrainer());
		thread.setName("AudioEncoder");
		thread.start();
	}

	@Override
	public final void onStop() {
	}
}
