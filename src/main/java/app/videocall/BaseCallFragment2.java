/*
 * Base fragment for a one-to-one video call that runs both the outgoing and the incoming path and
 * reports each call milestone as an analytics event. On activity creation it registers with
 * VideoCallManager and opens the camera. It then either builds a new Call as caller, when the app
 * state is CALL, or adopts a ringing Call looked up by id, when it is RING, before starting the
 * preview. From then on the Call drives it through ICallListener: ICE updates wire the shared
 * rtcClient's peer connection, a publish request adds the local stream, establishment logs success
 * and posts onCallStarted, and terminate or error callbacks post handleTerminate on the main
 * handler. Subclasses supply the screen through onUserLoaded, onCallReady, onCallStarted and
 * onCallFinished, while hangUp, releaseResources and onDestroy tear down the shared manager state
 * and signal the peer.
 */
package app.videocall;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import co.weldania.core.dao.User;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.ICallListener;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$WebrtcLogCollectionProperty;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import com.lanreto.apprtc.CallbackRunnable;
import com.lanreto.apprtc.ConnectionStartRunnable;
import com.lanreto.apprtc.InitFactoryRunnable;
import com.lanreto.apprtc.PeerConnectionClient;
import com.lanreto.apprtc.UserIdCallback;
import com.lanreto.apprtc.WebRtcManager;

import app.live.util.CallState;
import app.live.util.LiveUtils;
import app.live.util.LogHandler;
import app.live.util.VideoCallManager;
import app.live.util.WebrtcFileLogger;

import account.SessionManager;
import analytics.EventLogger;
import app.lifecycle2.RxFragment;
import auth.AuthManager;
import com.trello.rxlifecycle3.RxLifecycle;
import app.config2.ConfigurationStore;
import com.trello.rxlifecycle3.android.FragmentEvent;
import io.reactivex.functions.Consumer;
import app.model2.PresenceStatus;
import io.reactivex.Observable;
import params.EventParams;
import permission.PermissionHelper;
import emitters.FileEmitterProvider;
import operators.ObservableSubscriber;
import app.remote.RequestHelper;
import app.call.CallManager;
import app.call.CompletionCallback;
import app.call.ResponseCallback;
import settings.AppSettings;
import app.signal.SignalingClient;
import fragment.RootAware;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/**
 * ICallListener lets the Call report progress here. Every listener method except onStreamAdded and
 * onCallStateChange compares its Sid with the current call, so events for a stale call are
 * dropped.
 */
public abstract class BaseCallFragment2 extends RxFragment implements ICallListener, Handler.Callback, CallManager.FirstFrameListener {

    /**
     * Set in onActivityCreated, replaced in onUpdateIce by the manager's instance for the same
     * sid, and set to null in releaseResources, which makes later matching callbacks no-ops.
     */
    public Call call;

    public UserProfile userProfile;
    public String contactJid;

    /**
     * Only read when building the connect-success event, where null is reported as "unknown".
     */
    public PresenceStatus anchorStatus = null;
    /**
     * App-wide LiveData shared through MiApp. CALL selects the caller path and RING the callee
     * path in onActivityCreated; NORMAL means no call, and most callbacks do nothing in that
     * state.
     */
    public final MutableLiveData<CallState> callState = MiApp.instance.appState;
    public boolean isRetrying = false;

    /**
     * These flags are not assigned here. When both are false, the network check in
     * onActivityCreated is skipped; they also choose cancel or reject in cancelCall and the jid
     * source in getPeerJid.
     */
    public boolean isCaller;
    public boolean isCallee;

    public final HashSet callbackSet = new HashSet<>();
    /**
     * Reached from hangUp, from handleTerminate when the state is not NORMAL, and from onCallError
     * for self-initiated reasons.
     */
    public abstract void onCallFinished();
    /**
     * Posted by scheduleStateRecheck on the incoming path once the ringing call is adopted.
     */
    public abstract void onCallReady();
    /**
     * Posted to the main handler after onCallEstablished has logged and sent the RTC connect.
     */
    public abstract void onCallStarted();
    /**
     * Cleared when onActivityCreated sets up a call and set by hangUp.
     */
    public final AtomicBoolean terminated = new AtomicBoolean(false); // 是否手动挂断

    /**
     * Main-looper handler created in onActivityCreated; every callback that posts work depends on
     * that having run first.
     */
    public Handler handler;

