/*
 * Bundles a data buffer with MediaCodec buffer info, clamping the size to the bytes actually
 * remaining.
 */
package media.audio;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

// sample data together with its buffer info
public final class EncodedBuffer {
	public final ByteBuffer data;
	public final MediaCodec.BufferInfo info;

	public EncodedBuffer(int length, int flags, long timestampUs, ByteBuffer data) {
		this(data, 0, length, timestampUs, flags);
	}

	public EncodedBuffer(ByteBuffer data, int offset, int len, long timestampUs, int flags) {
		this.data = data;
		this.info = new MediaCodec.BufferInfo();
		this.info.offset = offset;
		// A null buffer gives size 0; otherwise len is capped, so 2048 with 1024 remaining gives
		// 1024.
		this.info.size = data==null ? 0:(len > data.remaining() ? data.remaining() : len);
		this.info.presentationTimeUs = timestampUs;
		this.info.flags = flags;
	}

}
