/*
 * Runs one WebRTC call with a remote peer over a signalling client. Incoming JSON reaches
 * onMessage and is split two ways: call-control events such as invitation, acceptance and close,
 * and chat-signal payloads carrying SDP descriptions or ICE candidates. Most of the resulting
 * work, including listener notification, is queued on a single-thread executor. SdpHandler and
 * PeerConnectionObserver receive WebRTC callbacks, send local descriptions and candidates to
 * remoteId, and move connectionState forward. The negotiating, negotiationNeeded and offerPending
 * flags merge overlapping renegotiation requests, and candidates that arrive early wait in
 * pendingCandidates. factory must be set before createPeerConnection.
 */
package com.lanreto.apprtc;

import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.signal.SignalingClient;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

/**
 * Peer connection client implementation.
 *
 * <p>Signalling and peer connection work is run on a single-thread executor.
 */
public final class PeerConnectionClient implements SignalingClient.SignalingObserver {
  /**
   * Listener notifications and peer-connection tasks are queued here, so they run one at a time in
   * submission order.
   */
  public final ExecutorService executor = Executors.newSingleThreadExecutor();
  public PeerConnectionFactory factory;
  public PeerConnection peerConnection;
  public PeerConnectionObserver pcObserver = null;
  /**
   * The same handler is passed to setLocalDescription in onCreateSuccess, so its onSetSuccess runs
   * after local descriptions are applied as well as after remote ones.
   */
  public SdpHandler sdpObserver = null;
  public MediaConstraints sdpConstraints;
  public MediaStream localStream;
  public VideoTrack remoteVideoTrack;
  public AudioTrack remoteAudioTrack;

  /**
   * onAddStream attaches an incoming video track only to the first sink in this list; when the
   * list is empty, remote video is not attached anywhere.
   */
  public List<VideoSink> remoteSinks = new ArrayList<>();
  /**
   * When non-null, createPeerConnection attaches this sink to the manager's local video track.
   */
  public VideoSink localSink;

  /**
   * Every outgoing signal packet is addressed to this id. It is set when chat-accepted arrives or
   * by UserIdCallback.
   */
  public String remoteId;
  /**
   * Listeners are called from tasks on the executor, not on the thread that raised the event.
   */
  public final List<ChatListener> listeners;
  /**
   * Becomes true on receiving chat-accepted. Only then does tryNegotiate queue offers, and only
   * then does an ICE disconnect trigger a restart.
   */
  public boolean initiator;
  /**
   * onRenegotiationNeeded does nothing while this is false. It is set whenever an offer or answer
   * is about to be created.
   */
  public boolean offerPending = false;
  /**
   * True from the start of a negotiation in tryNegotiate until onSignalingChange reports STABLE.
   */
  public boolean negotiating;
  /**
   * Records a renegotiation request that could not start at once. It is checked again when the
   * signaling state becomes STABLE, and after a description is applied in a STABLE, CONNECTED
   * call.
   */
  public boolean negotiationNeeded;
  /**
   * Decides whether an incoming candidate is applied at once or queued. It is cleared when a new
   * offer or answer arrives and set again in onSetSuccess.
   */
  public boolean remoteDescriptionSet;

  /**
   * Guards the check-and-set of negotiating inside tryNegotiate.
   */
  public final java.lang.Object lock;
  /**
   * Last state reported by onSignalingChange; null until the first report.
   */
  public PeerConnection.SignalingState signalingState;

  /**
   * Holds candidates until a remote description is applied. drainPendingCandidates sets it to
   * null, and the code that queues candidates recreates it when needed.
   */
  public CopyOnWriteArrayList<IceCandidate> pendingCandidates;

  public final SignalingClient signaling;

  private static final String TAG = "PeerConnectionClient";

  public final SessionConfig config;

  public ConnectionState connectionState = ConnectionState.READY;
  public DataChannelObserver dataChannelObserver;

