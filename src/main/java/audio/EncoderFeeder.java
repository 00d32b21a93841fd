/*
 * Feeds raw 16-bit PCM at 44100 Hz into the AudioEncoder's MediaCodec, splitting each sample
 * across as many codec input buffers as needed and stamping each chunk with a time derived from
 * the bytes seen so far. End of stream goes on the last chunk, or on an empty buffer when there is
 * nothing to copy.
 */
package audio;

import android.media.MediaCodec;

import media.audio.AudioEncoder;
import media.audio.EncodedBuffer;
import media.audio.SampleSink;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class EncoderFeeder implements SampleSink {

    public final AudioEncoder sink;
    /**
     * Bytes seen so far; this sets each sample's timestamp.
     */
    public long totalBytes = 0;

    public EncoderFeeder(AudioEncoder sink) {
        this.sink = sink;
    }

    @Override
    public final void onSample(EncodedBuffer buffer) {
        // Empty samples are skipped unless they carry end-of-stream.
        if ((buffer.data == null || buffer.info.size <= 0)
                && (buffer.info.flags &  MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0) {
            return;
        }
        long offset = totalBytes;
        // totalBytes grows even when the sample is not fed below, so timestamps follow the input
        // position.
        totalBytes += buffer.info.size;
        // Example: stereo with 176,400 bytes already seen gives 176400 * 1,000,000 / (44100 * 2 *
        // 2) = 1,000,000 µs.
        long timeUs = offset * 1000 * 1000 / (44100 * sink.channels * 2);
        int size = buffer.info.size;
        int start = buffer.info.offset;
        int ptr = 0;
        // only in encoder state 2, or for an empty end-of-stream buffer
        if (sink.state == 2 || size <= 0) {
            ByteBuffer[] inputBuffers = sink.codec.getInputBuffers();
            byte[] data = null;
            if (buffer.data != null) {
                data = new byte[size];
                ((Buffer) buffer.data).position(start);
                buffer.data.get(data);
            }
            while (true) {
                // Waits up to 10 ms for a free input buffer and keeps retrying until one is
                // available.
                int inputBufferIndex = sink.codec.dequeueInputBuffer(10000L);
                if (inputBufferIndex >= 0) {
                    if (null != data && size > 0) {
                        // fill inputBuffers[inputBufferIndex] with valid data
                        ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                        ((Buffer) inputBuffer).clear();
                        int cap = inputBuffer.capacity();
                        int r = size - ptr;
                        // Each chunk is the smaller of the bytes left and the buffer capacity.
                        cap = r < cap ? r : cap;
                        inputBuffer.put(data, ptr, cap);
                        // Offset of this chunk within the sample: with stereo, 8192 bytes and
                        // 4096-byte buffers, the second chunk gets 4096 * 1,000,000 / 176,400 =
                        // 23,219 µs added.
                        long ptsUs = ptr * 1000L * 1000L / (sink.channels * 44100 * 2);
                        // Only the chunk that finishes the sample carries its end-of-stream flag.
                        sink.codec.queueInputBuffer(inputBufferIndex, 0, cap, timeUs + ptsUs,
                                ptr + cap >= size ? buffer.info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        ptr += cap;
                        // 全部的数据都写完之后，推出循环
                        if (ptr >= size) {
                            break;
                        }
                    } else {
                        // when has nothing to input, stop it
                        sink.codec.queueInputBuffer(inputBufferIndex, 0, 0, timeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        break;
                    }

                }
            }
        }
    }

}