    /**
     * Base for connect_time in the connect-success event, which is now minus this value in
     * milliseconds.
     */
    public long callStartTime;
    public long callEstablishedTime;
    /**
     * Passed to LiveUtils.getElapsedSeconds for real_connecting_time in both the success and the
     * end events.
     */
    public long connectStartTime;
    public boolean stateFlag;

    /**
     * Reported as "source" in the connect-success and end-of-call events.
     */
    public String matchSource = "match";
    public final AtomicBoolean released = new AtomicBoolean(false);
    public String stage = "initialize";
    public static final int NO_FLAGS = 0;

    /**
     * Null unless WebRTC log collection was enabled in the session main info when the fragment was
     * constructed; every logging step checks for null first.
     */
    public final WebrtcFileLogger webrtcLogger;

    public BaseCallFragment2() {
        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
        this.webrtcLogger = mainInfo != null && mainInfo.webrtcLogCollectionProperty != null && mainInfo.webrtcLogCollectionProperty.enabled ? new WebrtcFileLogger() : null;
    }

    /**
     * Returns without changes for a null or empty jid. A profile passed as the "EXTRA_USER"
     * argument is used directly, without checking it against the jid; otherwise the user is loaded
     * asynchronously, and onUserLoaded runs only when the load succeeds. getArguments() must be
     * non-null on both paths.
     */
    public final void loadUserProfile(String contactJid) {
        if (TextUtils.isEmpty(contactJid)) {
            return;
        }
        this.contactJid = contactJid;
        userProfile = (UserProfile) this.getArguments().getParcelable("EXTRA_USER");
        if (userProfile != null) {
            onUserLoaded(userProfile);
        } else {
            // The jid is fed through UserLoader, and the subscription is bound to the DESTROY
            // event so results arriving after destruction are not delivered.
            Observable observable = Observable.just(contactJid);
            RequestHelper.subscribe(new ObservableSubscriber<>(observable, new UserLoader()),
                    RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY),
                    new Consumer() {
                        @Override
                        public void accept(Object user) throws Exception {
                            userProfile = UserProfile.fromUser((User) user);
                            onUserLoaded(userProfile);
                        }
                    },
                    new Consumer() {
                        @Override
                        public void accept(Object error) throws Exception {
                            // Failures go to onLoadError, which does nothing unless a subclass
                            // overrides it.
                            onLoadError((Throwable) error);
                        }
                    });
        }
    }

    public abstract void onUserLoaded(UserProfile userProfile);
    public void onLoadError(Throwable error) {
    }

    /**
     * Collects end-of-call fields from cancelCall, onCallTerminate, onCallError and
     * releaseResources. ConcurrentHashMap rejects null keys and values, so every value put here
     * must be non-null.
     */
    public final ConcurrentHashMap eventParams = new ConcurrentHashMap<>();
    public final long[] timestamps = new long[2];

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handler = new Handler(Looper.getMainLooper(), this);
        // Precedence makes this (neither caller nor callee) OR network available. For example,
        // isCaller true with no network gives false, so a toast is shown and the activity
        // finishes.
        if (!isCaller && !isCallee || DimensionUtils.isNetworkAvailable(getActivity())) {
            VideoCallManager manager = VideoCallManager.INSTANCE;
            manager.loggable = webrtcLogger;
            // Registration is guarded by the manager's lock, and onDestroy removes the listener
            // under the same lock.
            synchronized (manager.lock) {
                manager.listeners.add(this);
            }
            manager.initCamera();
            terminated.set(false);
            // Any state other than CALL or RING leaves the fragment registered with the camera
            // open, but with no call.
            if (callState.getValue() == CallState.CALL) {
                String matchFailReason = this.getArguments().getString("EXTRA_ACCOUNT");
                String contactJid = this.getArguments().getString("EXTRA_CONTACT");
                String sourceType = this.getArguments().getString("source_type");
                // Both the "EXTRA_ACCOUNT" and "EXTRA_CONTACT" arguments must be non-empty;
                // otherwise the activity is finished without creating a call.
                if (!TextUtils.isEmpty(matchFailReason) && !TextUtils.isEmpty(contactJid)) {
                    loadUserProfile(contactJid);
                    call = new Call(matchFailReason, contactJid, Call.CallType.P2P, Call.CallStreams.VIDEO, getRoot(), sourceType);
                    // These transmit params travel with the call; enable_call_back reflects
                    // isCallbackEnabled at this moment.
                    call.putTransmitParam("enable_call_back", String.valueOf(isCallbackEnabled()));
                    call.putTransmitParam("resource_name", AppSettings.current.resourceName);
                    call.setCallListener(this);
                    call.setCallRole(Call.CallRole.CALLER);
                    // Swap is true only when this fragment is a CallFragment subclass.
                    call.setSwap(this instanceof CallFragment);
                    // Cleared in releaseResources together with the call listener.
                    call.setOnSidChangeListener(new SidChangeListener(this));
                    WebrtcFileLogger logger = webrtcLogger;
                    if (logger != null) {
                        Call currentCall = call;
                        // Main info is read again here, so collection starts only if the property
                        // is still present and enabled now, not just at construction.
                        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
                        if (mainInfo != null) {
                            VCProto$WebrtcLogCollectionProperty property = mainInfo.webrtcLogCollectionProperty;
                            logger.collectionProperty = property;
                            if (property != null && property.enabled) {
                                logger.enabled = true;
                                // Each session gets its own directory,
                                // LiveLogger/webrtc_log_<millis>, under the external cache,
                                // holding the webrtc_log_0 log file and the webrtc_stats_report
                                // stats file.
                                String rootPath = MiApp.instance.getExternalCacheDir() + "/LiveLogger";
                                File rootDir = new File(rootPath);
                                String sessionPath = rootPath + "/webrtc_log_" + System.currentTimeMillis();
                                logger.logDir = new File(sessionPath);
                                logger.logFile = new File(sessionPath + "/webrtc_log_0");
                                logger.statsFile = new File(sessionPath + "/webrtc_stats_report");
                                // mkdirs reports failure by returning false, and only
                                // createNewFile can throw; that exception is printed and setup
                                // continues.
                                try {
                                    rootDir.mkdirs();
                                    logger.logDir.mkdirs();
                                    logger.logFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Sid, caller, callee and time are saved as JSON in the logger's
                                // preferences, keyed by the session directory's absolute path.
                                if (currentCall != null && logger.logDir != null) {
                                    JSONObject callInfo = new JSONObject();
                                    try {
                                        callInfo.put("sid", currentCall.getSid());
                                        callInfo.put("caller", currentCall.getCaller());
                                        callInfo.put("callee", currentCall.getCallee());
                                        callInfo.put("time", System.currentTimeMillis());
                                        WebrtcFileLogger.getPreferences().edit().putString(logger.logDir.getAbsolutePath(), callInfo.toString()).apply();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The log handler gets its own HandlerThread. Its first message,
                                // 17, is posted with a one-second delay.
                                HandlerThread thread = new HandlerThread(WebrtcFileLogger.class.getSimpleName());
                                thread.start();
                                thread.getName();
                                thread.hashCode();
                                (logger.handler = new LogHandler(logger, thread.getLooper(), thread))
                                        .sendEmptyMessageDelayed(17, 1000L);
                            }
                        }
                    }

                    // The preview starts only after the call and logging are prepared.
                    VideoCallManager.INSTANCE.createPreview();
                } else {
                    getActivity().finish();
                }
            } else if (callState.getValue() == CallState.RING) {
                String Sid = getArguments().getString("callid");
                call = XMPPCallManager.shared().getCallById(Sid);
                if (call == null) {
                    getActivity().finish();
                } else {
                    call.getCallState();
                    if (call.isCallEnded()) {
                        // An already-ended call is routed through onCallError. For example, a
                        // CANCEL state gives "canceled", which is not a self-initiated reason, and
                        // the sid matches, so handleTerminate("canceled") is posted.
                        onCallError(Sid, call.getCallState() == Call.CallState.CANCEL ? "canceled" : "timeout", "", 0L);
                    } else {
                        call.setCallListener(this);
                        Objects.toString(call);
                        loadUserProfile(call.getCaller());
                        VideoCallManager.INSTANCE.createPreview();
                        // onCallReady is deferred to the main handler, and the state is rechecked
                        // before it runs.
                        scheduleStateRecheck();
                    }
                }
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.error_no_network_des), Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }


    /**
     * Returns null when the activity is not RootAware, including when the fragment is detached and
     * getActivity() returns null.
     */
    public final String getRoot() {
        FragmentActivity activity = getActivity();
        return activity instanceof RootAware ? ((RootAware) activity).getRoot() : null;
    }

    /**
     * A loaded profile wins. Without one, a callee uses the call's caller, a caller uses the
     * "EXTRA_CONTACT" argument, and anything else falls back to contactJid, which may still be
     * null.
     */
    public final String getPeerJid() {
        if (userProfile == null) {
            if (isCallee && call != null) {
                return call.getCaller();
            } else if (isCaller) {
                return getArguments().getString("EXTRA_CONTACT");
            } else {
                return contactJid;
            }
        } else {
            return userProfile.entityId;
        }
    }

    /**
     * 获取价格
     */
    public String getPrice() {
        return "";
    }

    @Override
    public final boolean handleMessage(Message msg) {
        return true;
    }

    @Override
    public final void onStreamAdded(String Sid) {
        Call call = XMPPCallManager.shared().getCallById(Sid);
        String caller = null;
        String callee = null;
        String callType = null;
        if (call != null) {
            caller = call.getCaller();
            callee = call.getCallee();
            callType = String.valueOf(call.getCallType());
        }
        String callSource = LiveUtils.getCallSource(call);
        EventParams eventParams = EventLogger.createParams();
        eventParams.put("call_sid", Sid);
        eventParams.put("caller_jid", caller);
        eventParams.put("callee_jid", callee);
        eventParams.put("call_type", callType);
        eventParams.put("current_time", DimensionUtils.formatTime(System.currentTimeMillis()));
        eventParams.put("call_source", callSource);
        EventLogger.sendEvent("event_stream_add", eventParams);
    }

    @Override
    public final void onPublishResult(String Sid, boolean result, String reason) {
        // Logs only for the current call and only while a call is in progress.
        if (callState.getValue() != CallState.NORMAL && call != null && TextUtils.equals(Sid, call.getSid())) {
            Call call = XMPPCallManager.shared().getCallById(Sid);
            String caller = null;
            String callee = null;
            String callType = null;
            if (call != null) {
                caller = call.getCaller();
                callee = call.getCallee();
                callType = String.valueOf(call.getCallType());
            }
            String callSource = LiveUtils.getCallSource(call);
            EventParams eventParams = EventLogger.createParams();
            eventParams.put("call_sid", Sid);
            eventParams.put("caller_jid", caller);
            eventParams.put("callee_jid", callee);
            eventParams.put("call_type", callType);
            eventParams.put("current_time", DimensionUtils.formatTime(System.currentTimeMillis()));
            eventParams.put("result", String.valueOf(result));
            eventParams.put("error_detail", reason);
            eventParams.put("call_source", callSource);
            EventLogger.sendEvent("event_publish_result", eventParams);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public final void onCallEstablished(String Sid, long userTime) {
        // For a stale sid, or when the app state is already NORMAL, the else branch sends an RTC
        // terminate for that sid, so the remote side does not stay connected.
        if (call != null && TextUtils.equals(Sid, call.getSid()) && callState.getValue() != CallState.NORMAL) {
            callEstablishedTime = System.currentTimeMillis();
            isRetrying = false;
            boolean hasSticker = !TextUtils.isEmpty(ConfigurationStore.getInstance().readString("selected_sticker_path"));
            boolean hasFilter = !TextUtils.isEmpty(ConfigurationStore.getInstance().readString("selected_filter_path"));
            // This local shadows the field with the manager's instance; on a miss, callType
            // becomes null while caller and callee become empty strings.
            Call call = XMPPCallManager.shared().getCallById(Sid);
            String callType = call == null ? null : String.valueOf(call.getCallType());
            String caller = call == null ? "" : call.getCaller();
            String callee = call == null ? "" : call.getCallee();
            // For example, a callStartTime 12,000 ms in the past reports connect_time "12000".
            long connectTime = System.currentTimeMillis() - callStartTime;
            String targetJid = this.getPeerJid();
            long realConnecting = LiveUtils.getElapsedSeconds(connectStartTime);
            String callSource = LiveUtils.getCallSource(call);
            PresenceStatus anchorStatus = this.anchorStatus;
            String root = getRoot();
            boolean isFriend = UIHelper.isFriend(getPeerJid());
            String matchSource = this.matchSource;
            String phoneSource = call == null ? "" : call.getPhoneSource();
            String price = getPrice();
            String callSourceType = getCallSourceType();

            EventParams eventParams = EventLogger.createParams();
            eventParams.put("call_sid", Sid);
            // Both target_jid and callee carry the peer jid, and caller carries the local jid,
            // whatever this side's role is.
            eventParams.put("target_jid", targetJid);
            eventParams.put("callee", targetJid);
            eventParams.put("caller", SessionManager.getSelfJid());
            eventParams.put("call_in_source", callSourceType);
            eventParams.put("is_goddess", String.valueOf(UIHelper.isAnchor(targetJid)));
            eventParams.put("call_type", callType);
            eventParams.put("current_time", DimensionUtils.formatTime(System.currentTimeMillis()));
            eventParams.put("connect_time", String.valueOf(connectTime));
            eventParams.put("has_sticker", String.valueOf(hasSticker));
            eventParams.put("has_filter", String.valueOf(hasFilter));
            eventParams.put("has_permission_camera",
                    String.valueOf(PermissionHelper.checkSelfPermission(MiApp.instance, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED));
            eventParams.put("has_permission_record",
                    String.valueOf(PermissionHelper.checkSelfPermission(MiApp.instance, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED));
            // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (API S) onward, so
            // the key is left out on older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                eventParams.put("has_permission_bluetooth", String.valueOf(PermissionHelper.checkSelfPermission(MiApp.instance, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED));
            }
            eventParams.put("blur_status", String.valueOf(ConfigurationStore.getInstance().readBoolean("blur_switcher")));
            eventParams.put("real_connecting_time", String.valueOf(realConnecting));
            eventParams.put("call_source", callSource);
            eventParams.put("anchor_status", anchorStatus == null ? "unknown" : String.valueOf(anchorStatus));
            eventParams.put("friend_state", isFriend ? "friend" : "noFriend");
            eventParams.put("root", root);
            eventParams.put("source", matchSource);
            eventParams.put("phone_source", phoneSource);
            eventParams.put("match_type", "");
            eventParams.put("price", price);
            eventParams.put("is_robot", String.valueOf(false));
            eventParams.put("is_alive", String.valueOf(false));
            eventParams.put("caller_jid", caller);
            eventParams.put("callee_jid", callee);
            if (UIHelper.isFriend(targetJid)) {
                String friendType = UIHelper.isAnchor(targetJid) ? "goddess" : "user";
                eventParams.put("friend_type", friendType);
            } else {
                eventParams.put("friend_type", "");
            }
            eventParams.put("face_distinguish", "off");
            eventParams.put("root", root);
            EventLogger.sendEvent("event_video_connect_success", eventParams);
            // The server is told the RTC link is up, using the field's sid.
            if (this.call != null) {
                XMPPCallManager.shared().sendRtcConnect(this.call.getSid());
            }
            // onCallStarted runs on the main thread after this callback returns.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onCallStarted();
                }
            });
            WebrtcFileLogger logger = webrtcLogger;
            if (logger != null) {
                try {
                    // Message 18 goes to the log thread only while collection is enabled; any
                    // failure is printed and ignored.
                    if (logger.enabled) {
                        Handler logHandler = logger.handler;
                        if (logHandler != null) {
                            logHandler.sendEmptyMessage(18);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            XMPPCallManager.shared().sendRtcTerminate(Sid);
        }
    }

    @Override
    public void onUpdateIce(String Sid) {
        if (call != null && TextUtils.equals(Sid, call.getSid())
                && callState.getValue() != CallState.NORMAL) {
            String caller = call.getCaller();
            String callee = call.getCallee();
            String callType = String.valueOf(call.getCallType());
            String callSource = LiveUtils.getCallSource(call);
            EventParams eventParams = EventLogger.createParams();
            eventParams.put("caller_jid", caller);
            eventParams.put("callee_jid", callee);
            eventParams.put("call_type", callType);
            eventParams.put("call_sid", Sid);
            eventParams.put("call_source", callSource);
            eventParams.put("current_time", DimensionUtils.formatTime(System.currentTimeMillis()));
            EventLogger.sendEvent("event_rtc_get_ice", eventParams);
            this.call = XMPPCallManager.shared().getCallById(Sid);
            if (this.call != null) {
                this.call.getCallRole();
            }
            VideoCallManager manager = VideoCallManager.INSTANCE;
            Call currentCall = this.call;
            CallManager rtcClient = manager.rtcClient;
            if (rtcClient != null && currentCall != null) {
                rtcClient.signaling = currentCall.getXmppChannel();
                // The global ICE server list is emptied before the current call's servers are
                // added, so servers from a previous call are not kept.
                WebRtcManager.instance.items.clear();
                for (Call.IceServer iceServer : currentCall.getIceServers()) {
                    PeerConnection.IceServer server = new PeerConnection.IceServer(iceServer.url, iceServer.user, iceServer.password);
                    WebRtcManager.instance.items.add(server);
                }

                currentCall.setRtcService(manager.rtcClient);
                CallManager client = manager.rtcClient;
                String currentUserEntityID = AuthManager.auth().getCurrentUserEntityID();
                SignalingClient channel = client.signaling;
                // The peer client is created only when a signaling channel and a logged-in user id
                // exist and no client is attached yet. Later ICE updates only refresh signaling
                // and servers.
                if (channel != null && currentUserEntityID != null && client.chatClient == null) {
                    PeerConnectionClient peerClient = new PeerConnectionClient(client.chatClientState, channel);
                    client.chatClient = peerClient;
                    // Factory initialization is queued on the peer client's executor before the
                    // connection start.
                    peerClient.executor.execute(new InitFactoryRunnable(peerClient, client.context));
                    PeerConnectionClient createdClient = client.chatClient;
                    createdClient.localSink = null;
                    createdClient.remoteSinks = client.pendingItems;
                    createdClient.executor.execute(new ConnectionStartRunnable(createdClient));
                    client.chatClient.listeners.add(client.peerObserver);
                    PeerConnectionClient connectingClient = client.chatClient;
                    // Signaling connects with the current user's id, and the ResponseCallback for
                    // this rtcClient is wrapped in a UserIdCallback.
                    ResponseCallback completion = new ResponseCallback(client);
                    SignalingClient signaling = connectingClient.signaling;
                    if (signaling != null) {
                        signaling.connect(currentUserEntityID, new UserIdCallback(connectingClient, completion));
                    }
                }
            }
        }
    }

    @Override
    public final void onFaceRecognition(String Sid, boolean isValid) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UIHelper.isValidActivity(getActivity())) {
            if (getActivity().getWindow() != null) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    /**
     * The state is checked both before posting and when the runnable runs, so onCallReady is
     * skipped if the call returned to NORMAL in between.
     */
    public final void scheduleStateRecheck() {
        if (UIHelper.isValidActivity(getActivity()) && callState.getValue() != CallState.NORMAL) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callState.getValue() != CallState.NORMAL) {
                        onCallReady();
                    }
                }
            });
        }
    }

    /**
     * The reason is unused here; the base only calls onCallFinished while a call is in progress,
     * and subclasses may override.
     */
    public void handleTerminate(String reason) {
        if (callState.getValue() != CallState.NORMAL) {
            onCallFinished();
        }
    }

    /**
     * A caller sends a cancel and a callee an "active" reject; with neither flag set, nothing is
     * sent. The recorded reasons match the self-initiated reasons that onCallTerminate and
     * onCallError treat specially.
     */
    public void cancelCall() {
        if (call == null) {
            return;
        }
        if (isCaller) {
            XMPPCallManager.shared().sendCallCancel(call.getSid());
            eventParams.put("error_reason", "self_cancel");
        } else if (isCallee){
            XMPPCallManager.shared().sendCallReject(call.getSid(), "active");
            eventParams.put("error_reason", "self_reject");
        }
    }

    /**
     * 正常挂断电话
     */
    public final void hangUp() {
        // The sid is read and the terminate sent before releaseResources sets call to null; this
        // order matters because the sid is gone afterwards.
        terminated.set(true);
        if (this.call != null) {
            String Sid = this.call.getSid();
            XMPPCallManager.shared().sendRtcTerminate(Sid);
        }
        releaseResources();
        onCallFinished();
    }

    /**
     * Closes and detaches the shared rtcClient, removes and releases the preview renderer, stops
     * log collection, then detaches this fragment from the call and records its final state. A
     * second call finds the client, renderer and call already null and skips those steps.
     */
    public final void releaseResources() {
        VideoCallManager manager = VideoCallManager.INSTANCE;
        CallManager rtcClient = manager.rtcClient;
        if (rtcClient != null) {
            rtcClient.closeChat();
            manager.rtcClient.listener = null;
            manager.rtcClient = null;
        }
        View remoteView = manager.previewRenderer;
        if (remoteView != null) {
            if (remoteView.getParent() != null) {
                ((ViewGroup) manager.previewRenderer.getParent()).removeView(manager.previewRenderer);
            }
            // The renderer is captured in a local before the field is cleared, so the deferred
            // release still has it.
            SurfaceViewRenderer remoteRenderer = manager.previewRenderer;
            // the renderer is released off the main thread
            RequestHelper.subscribe(new FileEmitterProvider<>(() -> remoteRenderer.release()));
            manager.previewRenderer = null;
        }
        WebrtcFileLogger logger = webrtcLogger;
        if (logger != null) {
            // Collection is disabled first. If a log thread was started, message 19 carries the
            // session directory path and the handler reference is dropped, so no further messages
            // are sent.
            logger.enabled = false;
            try {
                if (logger.handler != null) {
                    Message message = Message.obtain();
                    message.what = 19;
                    message.obj = logger.logDir.getAbsolutePath();
                    logger.handler.sendMessage(message);
                    logger.handler = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (call != null) {
            // Listeners are removed before the snapshot so no more callbacks reach this fragment
            // for this call.
            call.setCallListener(null);
            call.setOnSidChangeListener(null);
            if (call != null) {
                // The final sid, states, duration and parties go into eventParams before the call
                // reference is cleared.
                ConcurrentHashMap eventMap = this.eventParams;
                eventMap.put("call_sid", this.call.getSid());
                eventMap.put("new_state", this.call.getCallState().name());
                eventMap.put("old_state", this.call.getOldState().name());
                eventMap.put("duration", String.valueOf(this.call.getCallTime()));
                eventMap.put("caller", this.call.getCaller());
                eventMap.put("callee", this.call.getCallee());
            }
            this.call = null;
        }
    }

    public final void sendBlurState(boolean isBlur) {
        // The blur state is sent only while the call has not ended.
        if (call != null && !call.isCallEnded()) {
            XMPPCallManager.shared().sendBlur(call.getSid(), isBlur);
        }
    }

    public boolean isCallbackEnabled() {
        // Returns false when no main info is available; the result is sent as the enable_call_back
        // transmit param.
        VCProto$MainInfoResponse info = SessionManager.getInstance().getMainInfo();
        return info != null && info.callbackEnabled;
    }

    /**
     * Reported as call_in_source in the connect-success event; subclasses override the default
     * "other".
     */
    public String getCallSourceType() {
        return "other";
    }

    @Override
    public final void onCallStateChange(String Sid, Call.CallState oldState, Call.CallState newState) {
        String oldJson = oldState.toString();
        String newJson = newState.toString();
        String callSource = LiveUtils.getCallSource(this.call);
        EventParams eventParams = EventLogger.createParams();
        eventParams.put("call_sid", Sid);
        eventParams.put("current_time", DimensionUtils.formatTime(System.currentTimeMillis()));
        eventParams.put("old_state", oldJson);
        eventParams.put("new_state", newJson);
        eventParams.put("call_source", callSource);
        EventLogger.sendEvent("event_call_state_change", eventParams);

    }

    @Override
    public final void onCallToPublish(String Sid) {
        // Mirroring is updated on the main thread, then the local stream is published on the
        // existing peer client. Nothing happens without an rtcClient and a peer client.
        if (callState.getValue() != CallState.NORMAL && this.call != null && TextUtils.equals(Sid, this.call.getSid())) {
            this.handler.post(new MirrorUpdater());
            CallManager rtcClient = VideoCallManager.INSTANCE.rtcClient;
            if (rtcClient != null) {
                PeerConnectionClient peerClient = rtcClient.chatClient;
                if (peerClient != null) {
                    CompletionCallback callback = new CompletionCallback(rtcClient);
                    WebRtcManager webRtcManager = WebRtcManager.instance;
                    // The local stream is created once and shared through WebRtcManager. Its label
                    // is "Local" plus a random int, which may be negative. If creation fails,
                    // localStream stays null and no stream is added.
                    if (webRtcManager.localStream == null) {
                        try {
                            String label = "Local" + new Random().nextInt();
                            (webRtcManager.localStream = webRtcManager.factory.createLocalMediaStream(label)).addTrack(webRtcManager.localVideoTrack);
                            webRtcManager.localStream.addTrack(webRtcManager.localAudioTrack);
                        } catch (Exception e) {}
                    }
                    MediaStream localStream = webRtcManager.localStream;
                    peerClient.localStream = localStream;
                    if (localStream != null) {
                        peerClient.peerConnection.addStream(localStream);
                    }
                    VideoTrack videoTrack = WebRtcManager.instance.localVideoTrack;
                    try {
                        // The peer is told the published stream is a camera stream; the id is the
                        // video track's toString, or empty when there is no track.
                        JSONObject streamInfo = new JSONObject();
                        streamInfo.put("streamId", videoTrack != null ? videoTrack.toString() : "");
                        streamInfo.put("type", "camera");
                        streamInfo.put("attributes", JSONObject.NULL);
                        JSONObject message = new JSONObject();
                        message.put("type", "stream-type");
                        message.put("data", streamInfo);
                        peerClient.signaling.sendMessage(message.toString(), peerClient.remoteId, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // CompletionCallback is queued on the peer client's executor after addStream
                    // and the signaling message.
                    peerClient.executor.execute(new CallbackRunnable(callback));
                }
            }
        }
    }

    @Override
    public void onCallTerminate(String Sid, long remoteTime, String reason, String detail, long userTime) {
        ConcurrentHashMap eventParams = this.eventParams;
        eventParams.put("error_reason", reason);
        eventParams.put("error_detail", detail);
        Call call = XMPPCallManager.shared().getCallById(Sid);
        String caller = call == null ? null : call.getCaller();
        String callee = call == null ? null : call.getCallee();
        String callType = call == null ? null : String.valueOf(call.getCallType());
        long realConnecting = LiveUtils.getElapsedSeconds(this.connectStartTime);
        String callSource = LiveUtils.getCallSource(call);
        long VipChatTime = LiveUtils.getElapsedSeconds(0L);
        String targetJid = this.getPeerJid();
        Call ownCall = this.call;
        String phoneSource = ownCall == null ? "" : ownCall.getPhoneSource();
        String price = getPrice();
        long[] timestamps = this.timestamps;
        long firstTimestamp = timestamps[0];
        long secondTimestamp = timestamps[1];
        String root = getRoot();
        String source = this.matchSource;
        EventParams e = EventLogger.createParams();
        e.put("call_sid", Sid);
        e.put("price", price);
        e.put("caller", caller);
        e.put("callee", callee);
        e.put("call_type", callType);
        e.put("current_time", DimensionUtils.formatTime(System.currentTimeMillis()));
        // chat_time is taken from remoteTime, and connect_time from userTime.
        e.put("chat_time", String.valueOf(remoteTime));
        e.put("error_reason", reason);
        e.put("error_detail", detail);
        e.put("connect_time", String.valueOf(userTime));
        e.put("real_connecting_time", String.valueOf(realConnecting));
        e.put("call_source", callSource);
        e.put("target_jid", targetJid);
        e.put("phone_source", phoneSource);
        e.put("is_robot", String.valueOf(false));
        e.put("is_goddess", String.valueOf(UIHelper.isAnchor(targetJid)));
        String isFriend = UIHelper.isFriend(targetJid) ? "friend" : "noFriend";
        e.put("friend_state", isFriend);
        if (UIHelper.isFriend(targetJid)) {
            isFriend = UIHelper.isAnchor(targetJid) ? "goddess" : "user";
            e.put("friend_type", isFriend);
        } else {
            e.put("friend_type", "");
        }

        e.put("vip_chat_mode", String.valueOf(false));
        e.put("vip_chat_time", String.valueOf(VipChatTime));
        e.put("root", root);
        e.put("source", source);
        EventLogger.sendEvent("event_end_video", e);
        // These reasons stop here because cancelCall and hangUp already handle local teardown.
        if (reason != null && (reason.equals("send_terminate") || reason.equals("self_reject") || reason.equals("self_cancel"))) {
            return;
        }

        Call currentCall = this.call;
        if (currentCall != null && TextUtils.equals(currentCall.getSid(), Sid)) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    handleTerminate(reason);
                    releaseResources();
                }
            });
        }

    }

    @Override
    public void onCallError(String Sid, String reason, String detail, long ReconnectTime) {
        if (this.call != null) {
            this.call.getSid();
        }

        ConcurrentHashMap eventParams = this.eventParams;
        eventParams.put("error_reason", reason);
        eventParams.put("error_detail", detail);
        // Self-initiated reasons post onCallFinished for any sid. Other reasons post
        // handleTerminate only for the current call; unlike onCallTerminate, this path does not
        // call releaseResources.
        if (reason != null && (reason.equals("send_terminate") || reason.equals("self_reject") || reason.equals("self_cancel"))) {
            this.handler.post(new Runnable() {
                                  @Override
                                  public void run() {
                                      onCallFinished();
                                  }
                              });
        } else {
            if (this.call != null && TextUtils.equals(Sid, this.call.getSid())) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleTerminate(reason);
                    }
                });
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister dialing listener
        VideoCallManager manager = VideoCallManager.INSTANCE;
        manager.loggable = null;
        synchronized (manager.lock) {
            manager.listeners.remove(this);
        }
        try {
            if (call != null && !call.isCallEnded()) {
                call.setCallState(Call.CallState.OVER);
                if (call.getOldState() == Call.CallState.CALLING) {
                    XMPPCallManager.shared().sendRtcFail(call.getSid());
                } else {
                    if (call.getCallRole() == Call.CallRole.CALLER) {
                        XMPPCallManager.shared().sendCallCancel(call.getSid());
                    } else {
                        XMPPCallManager.shared().sendCallReject(call.getSid(), "passive");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