  /**
   * Static copy of remoteId from the latest chat-accepted. It is shared by all instances and
   * passed along with each data-channel message.
   */
  public static String lastRemoteId;

  /**
   * Peer connection events.
   */
  public interface ChatListener {
    /**
     * Called on the executor when the signalling server disconnects.
     */
    void onReady();

    /**
     * remoteId is the sender id of the chat-invitation message.
     */
    void onInvited(String remoteId);

    void onDenied();

    void onAccepted();

    void onStreamAdded();

    void onClosed();

    void onMessage2(String message);

  }

  /**
   * Registers this instance as an observer of the signalling client and starts in READY with no
   * negotiation running. No peer connection exists until createPeerConnection is called.
   */
  public PeerConnectionClient(
      SessionConfig config,
      SignalingClient signaling
      ) {
    lock = new java.lang.Object();
    remoteDescriptionSet = false;
    negotiating = false;
    this.signaling = signaling;
    this.signaling.addObserver(this);
    this.listeners = Collections.synchronizedList(new ArrayList<>());

    this.config = config;
    offerPending = false;
    connectionState = ConnectionState.READY;
    initiator = false;
    negotiating = false;
    negotiationNeeded = false;
    remoteDescriptionSet = false;
    signalingState = null;
    pendingCandidates = null;

    pcObserver = new PeerConnectionObserver();
    sdpObserver = new SdpHandler();
  }

  /**
   * getVoiceChat reads the voiceChat flag from the Options object on each call, so later changes
   * to that object are seen.
   */
  public static final class SessionConfig {
    public final Options options;

    public SessionConfig(Options options) {
      this.options = options;
    }

    public boolean getVoiceChat() {
      return options.voiceChat;
    }
  }

  public static final class Options {
    public boolean voiceChat;
  }

  /**
   * Builds the peer connection from factory, passing manager.items as the RTCConfiguration server
   * list and pcObserver as the observer. It then opens an in-band data channel named message and
   * registers a new DataChannelObserver on it.
   */
  public static void createPeerConnection(PeerConnectionClient _this) {
    // Candidates already queued for this client are kept; a queue is created only if none exists.
    if (_this.pendingCandidates == null) _this.pendingCandidates = new CopyOnWriteArrayList<>();

    final WebRtcManager manager = WebRtcManager.instance;
    final PeerConnection.RTCConfiguration rtcConfig =
            new PeerConnection.RTCConfiguration(manager.items);
    _this.peerConnection = _this.factory.createPeerConnection(rtcConfig, _this.pcObserver);

    // Ordered delivery with negotiated=false, so the remote side learns of the channel through its
    // onDataChannel. The -1 values leave the retransmit limits and the channel id unset.
    DataChannel.Init init =  new DataChannel.Init();
    init.ordered = true;
    init.negotiated = false;
    init.maxRetransmits = -1;
    init.maxRetransmitTimeMs = -1;
    init.id = -1;
    init.protocol = "";

    DataChannel messageChannel = _this.peerConnection.createDataChannel("message", init);

    // onDataChannel registers this same instance on channels that the remote side opens.
    _this.dataChannelObserver = _this.new DataChannelObserver();
    messageChannel.registerObserver(_this.dataChannelObserver);

    // When localSink is set, manager.localVideoTrack must already exist.
    if(_this.localSink != null) manager.localVideoTrack.addSink(_this.localSink);
  }

  /**
   * Joins the items with the delimiter between them, and adds one more delimiter at the end if
   * trailingDelimiter is true. An empty list gives an empty string even when trailingDelimiter is
   * true. Example: [a, b] with a space gives "a b", or "a b " with the trailing delimiter.
   */
  public static String joinLines(List<String> lines, String delimiter, boolean trailingDelimiter) {
    Iterator lineIterator = lines.iterator();

    if (!lineIterator.hasNext()) return "";

    StringBuilder sb = new StringBuilder((CharSequence) lineIterator.next());
    while (lineIterator.hasNext()) {
      sb.append(delimiter).append((CharSequence) lineIterator.next());
    }

    if (trailingDelimiter) sb.append(delimiter);
    return sb.toString();
  }

