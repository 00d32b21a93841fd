// Stand-in for the WebRTC Android SDK (not served): makes peer connections, sources and tracks; initialization options and the injected logger.
package org.webrtc;

import android.content.Context;

import org.webrtc.audio.AudioDeviceModule;

public class PeerConnectionFactory {
    public static class InitializationOptions {
        final Context applicationContext;
        final String fieldTrials;
        final boolean enableInternalTracer;
        final Loggable loggable;
        final Logging.Severity loggableSeverity;

        private InitializationOptions(Builder builder) {
            this.applicationContext = builder.applicationContext;
            this.fieldTrials = builder.fieldTrials;
            this.enableInternalTracer = builder.enableInternalTracer;
            this.loggable = builder.loggable;
            this.loggableSeverity = builder.loggableSeverity;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        public static class Builder {
            private final Context applicationContext;
            private String fieldTrials = "";
            private boolean enableInternalTracer;
            private Loggable loggable;
            private Logging.Severity loggableSeverity;

            Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public Builder setFieldTrials(String fieldTrials) {
                this.fieldTrials = fieldTrials;
                return this;
            }

            public Builder setEnableInternalTracer(boolean enableInternalTracer) {
                this.enableInternalTracer = enableInternalTracer;
                return this;
            }

            public Builder setInjectableLogger(Loggable loggable, Logging.Severity severity) {
                this.loggable = loggable;
                this.loggableSeverity = severity;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(this);
            }
        }
    }

    public static class Options {
        public int networkIgnoreMask;
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    public static class Builder {
        private Options options;
        private AudioDeviceModule audioDeviceModule;
        private VideoEncoderFactory videoEncoderFactory;
        private VideoDecoderFactory videoDecoderFactory;

        Builder() {
        }

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
            this.audioDeviceModule = audioDeviceModule;
            return this;
        }

        public Builder setVideoEncoderFactory(VideoEncoderFactory videoEncoderFactory) {
            this.videoEncoderFactory = videoEncoderFactory;
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory videoDecoderFactory) {
            this.videoDecoderFactory = videoDecoderFactory;
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            return new PeerConnectionFactory(this);
        }
    }

    private static volatile boolean initialized;
    private static volatile boolean tracing;

    private final Options options;
    private final AudioDeviceModule audioDeviceModule;
    private final VideoEncoderFactory encoderFactory;
    private final VideoDecoderFactory decoderFactory;

    private PeerConnectionFactory(Builder builder) {
        this.options = builder.options == null ? new Options() : builder.options;
        this.audioDeviceModule = builder.audioDeviceModule;
        this.encoderFactory = builder.videoEncoderFactory;
        this.decoderFactory = builder.videoDecoderFactory;
    }

    /**
     * Unlike the real SDK, this stub loads no native library and does no native setup; it only
     * installs the logger, records the tracer flag and marks the factory as ready.
     */
    public static void initialize(InitializationOptions options) {
        if (options.loggable != null) Logging.injectLoggable(options.loggable, options.loggableSeverity);
        tracing = options.enableInternalTracer;
        initialized = true;
        Logging.log(Logging.Severity.LS_INFO, "PeerConnectionFactory", "initialized, field trials: " + options.fieldTrials);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * This stub only clears the flag, while the real SDK stops its native trace capture.
     */
    public static void stopInternalTracingCapture() {
        tracing = false;
    }

    /**
     * This stub likewise only clears the flag, with no native tracer to shut down.
     */
    public static void shutdownInternalTracer() {
        tracing = false;
    }

    /**
     * This stub always returns a new connection, whereas the real factory returns null when native
     * creation of the connection fails.
     */
    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
        return new PeerConnection(this, rtcConfig, observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource(isScreencast);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(id, source);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource(constraints);
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id, source);
    }

    /** The video codecs both the encoder and the decoder factory handle, in the encoder's order. */
    String[] videoCodecNames() {
        if (encoderFactory == null) return new String[] {"VP8"};
        java.util.List<String> names = new java.util.ArrayList<>();
        java.util.List<String> decodable = decoderFactory == null ? null : java.util.Arrays.asList(decoderFactory.getSupportedCodecNames());
        for (String name : encoderFactory.getSupportedCodecNames()) {
            if (decodable == null || decodable.contains(name)) names.add(name);
        }
        return names.toArray(new String[0]);
    }
}
