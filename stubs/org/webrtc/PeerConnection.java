// Stand-in for the WebRTC Android SDK (not served): a peer connection that writes and reads plain SDP text, gathers one host candidate on a 127.0.0.1 UDP socket, runs ICE-like connectivity checks with the remote ufrag/pwd, and carries data channel messages and the size of each video frame over that socket (no audio or picture is sent).
package org.webrtc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class PeerConnection {
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.urls = Collections.singletonList(uri);
            this.username = username;
            this.password = password;
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    private static final String TAG = "PeerConnection";
    /**
     * These types make up this stub's own UDP packet format: a type byte followed by
     * DataOutputStream fields. WebRTC sends STUN, DTLS, SCTP and SRTP packets instead.
     */
    private static final byte PING = 1, PONG = 2, OPEN = 3, ACK = 4, DATA = 5, CLOSE = 6, FRAME = 7;
    private static final long CHECK_INTERVAL_MS = 50;
    private static final long CHECK_TIMEOUT_MS = 10000;
    private static final String[] KINDS = {"audio", "video", "data"};

    private final PeerConnectionFactory factory;
    private final RTCConfiguration configuration;
    private final Observer observer;
    private final ScheduledExecutorService signalingThread;
    private volatile Thread signalingThreadRef;
    private final SecureRandom random = new SecureRandom();
    private final long sessionId;
    private long sessionVersion;

    private volatile boolean closed;
    private volatile SessionDescription localDescription;
    private volatile SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceState = IceConnectionState.NEW;
    private IceGatheringState gatheringState = IceGatheringState.NEW;

    private final List<MediaStream> localStreams = new CopyOnWriteArrayList<>();
    private final List<DataChannel> localChannels = new CopyOnWriteArrayList<>();
    private final Map<Integer, DataChannel> channelsById = new ConcurrentHashMap<>();
    private final Map<String, MediaStream> remoteStreams = new LinkedHashMap<>();
    private final Map<VideoTrack, VideoSink> frameSenders = new ConcurrentHashMap<>();
    private int nextChannelId = -1;
    private Boolean offerer;

    private int changeVersion;
    private int negotiatedVersion;
    private int createdVersion;

    private String ufrag = randomToken(4);
    private String pwd = randomToken(22);
    private String activeUfrag;
    private String activePwd;
    private String remoteUfrag;
    private String remotePwd;
    private final List<InetSocketAddress> remoteCandidates = new CopyOnWriteArrayList<>();

    private DatagramSocket socket;
    private volatile InetSocketAddress selected;
    private ScheduledFuture<?> checks;
    private long checksStartedMs;

    private final AtomicLong bytesSent = new AtomicLong();
    private final AtomicLong bytesReceived = new AtomicLong();
    private final AtomicLong packetsSent = new AtomicLong();
    private final AtomicLong packetsReceived = new AtomicLong();
    private int channelsOpened;
    private int channelsClosed;

    PeerConnection(PeerConnectionFactory factory, RTCConfiguration configuration, Observer observer) {
        this.factory = factory;
        this.configuration = configuration;
        this.observer = observer;
        this.sessionId = Math.abs(random.nextLong() >> 2);
        this.signalingThread = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "signaling_thread");
            thread.setDaemon(true);
            signalingThreadRef = thread;
            return thread;
        });
    }

    // ---- public API -------------------------------------------------------------------------

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public boolean addStream(MediaStream stream) {
        if (closed || localStreams.contains(stream)) return false;
        localStreams.add(stream);
        for (VideoTrack track : stream.videoTracks) track.addSink(frameSender(track));
        markChanged();
        return true;
    }

    public void removeStream(MediaStream stream) {
        if (!localStreams.remove(stream)) return;
        for (VideoTrack track : stream.videoTracks) {
            VideoSink sender = frameSenders.remove(track);
            if (sender != null) track.removeSink(sender);
        }
        markChanged();
    }

    /** A sink that sends the track id, size and rotation of each frame to the peer. */
    private VideoSink frameSender(VideoTrack track) {
        // Only the track id, size and rotation of each frame are sent, and audio tracks send
        // nothing at all. WebRTC encodes the media and sends it over RTP.
        VideoSink sender = frame -> {
            if (closed || selected == null) return;
            send(encode(FRAME, track.id(), frame.getBuffer().getWidth(), frame.getBuffer().getHeight(), frame.getRotation()));
        };
        frameSenders.put(track, sender);
        return sender;
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        if (closed) return null;
        DataChannel channel = new DataChannel(this, label, init, init.id);
        boolean first = localChannels.isEmpty() && !hasDataSection(localDescription);
        localChannels.add(channel);
        if (first) markChanged();
        post(() -> {
            if (selected != null) openChannel(channel);
        });
        return channel;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (closed) {
                sdpObserver.onCreateFailure("CreateOffer failed: PeerConnection is closed.");
                return;
            }
            if ("true".equals(constraints == null ? null : constraints.find("IceRestart"))) {
                ufrag = randomToken(4);
                pwd = randomToken(22);
            }
            createdVersion = changeVersion;
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, buildOffer(constraints)));
        });
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (closed || signalingState != SignalingState.HAVE_REMOTE_OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer called when PeerConnection is in a wrong state.");
                return;
            }
            Sdp offer = Sdp.parse(remoteDescription.description);
            String answer = buildAnswer(offer);
            createdVersion = coversLocalMedia(offer) ? changeVersion : negotiatedVersion;
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, answer));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        post(() -> {
            String kind = "Failed to set local " + description.type.canonicalForm() + " sdp: ";
            if (closed) {
                sdpObserver.onSetFailure(kind + "PeerConnection is closed.");
                return;
            }
            SignalingState next = nextState(description.type, true);
            if (next == null) {
                sdpObserver.onSetFailure(kind + "Called in wrong state: " + signalingState);
                return;
            }
            Sdp sdp = Sdp.parse(description.description);
            if (sdp.ufrag == null || sdp.pwd == null) {
                sdpObserver.onSetFailure(kind + "Missing ice-ufrag or ice-pwd.");
                return;
            }
            boolean restart = activeUfrag != null && !activeUfrag.equals(sdp.ufrag);
            if (restart) {
                // An ICE restart on this side: checks run again with the new credentials.
                selected = null;
                stopChecks();
            }
            activeUfrag = sdp.ufrag;
            activePwd = sdp.pwd;
            ufrag = sdp.ufrag;
            pwd = sdp.pwd;
            if (offerer == null) offerer = description.type == SessionDescription.Type.OFFER;
            if (description.type != SessionDescription.Type.PRANSWER) negotiatedVersion = createdVersion;
            localDescription = description;
            setSignalingState(next);
            sdpObserver.onSetSuccess();
            if (socket == null || restart) post(() -> gather(sdp.firstMid()));
            if (next == SignalingState.STABLE) becameStable();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        post(() -> {
            String kind = "Failed to set remote " + description.type.canonicalForm() + " sdp: ";
            if (closed) {
                sdpObserver.onSetFailure(kind + "PeerConnection is closed.");
                return;
            }
            SignalingState next = nextState(description.type, false);
            if (next == null) {
                sdpObserver.onSetFailure(kind + "Called in wrong state: " + signalingState);
                return;
            }
            Sdp sdp = Sdp.parse(description.description);
            if (sdp.ufrag == null || sdp.pwd == null) {
                sdpObserver.onSetFailure(kind + "Missing ice-ufrag or ice-pwd.");
                return;
            }
            if (remoteUfrag != null && !remoteUfrag.equals(sdp.ufrag)) {
                // An ICE restart: the old candidates and the selected pair are dropped.
                remoteCandidates.clear();
                selected = null;
                stopChecks();
            }
            remoteUfrag = sdp.ufrag;
            remotePwd = sdp.pwd;
            for (InetSocketAddress address : sdp.candidates) {
                if (!remoteCandidates.contains(address)) remoteCandidates.add(address);
            }
            remoteDescription = description;
            setSignalingState(next);
            updateRemoteStreams(sdp);
            sdpObserver.onSetSuccess();
            if (next == SignalingState.STABLE) becameStable();
            maybeStartChecks();
        });
    }

    /** Adds a remote candidate; false while there is no remote description or it cannot be read. */
    public boolean addIceCandidate(IceCandidate candidate) {
        if (closed || remoteDescription == null) return false;
        InetSocketAddress address = parseCandidate(candidate.sdp);
        if (address == null) return false;
        if (!remoteCandidates.contains(address)) remoteCandidates.add(address);
        post(this::maybeStartChecks);
        return true;
    }

    public boolean removeIceCandidates(IceCandidate[] candidates) {
        if (closed) return false;
        for (IceCandidate candidate : candidates) {
            InetSocketAddress address = parseCandidate(candidate.sdp);
            if (address != null) remoteCandidates.remove(address);
        }
        return true;
    }

    public void getStats(RTCStatsCollectorCallback callback) {
        post(() -> callback.onStatsDelivered(buildStats()));
    }

    public void close() {
        if (closed) return;
        Runnable work = () -> {
            if (closed) return;
            closed = true;
            stopChecks();
            for (DataChannel channel : new ArrayList<>(channelsById.values())) {
                if (channel.state() == DataChannel.State.OPEN) send(encode(CLOSE, channel.id()));
                channel.setState(DataChannel.State.CLOSED);
            }
            for (DataChannel channel : localChannels) channel.setState(DataChannel.State.CLOSED);
            if (socket != null) socket.close();
            selected = null;
            setIceState(IceConnectionState.CLOSED);
            setSignalingState(SignalingState.CLOSED);
        };
        runOnSignalingThread(work);
        signalingThread.shutdown();
    }

    // ---- data channels ----------------------------------------------------------------------

    boolean sendData(int id, boolean binary, byte[] bytes) {
        if (closed || selected == null) return false;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.writeByte(DATA);
            data.writeInt(id);
            data.writeBoolean(binary);
            data.writeInt(bytes.length);
            data.write(bytes);
            return send(out.toByteArray());
        } catch (IOException e) {
            return false;
        }
    }

    void closeChannel(DataChannel channel) {
        post(() -> {
            if (channel.state() == DataChannel.State.OPEN && selected != null) send(encode(CLOSE, channel.id()));
            // Here the channel passes through CLOSING to CLOSED at once. WebRTC stays in CLOSING
            // until the SCTP stream reset completes.
            channel.setState(DataChannel.State.CLOSING);
            channel.setState(DataChannel.State.CLOSED);
            channelsById.remove(channel.id());
            channelsClosed++;
        });
    }

    private void openChannel(DataChannel channel) {
        if (channel.state() != DataChannel.State.CONNECTING) return;
        if (channel.init.negotiated) {
            channelsById.put(channel.id(), channel);
            channelsOpened++;
            channel.setState(DataChannel.State.OPEN);
            return;
        }
        // WebRTC picks even or odd stream ids by DTLS role, not by who offered. Answers here carry
        // setup:active, so in WebRTC the answerer would be the DTLS client and take the even ids.
        if (channel.id() < 0) {
            // The offering side takes even stream ids, the answering side odd ones.
            if (nextChannelId < 0) nextChannelId = Boolean.TRUE.equals(offerer) ? 0 : 1;
            while (channelsById.containsKey(nextChannelId)) nextChannelId += 2;
            channel.assignId(nextChannelId);
            nextChannelId += 2;
        }
        channelsById.put(channel.id(), channel);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            // This stub's OPEN packet carries only the id, label, ordered flag and protocol, and
            // the opener stays CONNECTING until the ACK packet arrives. WebRTC's DCEP open message
            // also carries the reliability settings, so maxRetransmits and maxRetransmitTimeMs
            // have no effect here.
            data.writeByte(OPEN);
            data.writeInt(channel.id());
            data.writeUTF(channel.label());
            data.writeBoolean(channel.init.ordered);
            data.writeUTF(channel.init.protocol == null ? "" : channel.init.protocol);
            send(out.toByteArray());
        } catch (IOException e) {
            Logging.log(Logging.Severity.LS_ERROR, TAG, "open channel: " + e);
        }
    }

    // ---- ICE --------------------------------------------------------------------------------

    private void gather(String mid) {
        if (closed) return;
        try {
            if (socket == null) {
                socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
                Thread receiver = new Thread(this::receiveLoop, "network_thread");
                receiver.setDaemon(true);
                receiver.start();
            }
        } catch (IOException e) {
            Logging.log(Logging.Severity.LS_ERROR, TAG, "no socket: " + e);
            return;
        }
        setGatheringState(IceGatheringState.GATHERING);
        // One loopback host candidate is offered, whatever the RTCConfiguration holds, since its
        // iceServers are never read. WebRTC gathers host candidates on each network interface,
        // plus server-reflexive and relay candidates through the ICE servers.
        String line = "candidate:1 1 udp 2122260223 " + socket.getLocalAddress().getHostAddress() + " " + socket.getLocalPort()
                + " typ host generation 0 ufrag " + activeUfrag;
        callObserver(() -> observer.onIceCandidate(new IceCandidate(mid, 0, line)));
        setGatheringState(IceGatheringState.COMPLETE);
        maybeStartChecks();
    }

    private void maybeStartChecks() {
        if (closed || socket == null || remoteUfrag == null || activeUfrag == null || remoteCandidates.isEmpty()) return;
        if (selected != null || checks != null) return;
        setIceState(IceConnectionState.CHECKING);
        checksStartedMs = System.currentTimeMillis();
        checks = signalingThread.scheduleWithFixedDelay(this::runChecks, 0, CHECK_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    private void runChecks() {
        if (closed || selected != null) {
            stopChecks();
            return;
        }
        if (System.currentTimeMillis() - checksStartedMs > CHECK_TIMEOUT_MS) {
            stopChecks();
            setIceState(IceConnectionState.FAILED);
            return;
        }
        // Every 50 ms each remote candidate gets a ping carrying the remote ufrag and password in
        // plain text. After 10000 ms without a PONG the state becomes FAILED. WebRTC sends STUN
        // binding requests guarded by a message-integrity check instead.
        byte[] ping = encode(PING, remoteUfrag, activeUfrag, remotePwd);
        for (InetSocketAddress address : remoteCandidates) send(ping, address);
    }

    private void stopChecks() {
        if (checks != null) {
            checks.cancel(false);
            checks = null;
        }
    }

    private void receiveLoop() {
        byte[] buffer = new byte[65536];
        DatagramSocket own = socket;
        while (!own.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                own.receive(packet);
            } catch (IOException e) {
                return;
            }
            byte[] bytes = Arrays.copyOfRange(packet.getData(), packet.getOffset(), packet.getOffset() + packet.getLength());
            InetSocketAddress from = (InetSocketAddress) packet.getSocketAddress();
            packetsReceived.incrementAndGet();
            bytesReceived.addAndGet(bytes.length);
            post(() -> handlePacket(bytes, from));
        }
    }

    private void handlePacket(byte[] bytes, InetSocketAddress from) {
        if (closed) return;
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
            byte type = in.readByte();
            switch (type) {
                case PING: {
                    String to = in.readUTF();
                    String sender = in.readUTF();
                    String password = in.readUTF();
                    if (!to.equals(activeUfrag) || !password.equals(activePwd)) return;
                    send(encode(PONG, sender, to), from);
                    // A check from an address not yet known is a peer-reflexive candidate.
                    if (sender.equals(remoteUfrag) && !remoteCandidates.contains(from)) {
                        remoteCandidates.add(from);
                        maybeStartChecks();
                    }
                    return;
                }
                case PONG: {
                    String to = in.readUTF();
                    String sender = in.readUTF();
                    if (!to.equals(activeUfrag) || !sender.equals(remoteUfrag) || selected != null) return;
                    // The first matching PONG selects the pair and sets CONNECTED. This stub never
                    // reports DISCONNECTED when the peer goes quiet and never calls
                    // onIceConnectionReceivingChange, whereas WebRTC's ICE agent reports both.
                    selected = from;
                    stopChecks();
                    setIceState(IceConnectionState.CONNECTED);
                    for (DataChannel channel : localChannels) openChannel(channel);
                    return;
                }
                case OPEN: {
                    int id = in.readInt();
                    String label = in.readUTF();
                    DataChannel.Init init = new DataChannel.Init();
                    init.ordered = in.readBoolean();
                    init.protocol = in.readUTF();
                    init.id = id;
                    if (channelsById.containsKey(id)) return;
                    DataChannel channel = new DataChannel(this, label, init, id);
                    channelsById.put(id, channel);
                    channelsOpened++;
                    channel.setState(DataChannel.State.OPEN);
                    send(encode(ACK, id), from);
                    callObserver(() -> observer.onDataChannel(channel));
                    return;
                }
                case ACK: {
                    DataChannel channel = channelsById.get(in.readInt());
                    if (channel != null && channel.state() == DataChannel.State.CONNECTING) {
                        channelsOpened++;
                        channel.setState(DataChannel.State.OPEN);
                    }
                    return;
                }
                case DATA: {
                    DataChannel channel = channelsById.get(in.readInt());
                    boolean binary = in.readBoolean();
                    byte[] payload = new byte[in.readInt()];
                    in.readFully(payload);
                    if (channel != null && channel.state() == DataChannel.State.OPEN) channel.deliver(payload, binary);
                    return;
                }
                case FRAME: {
                    String trackId = in.readUTF();
                    int width = in.readInt();
                    int height = in.readInt();
                    int rotation = in.readInt();
                    for (MediaStream stream : remoteStreams.values()) {
                        for (VideoTrack track : stream.videoTracks) {
                            // Remote video tracks get blank frames of the sent size, stamped with
                            // the local System.nanoTime. WebRTC decodes the received RTP into
                            // pictures.
                            if (track.id().equals(trackId)) track.deliver(new VideoFrame(new BlankBuffer(width, height), rotation, System.nanoTime()));
                        }
                    }
                    return;
                }
                case CLOSE: {
                    DataChannel channel = channelsById.remove(in.readInt());
                    if (channel != null) {
                        channelsClosed++;
                        channel.setState(DataChannel.State.CLOSED);
                    }
                    return;
                }
                default:
            }
        } catch (IOException e) {
            Logging.log(Logging.Severity.LS_WARNING, TAG, "unreadable packet from " + from);
        }
    }

    private boolean send(byte[] bytes) {
        InetSocketAddress to = selected;
        return to != null && send(bytes, to);
    }

    private boolean send(byte[] bytes, InetSocketAddress to) {
        DatagramSocket own = socket;
        if (own == null || own.isClosed()) return false;
        try {
            own.send(new DatagramPacket(bytes, bytes.length, to));
            packetsSent.incrementAndGet();
            bytesSent.addAndGet(bytes.length);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static byte[] encode(byte type, Object... fields) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.writeByte(type);
            for (Object field : fields) {
                if (field instanceof Integer) data.writeInt((Integer) field);
                else data.writeUTF(String.valueOf(field));
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The address of a "candidate:... udp <priority> <ip> <port> typ ..." line, or null. */
    static InetSocketAddress parseCandidate(String line) {
        // Only UDP lines with at least eight fields are read, and the address goes through
        // InetAddress.getByName. WebRTC also accepts TCP candidates.
        String[] parts = line.trim().split("\\s+");
        if (parts.length < 8 || !parts[0].startsWith("candidate:") || !parts[2].equalsIgnoreCase("udp")) return null;
        try {
            return new InetSocketAddress(InetAddress.getByName(parts[4]), Integer.parseInt(parts[5]));
        } catch (Exception e) {
            return null;
        }
    }

    // ---- states -----------------------------------------------------------------------------

    private SignalingState nextState(SessionDescription.Type type, boolean local) {
        switch (type) {
            case OFFER:
                if (signalingState == SignalingState.STABLE
                        || signalingState == (local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER)) {
                    return local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER;
                }
                return null;
            case ANSWER:
            case PRANSWER:
                SignalingState offered = local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER;
                SignalingState provisional = local ? SignalingState.HAVE_LOCAL_PRANSWER : SignalingState.HAVE_REMOTE_PRANSWER;
                if (signalingState != offered && signalingState != provisional) return null;
                return type == SessionDescription.Type.ANSWER ? SignalingState.STABLE : provisional;
            default:
                return null;
        }
    }

    private void setSignalingState(SignalingState state) {
        if (signalingState == state) return;
        signalingState = state;
        callObserver(() -> observer.onSignalingChange(state));
    }

    private void setIceState(IceConnectionState state) {
        if (iceState == state) return;
        iceState = state;
        callObserver(() -> observer.onIceConnectionChange(state));
    }

    private void setGatheringState(IceGatheringState state) {
        if (gatheringState == state) return;
        gatheringState = state;
        callObserver(() -> observer.onIceGatheringChange(state));
    }

    /** Like the SDK, onRenegotiationNeeded is delivered before the call that changed the media returns. */
    private void markChanged() {
        runOnSignalingThread(() -> {
            changeVersion++;
            if (signalingState == SignalingState.STABLE) callObserver(observer::onRenegotiationNeeded);
        });
    }

    private void becameStable() {
        if (changeVersion != negotiatedVersion) callObserver(observer::onRenegotiationNeeded);
    }

    private void updateRemoteStreams(Sdp sdp) {
        Map<String, MediaStream> now = new LinkedHashMap<>();
        List<MediaStream> added = new ArrayList<>();
        for (Sdp.Section section : sdp.sections) {
            if (section.kind.equals("application") || !section.direction.contains("send")) continue;
            for (String[] msid : section.msids) {
                MediaStream stream = now.get(msid[0]);
                if (stream == null) {
                    stream = remoteStreams.containsKey(msid[0]) ? remoteStreams.get(msid[0]) : new MediaStream(msid[0]);
                    now.put(msid[0], stream);
                    if (!remoteStreams.containsKey(msid[0])) added.add(stream);
                }
                if (!added.contains(stream)) continue;
                if (section.kind.equals("audio")) stream.addTrack(new AudioTrack(msid[1], null));
                else stream.addTrack(new VideoTrack(msid[1], null));
            }
        }
        for (Map.Entry<String, MediaStream> entry : remoteStreams.entrySet()) {
            if (!now.containsKey(entry.getKey())) {
                MediaStream gone = entry.getValue();
                callObserver(() -> observer.onRemoveStream(gone));
            }
        }
        remoteStreams.clear();
        remoteStreams.putAll(now);
        for (MediaStream stream : added) {
            MediaStream[] streams = {stream};
            for (MediaStreamTrack track : stream.audioTracks) {
                callObserver(() -> observer.onAddTrack(new RtpReceiver(track.id(), track), streams));
            }
            for (MediaStreamTrack track : stream.videoTracks) {
                callObserver(() -> observer.onAddTrack(new RtpReceiver(track.id(), track), streams));
            }
            callObserver(() -> observer.onAddStream(stream));
        }
    }

    private void runOnSignalingThread(Runnable work) {
        if (Thread.currentThread() == signalingThreadRef) {
            work.run();
            return;
        }
        try {
            signalingThread.submit(work).get();
        } catch (Exception e) {
            Logging.log(Logging.Severity.LS_ERROR, TAG, "signaling task failed: " + e);
        }
    }

    private void post(Runnable runnable) {
        if (signalingThread.isShutdown()) return;
        try {
            signalingThread.execute(() -> {
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    Logging.log(Logging.Severity.LS_ERROR, TAG, "signaling task failed: " + e);
                    throw e;
                }
            });
        } catch (java.util.concurrent.RejectedExecutionException ignored) {
            // Closed meanwhile.
        }
    }

    private void callObserver(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            Logging.log(Logging.Severity.LS_ERROR, TAG, "observer threw: " + e);
        }
    }

    private String randomToken(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < length; i++) token.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return token.toString();
    }

    // ---- SDP --------------------------------------------------------------------------------

    private String buildOffer(MediaConstraints constraints) {
        Sdp previous = localDescription == null ? null : Sdp.parse(localDescription.description);
        Sdp previousRemote = remoteDescription == null ? null : Sdp.parse(remoteDescription.description);
        List<String> mids = new ArrayList<>();
        StringBuilder body = new StringBuilder();
        for (String kind : KINDS) {
            boolean media = !kind.equals("data");
            boolean negotiatedBefore = (previous != null && previous.section(kind) != null)
                    || (previousRemote != null && previousRemote.section(kind) != null);
            if (!media) {
                if (localChannels.isEmpty() && !negotiatedBefore) continue;
                mids.add(kind);
                body.append(dataSection("actpass"));
                continue;
            }
            boolean send = !localTracks(kind).isEmpty();
            String receiveKey = kind.equals("audio") ? "OfferToReceiveAudio" : "OfferToReceiveVideo";
            boolean receive = constraints == null ? send : "true".equals(constraints.find(receiveKey)) || (send && constraints.find(receiveKey) == null);
            if (!send && !receive && !negotiatedBefore) continue;
            mids.add(kind);
            List<String[]> codecs = new ArrayList<>();
            if (kind.equals("audio")) {
                codecs.add(new String[] {"111", "opus/48000/2"});
            } else {
                String[] names = factory.videoCodecNames();
                for (int i = 0; i < names.length; i++) codecs.add(new String[] {String.valueOf(96 + 2 * i), names[i] + "/90000"});
            }
            body.append(mediaSection(kind, direction(send, receive), codecs, "actpass"));
        }
        return sessionHeader(mids) + body;
    }

    private String buildAnswer(Sdp offer) {
        List<String> mids = new ArrayList<>();
        StringBuilder body = new StringBuilder();
        for (Sdp.Section section : offer.sections) {
            mids.add(section.mid);
            if (section.kind.equals("application")) {
                body.append(dataSection("active"));
                continue;
            }
            boolean send = !localTracks(section.kind).isEmpty() && section.direction.contains("recv");
            boolean receive = section.direction.contains("send");
            List<String[]> codecs = new ArrayList<>();
            List<String> supported = Arrays.asList(section.kind.equals("audio") ? new String[] {"opus"} : factory.videoCodecNames());
            for (String[] codec : section.codecs) {
                if (supported.contains(codec[1].split("/")[0])) codecs.add(codec);
            }
            body.append(mediaSection(section.kind, direction(send, receive), codecs, "active"));
        }
        return sessionHeader(mids) + body;
    }

    private boolean coversLocalMedia(Sdp offer) {
        for (String kind : new String[] {"audio", "video"}) {
            if (!localTracks(kind).isEmpty() && offer.section(kind) == null) return false;
        }
        return localChannels.isEmpty() || offer.section("data") != null;
    }

    private static boolean hasDataSection(SessionDescription description) {
        return description != null && Sdp.parse(description.description).section("data") != null;
    }

    private List<String[]> localTracks(String kind) {
        List<String[]> tracks = new ArrayList<>();
        for (MediaStream stream : localStreams) {
            List<? extends MediaStreamTrack> list = kind.equals("audio") ? stream.audioTracks : stream.videoTracks;
            for (MediaStreamTrack track : list) tracks.add(new String[] {stream.getId(), track.id()});
        }
        return tracks;
    }

    private static String direction(boolean send, boolean receive) {
        return send ? (receive ? "sendrecv" : "sendonly") : (receive ? "recvonly" : "inactive");
    }

    private String sessionHeader(List<String> mids) {
        StringBuilder header = new StringBuilder();
        header.append("v=0\r\n");
        header.append("o=- ").append(sessionId).append(' ').append(++sessionVersion).append(" IN IP4 127.0.0.1\r\n");
        header.append("s=-\r\n");
        header.append("t=0 0\r\n");
        if (!mids.isEmpty()) header.append("a=group:BUNDLE ").append(String.join(" ", mids)).append("\r\n");
        header.append("a=msid-semantic: WMS");
        for (MediaStream stream : localStreams) header.append(' ').append(stream.getId());
        header.append("\r\n");
        return header.toString();
    }

    private String iceLines(String setup) {
        // No a=fingerprint line is written or checked. WebRTC writes a DTLS fingerprint in each
        // description and fails setRemoteDescription on one without it.
        return "c=IN IP4 0.0.0.0\r\n"
                + "a=ice-ufrag:" + ufrag + "\r\n"
                + "a=ice-pwd:" + pwd + "\r\n"
                + "a=ice-options:trickle\r\n"
                + "a=setup:" + setup + "\r\n";
    }

    private String mediaSection(String kind, String direction, List<String[]> codecs, String setup) {
        StringBuilder section = new StringBuilder();
        section.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF");
        for (String[] codec : codecs) section.append(' ').append(codec[0]);
        section.append("\r\n");
        section.append(iceLines(setup));
        section.append("a=mid:").append(kind).append("\r\n");
        section.append("a=").append(direction).append("\r\n");
        section.append("a=rtcp-mux\r\n");
        for (String[] codec : codecs) section.append("a=rtpmap:").append(codec[0]).append(' ').append(codec[1]).append("\r\n");
        if (direction.contains("send")) {
            for (String[] track : localTracks(kind)) section.append("a=msid:").append(track[0]).append(' ').append(track[1]).append("\r\n");
        }
        return section.toString();
    }

    private String dataSection(String setup) {
        return "m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\n" + iceLines(setup) + "a=mid:data\r\na=sctp-port:5000\r\n";
    }

    private RTCStatsReport buildStats() {
        // Timestamps are in microseconds, so 2 ms of wall clock gives 2000. Only peer-connection,
        // transport and candidate-pair entries exist here, whereas WebRTC's report also holds RTP,
        // codec and candidate entries.
        long now = System.currentTimeMillis() * 1000;
        Map<String, RTCStats> stats = new LinkedHashMap<>();
        Map<String, Object> pc = new LinkedHashMap<>();
        pc.put("dataChannelsOpened", channelsOpened);
        pc.put("dataChannelsClosed", channelsClosed);
        stats.put("P", new RTCStats(now, "peer-connection", "P", pc));
        Map<String, Object> transport = new LinkedHashMap<>();
        transport.put("bytesSent", bytesSent.get());
        transport.put("bytesReceived", bytesReceived.get());
        transport.put("packetsSent", packetsSent.get());
        transport.put("packetsReceived", packetsReceived.get());
        transport.put("iceState", iceState.name().toLowerCase());
        stats.put("T01", new RTCStats(now, "transport", "T01", transport));
        InetSocketAddress pair = selected;
        if (pair != null && socket != null) {
            Map<String, Object> candidatePair = new LinkedHashMap<>();
            candidatePair.put("state", "succeeded");
            candidatePair.put("nominated", true);
            candidatePair.put("localAddress", socket.getLocalAddress().getHostAddress() + ":" + socket.getLocalPort());
            candidatePair.put("remoteAddress", pair.getAddress().getHostAddress() + ":" + pair.getPort());
            stats.put("CP", new RTCStats(now, "candidate-pair", "CP", candidatePair));
        }
        return new RTCStatsReport(now, stats);
    }

    /** A received frame: its size only. */
    private static final class BlankBuffer implements VideoFrame.Buffer {
        private final int width;
        private final int height;

        BlankBuffer(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public void retain() { }
        @Override public void release() { }
    }

    /** The parts of an SDP text this stand-in reads. */
    static final class Sdp {
        static final class Section {
            String kind;
            String mid;
            String direction = "sendrecv";
            final List<String[]> codecs = new ArrayList<>();
            final List<String[]> msids = new ArrayList<>();
        }

        String ufrag;
        String pwd;
        final List<Section> sections = new ArrayList<>();
        final List<InetSocketAddress> candidates = new ArrayList<>();

        static Sdp parse(String text) {
            Sdp sdp = new Sdp();
            Section current = null;
            // Lines this parser does not know are skipped, so any text parses. WebRTC fails
            // setLocalDescription and setRemoteDescription on SDP it cannot parse.
            for (String line : text.split("\r?\n")) {
                if (line.startsWith("m=")) {
                    current = new Section();
                    current.kind = line.substring(2).split(" ")[0];
                    current.mid = String.valueOf(sdp.sections.size());
                    sdp.sections.add(current);
                } else if (line.startsWith("a=ice-ufrag:")) {
                    if (sdp.ufrag == null) sdp.ufrag = line.substring(12).trim();
                } else if (line.startsWith("a=ice-pwd:")) {
                    if (sdp.pwd == null) sdp.pwd = line.substring(10).trim();
                } else if (line.startsWith("a=candidate:")) {
                    InetSocketAddress address = parseCandidate(line.substring(2));
                    if (address != null) sdp.candidates.add(address);
                } else if (current != null) {
                    if (line.startsWith("a=mid:")) {
                        current.mid = line.substring(6).trim();
                    } else if (line.equals("a=sendrecv") || line.equals("a=sendonly") || line.equals("a=recvonly") || line.equals("a=inactive")) {
                        current.direction = line.substring(2);
                    } else if (line.startsWith("a=rtpmap:")) {
                        String[] parts = line.substring(9).split(" ", 2);
                        if (parts.length == 2) current.codecs.add(new String[] {parts[0], parts[1].trim()});
                    } else if (line.startsWith("a=msid:")) {
                        String[] parts = line.substring(7).trim().split(" ");
                        if (parts.length == 2) current.msids.add(parts);
                    }
                }
            }
            return sdp;
        }

        Section section(String mid) {
            for (Section section : sections) if (section.mid.equals(mid)) return section;
            return null;
        }

        String firstMid() {
            return sections.isEmpty() ? "0" : sections.get(0).mid;
        }
    }
}