  /**
   * Video sink whose target can be swapped at any time; frames that arrive while no renderer is
   * set are dropped. Both methods lock the sink, so a frame is never delivered while the renderer
   * is being replaced.
   */
  public final static class ProxyVideoSink implements VideoSink {
    public VideoSink renderer;

    public synchronized void setRenderer(SurfaceViewRenderer renderer) {
      this.renderer = renderer;
    }

    @Override
    public synchronized void onFrame(VideoFrame videoFrame) {
      if (renderer == null) return;
      renderer.onFrame(videoFrame);
    }
  }

  /**
   * Setting the current state again does nothing. So when ICE reports CONNECTED and then
   * COMPLETED, the ConnectedNotifier is queued only once per entry into CONNECTED.
   */
  public void setConnectionState(ConnectionState connectionState) {
    if (this.connectionState == connectionState) return;
    this.connectionState = connectionState;

    if (connectionState == ConnectionState.CONNECTED) {
      final ConnectedNotifier connectedNotifier = new ConnectedNotifier(this);
      executor.execute(connectedNotifier);
    }
  }

  /**
   * If a negotiation is running, this only records that another one is wanted; otherwise it starts
   * one. Only the initiator queues an offer. A non-initiator still sets negotiating to true, and
   * that flag is cleared when the signaling state next becomes STABLE.
   */
  public void tryNegotiate() {
    synchronized (lock) {
      if (negotiating) {
        negotiationNeeded = true;
      } else {
        negotiationNeeded = false;
        negotiating = true;
        if (initiator) {
          offerPending = true;
          initiator = true;

          final CreateOfferRunnable runnable = new CreateOfferRunnable(this);
          executor.execute(runnable);
        }
      }
    }
  }

