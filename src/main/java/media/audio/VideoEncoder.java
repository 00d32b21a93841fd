/*
 * Sets up an H.264 encoder that takes frames from a Surface and assigns each output buffer a
 * presentation time from its own clock. prepare checks that some AVC encoder accepts surface
 * input, configures it, creates the input surface, starts the codec and starts a thread named
 * VideoEncode. recordFrameTime queues one timestamp per frame, and onOutput takes them in FIFO
 * order. onStop queues a final timestamp and signals end of stream.
 */
package media.audio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.view.Surface;

import app.io.Logger2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

public final class VideoEncoder extends BaseEncoder {

    /**
     * Both flags are static, so they keep their values across encoder instances and appear in the
     * failure message.
     */
    public static boolean encoderCreated = false; // encoder created by mime type
    public static boolean createdByName = false; // encoder created by name
    public Surface inputSurface;
    public final Logger2 log4;

    public VideoEncoder(MuxerWrapper muxerWrapper, int width, int height) {
        super(muxerWrapper);
        this.log4 = new Logger2(VideoEncoder.class.getSimpleName());
        this.lastPresentationTime = -1L;
        this.lastNanoTime = -1L;
        this.timestamps = new LinkedBlockingQueue<>();
        this.lastPresentationTimeUs = 0;
        this.errorMessage = "";
        this.width = width;
        this.height = height;
    }

    public int width;
    public int height;
    public final LinkedBlockingQueue timestamps;
    public long lastPresentationTime;
    public long lastNanoTime;
    public long lastPresentationTimeUs;
    public String errorMessage;

    @Override
    public final void prepare() {
        // The labelled break leaves all three loops as soon as one surface-input AVC encoder is
        // found.
        boolean supported = false;
        int codecCount = MediaCodecList.getCodecCount();

        out:
        for (int i = 0; i < codecCount; ++i) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) continue;

            for (String type : codecInfo.getSupportedTypes()) {
                if (!type.equalsIgnoreCase("video/avc")) continue;

                MediaCodecInfo.CodecCapabilities capabilities =
                        codecInfo.getCapabilitiesForType("video/avc");
                for (int color : capabilities.colorFormats) {
                    if (color == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
                        supported = true;
                        break out;
                    }
                }
            }
        }

        // With no such encoder, prepare returns without a codec, input surface or drain thread;
        // callers must not use the encoder afterwards.
        if (!supported) {
            log4.getClass();
            return;
        }

        // Odd sizes are rounded down to even because H.264 4:2:0 needs even dimensions; 721x1281
        // becomes 720x1280.
        if ((width & 1) == 1) width--;
        if ((height & 1) == 1) height--;

        MediaFormat mediaFormat = MediaFormat.createVideoFormat("video/avc", width, height);
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // Bit rate is 3.75 bits per pixel per second; at 720x1280 this gives 921600 x 3.75 =
        // 3456000 bps. Key frames come every second at 15 fps.
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, (int) (width * 3.75f * height));
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 15);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

        // A failure here keeps its message for the final error report and leads to the by-name
        // attempt below.
        try {
            MediaCodec mc = MediaCodec.createEncoderByType("video/avc");
            mc.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec = mc;
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
            codec = null;
        }

        // The by-name fallback tries each surface-capable AVC encoder; HashSet iteration order is
        // unspecified, so which one is tried first can vary.
        if (codec == null) {
            HashSet tagCodecs = new HashSet();
            int codecCount3 = MediaCodecList.getCodecCount();

            for (int i = 0; i < codecCount3; ++i) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
                if (!codecInfo.isEncoder()) continue;

                for (String type : codecInfo.getSupportedTypes()) {
                    if (!type.equalsIgnoreCase("video/avc")) continue;

                    MediaCodecInfo.CodecCapabilities capabilities =
                            codecInfo.getCapabilitiesForType("video/avc");
                    for (int color : capabilities.colorFormats) {
                        if (color == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
                            tagCodecs.add(codecInfo.getName());
                            break;
                        }
                    }
                }
            }

            Iterator it = tagCodecs.iterator();
            while (it.hasNext()) {
                String name = (String) it.next();

                MediaCodec mc = null;
                try {
                    mc = MediaCodec.createByCodecName(name);
                    mc.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                } catch (Exception e) {
                    e.printStackTrace();
                    mc = null;
                }
                codec = mc;
                // The first encoder that both creates and configures is kept.
                if (codec != null) {
                    createdByName = true;
                    break;
                }
            }

            // When every attempt fails, the exception lists both flags, the tried names and the
            // first error message.
            if (codec == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Create video codec error.");
                sb.append("\ntagSuccess:");
                sb.append(encoderCreated);
                sb.append("\nnameSuccess:");
                sb.append(createdByName);
                sb.append("\ncodec list: ");
                it = tagCodecs.iterator();
                while (it.hasNext()) {
                    String name = (String) it.next();
                    sb.append(name).append(", ");
                }
                sb.append("\nerror:").append(errorMessage);
                throw new RuntimeException(sb.toString());
            }
        } else {
            // Set only when creation by mime type succeeded.
            encoderCreated = true;
        }

        // MediaCodec allows createInputSurface only after configure and before start, so this
        // order is required.
        inputSurface = codec.createInputSurface();
        codec.start();
        // The thread is started only after the codec has started, so its first read finds a
        // running codec.
        Thread t = new Thread(new OutputDrainer());
        t.setName("VideoEncode");
        t.start();
    }

    @Override
    public final void onStop() {
        log4.getClass();

        // A final timestamp is queued before end of stream.
        recordFrameTime();
        try {
            // Errors from signalling end of stream are printed and swallowed, so stopping never
            // throws.
            codec.signalEndOfInputStream();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final synchronized void onOutput(MediaCodec.BufferInfo bufferInfo) {
        long pts;
        // When no timestamp is queued, the previous value is reused; before any frame it is 0.
        if (timestamps.isEmpty()) {
            log4.warn("use last presentationTimeUs");
            pts = lastPresentationTimeUs;
        } else {
            pts = (Long) timestamps.poll();
        }

        bufferInfo.presentationTimeUs = pts;
        lastPresentationTimeUs = bufferInfo.presentationTimeUs;

        // Waiters on this object are woken once every queued timestamp is used; notifyAll needs
        // the lock that this synchronized method holds.
        if (timestamps.isEmpty()) {
            // release waiting
            notifyAll();
        }
    }

    public final synchronized void recordFrameTime() {
        long pts;
        // nanoTime divided by 1000 gives microseconds, the unit MediaCodec uses for presentation
        // times.
        long nano = System.nanoTime() / 1000L;
        if (lastPresentationTime == -1L) {
            // first recorded  pts = 0.
            pts = 0L;
        } else {
            // Times are relative to the first frame: if the first call is at 1000000 µs (pts 0)
            // and the next at 1066667 µs, the second pts is 66667.
            pts = lastPresentationTime + (nano - lastNanoTime);
        }

        timestamps.offer(pts);
        lastPresentationTime = pts;
        lastNanoTime = nano;
    }
}