  /**
   * Listeners get onReady on the executor. The catch also covers the executor refusing the task,
   * for example after shutdown.
   */
  @Override
  public void onServerDisconnected() {
    try {
      executor.execute(new Runnable() {
        @Override
        public void run() {
          for (ChatListener listener : listeners) {
            listener.onReady();
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Dispatches on the top-level type. chat-signal carries a nested JSON string with SDP or ICE
   * data, and any type other than chat-signal or stream-type goes to handleSignal together with
   * the sender id. Malformed JSON or a missing type is logged and dropped.
   */
  @Override
  public void onMessage(String from, String message) {
    try {
      JSONObject json = new JSONObject(message);
      String type = json.getString("type");

      if (type.equals("chat-signal")) {
        final String data = json.getString("data");
        handleSignalData(data);
      } else if (type.equals("stream-type")) {
        json.getJSONObject("data");
      } else {
        handleSignal(from, json);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Any signal data, even an empty payload, moves a MATCHED call to CONNECTING.
   */
  public void handleSignalData(String raw) {
    if (connectionState == ConnectionState.MATCHED) {
      setConnectionState(ConnectionState.CONNECTING);
    }

    if (raw.equals("")) return;

    try {
      // Each backslash-slash pair is turned into a plain slash before parsing.
      final JSONObject object = new JSONObject(raw.replaceAll("\\\\/", "/"));
      final String type = object.getString("type");

      // These field names match those written by onIceCandidate: sdpMid, sdpMLineIndex and
      // candidate.
      if (type.equals("candidates")) {
        final IceCandidate candidate = new IceCandidate(
                object.getString("sdpMid"),
                object.getInt("sdpMLineIndex"),
                object.getString("candidate")
        );

        // WebRTC rejects candidates added before a remote description is applied, so until then
        // they wait in the queue, which onSetSuccess drains.
        if (remoteDescriptionSet) {
          final AddIceCandidateRunnable runnable = new AddIceCandidateRunnable(this, candidate);
          executor.execute(runnable);
        } else {
          // Candidates arriving before the remote description are queued.
          if (pendingCandidates == null) pendingCandidates = new CopyOnWriteArrayList<>();
          pendingCandidates.add(candidate);
        }
      } else if (type.equals("offer") || type.equals("answer")) {
        // Cleared first, so candidates that arrive while this description is being applied are
        // queued rather than added too early.
        remoteDescriptionSet = false;
        final String sdp = object.getString("sdp").replaceAll("\\\\/", "/");
        // The type string offer or answer maps directly to SessionDescription.Type through its
        // canonical form.
        final SessionDescription.Type _type = SessionDescription.Type.fromCanonicalForm(type);
        final SessionDescription description = new SessionDescription(_type, sdp);

        final SetRemoteDescriptionRunnable runnable = new SetRemoteDescriptionRunnable(this, description);
        executor.execute(runnable);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

  /**
   * Handles call-control messages by type; unknown types, and chat-denied, cause no action.
   */
  public void handleSignal(String from, JSONObject object) {
    String type = null;
    try {
      type = object.getString("type");
    } catch (JSONException e) {
      e.printStackTrace();
      return;
    }

    if (type.equals("chat-invitation")) {

      // An incoming invitation puts this side in PENDING.
      setConnectionState(ConnectionState.PENDING);

      final InvitationNotifier notifier = new InvitationNotifier(this, from);
      executor.execute(notifier);
    } else if (type.equals("chat-denied")) {
      // A denied invitation needs no handling here.
    } else if (type.equals("chat-accepted")) {
      // The peer that accepted becomes the target of all later signal packets.
      remoteId = from;
      lastRemoteId = remoteId;

      if(connectionState == ConnectionState.MATCHED || connectionState == ConnectionState.PENDING){
        setConnectionState(ConnectionState.CONNECTING);
      }

      final AcceptedNotifier notifier = new AcceptedNotifier(this, from);
      executor.execute(notifier);

      // The side that receives chat-accepted becomes the initiator and queues the first offer
      // directly. This bypasses tryNegotiate, so negotiating stays false.
      offerPending = true;
      initiator = true;

      CreateOfferRunnable runnable = new CreateOfferRunnable(this);
      executor.execute(runnable);
    } else if (type.equals("chat-closed") ) {

      // A close is handled by current state. In OFFERED it is ignored. In PENDING listeners are
      // told through DisconnectedNotifier. In CONNECTED the connection is handed to
      // ConnectionDisposer. In READY, MATCHED or CONNECTING nothing happens.
      if(connectionState == ConnectionState.OFFERED) return;
      if (connectionState == ConnectionState.PENDING) {
        DisconnectedNotifier notifier = new DisconnectedNotifier(this);
        executor.execute(notifier);
      }

      if (connectionState == ConnectionState.CONNECTED) {
        try {
          final ConnectionDisposer disposer = new ConnectionDisposer(this);
          executor.execute(disposer);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else if (type.equals("chat-negotiation-needed")) {
      // Sent by a peer that is not the initiator. Negotiation starts here only in STABLE;
      // otherwise onSignalingChange picks up the flag once STABLE is reached.
      negotiationNeeded = true;

      if (signalingState == PeerConnection.SignalingState.STABLE) {
        tryNegotiate();
      }
    }
  }

  /**
   * Decodes each incoming buffer as UTF-8 and passes the text, with lastRemoteId, to an
   * ErrorNotifier on the executor. State and buffered-amount changes are ignored.
   */
  public final class DataChannelObserver implements DataChannel.Observer {
    @Override
    public void onBufferedAmountChange(long l) {
    }

    @Override
    public void onStateChange() {
    }

    @Override
    public void onMessage(DataChannel.Buffer buffer) {
      String message = "";
      try{

        Charset charset = Charset.forName("UTF-8");
        CharsetDecoder decode = charset.newDecoder();
        // Decoding a read-only view leaves the buffer's own position unchanged. Malformed UTF-8
        // makes the decoder throw, and the message is then dropped after logging.
        message = decode.decode(buffer.data.asReadOnlyBuffer()).toString();

        ErrorNotifier notifier = new ErrorNotifier(
                PeerConnectionClient.this, lastRemoteId, message
        );
        executor.execute(notifier);
      }catch(Exception e){
        e.printStackTrace();
      }
    }

  }

  public final class SdpHandler implements SdpObserver {
    /**
     * Puts H264 first in the created description, applies the result as the local description, and
     * sends the same SDP to remoteId. The SDP travels inside a chat-signal packet whose data is an
     * object holding type and sdp.
     */
    @Override
    public void onCreateSuccess(SessionDescription description) {
      String sdp = preferH264(description.description);
      description = new SessionDescription(description.type, sdp);

      try {
        JSONObject data = new JSONObject();
        data.put("type", description.type.canonicalForm());
        data.put("sdp", description.description);

        // Without a peer connection, the description is still sent but is not applied locally.
        if (peerConnection != null) {
          peerConnection.setLocalDescription(sdpObserver, description);
        }

        JSONObject packet = new JSONObject();
        packet.put("type", "chat-signal");
        packet.put("data", data);

        signaling.sendMessage(packet.toString(), remoteId, null);
      } catch (JSONException e) {
        e.printStackTrace();
      }

    }

    @Override
    public void onSetSuccess() {
      if (peerConnection == null) return;
      if (signalingState == PeerConnection.SignalingState.HAVE_REMOTE_OFFER
              || signalingState == PeerConnection.SignalingState.STABLE) {

        CopyOnWriteArrayList<IceCandidate> candidates = pendingCandidates;
        if (candidates != null && candidates.size() > 0) drainPendingCandidates(PeerConnectionClient.this);

        // From here on, incoming candidates go straight to the executor instead of the queue.
        remoteDescriptionSet = true;

        // A STABLE, CONNECTED call starts any renegotiation that was requested while the previous
        // one was running.
        if (signalingState == PeerConnection.SignalingState.STABLE
                && connectionState == ConnectionState.CONNECTED) {
          if (negotiationNeeded) {
            tryNegotiate();
          }
        }
      }

      // On the answering side, the remote offer has just been applied and no local description
      // exists, so an answer is queued. On the initiator the local offer is already set, so this
      // branch is skipped.
      if (connectionState == ConnectionState.CONNECTING
              && peerConnection.getLocalDescription() == null) {
        offerPending = true;

        final CreateAnswerRunnable runnable = new CreateAnswerRunnable(PeerConnectionClient.this);
        executor.execute(runnable);
      } else if (connectionState == ConnectionState.CONNECTED
              && signalingState == PeerConnection.SignalingState.HAVE_REMOTE_OFFER) {
        offerPending = true;

        final CreateAnswerRunnable runnable = new CreateAnswerRunnable(PeerConnectionClient.this);
        executor.execute(runnable);
      }

    }

    @Override
    public void onCreateFailure(String error) {
      try {
        JSONObject packet = new JSONObject();
        packet.put("type", "chat-closed");
        signaling.sendMessage(packet.toString(), remoteId, null);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      setConnectionState(ConnectionState.READY);
    }

    @Override
    public void onSetFailure(String error) {
      try {
        JSONObject packet = new JSONObject();
        packet.put("type", "chat-closed");
        signaling.sendMessage(packet.toString(), remoteId, null);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      setConnectionState(ConnectionState.READY);
    }
  }

  public final class PeerConnectionObserver implements PeerConnection.Observer {

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
      PeerConnectionClient.this.signalingState = signalingState;

      if (signalingState == PeerConnection.SignalingState.STABLE) {
        negotiating = false;

        if (negotiationNeeded) {
          tryNegotiate();
        }
      }
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
      final PeerConnectionClient client = PeerConnectionClient.this;

      client.executor.execute(new Runnable() {
        @Override
        public void run() {
          if (iceConnectionState == PeerConnection.IceConnectionState.COMPLETED
                  || iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {

            client().setConnectionState(ConnectionState.CONNECTED);

          } else if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {

            DisconnectedNotifier notifier = new DisconnectedNotifier(client);
            executor.execute(notifier);

          } else if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {

            if (client().initiator) {
              final IceRestarter restarter = new IceRestarter(client);
              executor.execute(restarter);
            }

          }
        }
      });

    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState state) {
      if (state == PeerConnection.IceGatheringState.COMPLETE) {
        try {
          JSONObject data = new JSONObject();
          data.put("type", "candidate-complete");
          JSONObject packet = new JSONObject();
          packet.put("type", "chat-signal");
          packet.put("data", data);
          signaling.sendMessage(packet.toString(), remoteId, null);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
      executor.execute(new Runnable() {
        @Override
        public void run() {
          try {
            final JSONObject data = new JSONObject();
            data.put("type", "candidates");
            data.put("candidate", iceCandidate.sdp);
            data.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
            data.put("sdpMid", iceCandidate.sdpMid);
            final JSONObject packet = new JSONObject();
            packet.put("type", "chat-signal");
            packet.put("data", data);
            signaling.sendMessage(packet.toString(), remoteId, null);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      });
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
      executor.execute(new Runnable() {
        @Override
        public void run() {
          RemoveIceCandidatesRunnable runnable =
                  new RemoveIceCandidatesRunnable(client(), iceCandidates);
          executor.execute(runnable);
        }
      });
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
      final PeerConnectionClient client = PeerConnectionClient.this;
      final StreamAddedNotifier notifier = new StreamAddedNotifier(client, mediaStream);
      executor.execute(notifier);

      executor.execute(new Runnable() {
        @Override
        public void run() {
          // Skips the wiring if the peer connection is gone by the time this task runs.
          if (peerConnection == null) return;
          if (mediaStream.audioTracks.size() > 1 || mediaStream.videoTracks.size() > 1) return;

          if (mediaStream.videoTracks.size() == 1 && client().remoteSinks.size() > 0) {
            remoteVideoTrack = mediaStream.videoTracks.get(0);
            remoteVideoTrack.setEnabled(true);
            remoteVideoTrack.addSink(client().remoteSinks.get(0));
          }

          if (mediaStream.audioTracks.size() == 1) {
            remoteAudioTrack = mediaStream.audioTracks.get(0);
            remoteAudioTrack.setEnabled(true);
          }

        }
      });
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
      executor.execute(new Runnable() {
        @Override
        public void run() {
          remoteVideoTrack = null;
        }
      });
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
      if (dataChannelObserver != null) {
        dataChannel.registerObserver(dataChannelObserver);
      }
    }

    @Override
    public void onRenegotiationNeeded() {
      final boolean initiator = client().initiator;
      if (!client().offerPending) return;

      if (!initiator) {
        // The non-initiating side asks the initiator to negotiate.
        try {
          final JSONObject event = new JSONObject();
          event.put("type", "chat-negotiation-needed");
          signaling.sendMessage(event.toString(), remoteId, null);
        } catch (JSONException e) {
          e.printStackTrace();
        }

      } else {
        client().negotiationNeeded = true;

        if (client().signalingState == null
                || client().signalingState == PeerConnection.SignalingState.STABLE) {
          client().tryNegotiate();
        }
      }
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
    }

    final PeerConnectionClient client() { return PeerConnectionClient.this; }
  }

  /**
   * Within this class, READY is set at start and after any SDP failure, PENDING on an invitation,
   * CONNECTING on acceptance or on the first signal data, and CONNECTED when ICE connects. OFFERED
   * and MATCHED are only compared against here.
   */
  public enum ConnectionState {
    READY, OFFERED, PENDING, MATCHED, CONNECTING, CONNECTED;
  }

  /**
   * Adds each queued candidate to the peer connection in arrival order, then drops the queue so
   * later candidates start a fresh one. It does nothing when no queue exists, and it requires
   * peerConnection to be non-null.
   */
  public static void drainPendingCandidates(PeerConnectionClient _this) {
    if (_this.pendingCandidates != null) {
      for (IceCandidate candidate : _this.pendingCandidates) {
        _this.peerConnection.addIceCandidate(candidate);
      }
      _this.pendingCandidates = null;
    }
  }

  /**
   * sdpConstraints is set to ask for incoming audio and video in the descriptions this client
   * creates.
   */
  public static void setupConstraints(PeerConnectionClient _this) {
    MediaConstraints pcConstraints = new MediaConstraints();
    pcConstraints.optional.add(
            new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));

    _this.sdpConstraints = new MediaConstraints();
    _this.sdpConstraints.mandatory.add(
            new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
    _this.sdpConstraints.mandatory.add(
            new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
  }

  /**
   * Moves H264 payload types to the front of the first m=video line; the rest of the description
   * is unchanged. The payload numbers come from every a=rtpmap line naming H264, in document
   * order. Example: "m=video 9 UDP/TLS/RTP/SAVPF 96 97 98" with "a=rtpmap:98 H264/90000" becomes
   * "m=video 9 UDP/TLS/RTP/SAVPF 98 96 97". The input is returned as is when it has no video line,
   * no H264 rtpmap or no payload list; otherwise the lines are rejoined with CRLF, including one
   * after the last line.
   */
  public static String preferH264(String sdpDescription) {
    String[] lines = sdpDescription.split("\r\n");
    int mLineIndex = -1;

    // Find the line index for the m=video line.
    for (int i = 0; i < lines.length; ++i) {
      if (lines[i].startsWith("m=video ")) {
        mLineIndex = i;
        break;
      }
    }

    if (mLineIndex == -1) {
      Log.w(TAG, "No mediaDescription line, so can't prefer H264");
      return sdpDescription;
    }

    // An array with all payload types with name H264.
    List<String> h264Payloads = new ArrayList<>();

    // Eg. a=rtpmap:34 H264/90000
    Pattern pattern = Pattern.compile("^a=rtpmap:(\\d+) H264(/\\d+)+[\r]?$");

    for (String line : lines) {
      Matcher matcher = pattern.matcher(line);

      if (matcher.matches()) {
        String payload = matcher.group(1);
        h264Payloads.add(payload);
      }
    }

    if (h264Payloads.isEmpty()) {
      Log.w(TAG, "No payload types with name H264");
      return sdpDescription;
    }

    // The parts of the m=video line.
    List<String> origLineParts = Arrays.asList(lines[mLineIndex].split(" "));

    // Payload types follow the first three parts "m=video <port> <proto>";
    // with no payload types listed the description is left unchanged.
    if (origLineParts.size() <= 3) {
      return sdpDescription;
    } else {
      // Reorder the line to:
      //  - First:  The list of preferred codecs
      //  - Second: The original sorting of the list

      // Keep the first three parts and append the h264 payloads right after them
      List<String> h264 = origLineParts.subList(0, 3);
      List<String> others = new ArrayList<>(origLineParts.subList(3, origLineParts.size()));

      // Removing the H264 numbers from the rest keeps each listed only once and leaves the other
      // payloads in their original order.
      others.removeAll(h264Payloads);

      List<String> newLineParts = new ArrayList<>();
      newLineParts.addAll(h264);
      newLineParts.addAll(h264Payloads);
      newLineParts.addAll(others);

      String newLine = joinLines(newLineParts, " ", false);

      if (newLine == null) {
        return sdpDescription;
      }

      String originalLine = lines[mLineIndex];

      lines[mLineIndex] = newLine;
      return joinLines(Arrays.asList(lines), "\r\n", true);
    }
  }
}
