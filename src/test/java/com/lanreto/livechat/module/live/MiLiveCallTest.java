/*
 * Drives the live call screen end to end under Robolectric. Hub IQs reach the app in two ways:
 * some tests hand them straight to BaseRtcIQRequestHandler on the test thread, and the rest go
 * over a real XMPP connection to ApiStandInServer, where Bob plays the second user. The helpers
 * are used in a fixed order: logIn signs the app in, call opens MiLiveActivity toward a callee,
 * Bob.next waits for the hub's next IQ and adopts its sid, and Bob.send and Bob.connect answer it
 * with the app's own peer connection classes. Every networked test ends in finally by
 * disconnecting Bob, logging the app out and stopping the server.
 */
package com.lanreto.livechat.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import co.weldania.xmpp.webrtc.iq.BaseRtcIQRequestHandler;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.IRtcMessageListener;
import co.weldania.xmpp.webrtc.xmpp.RtcTrsMsg;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.chat.MiMessageChatActivity;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.module.chat.content.user.ChatUnlockTest;
import com.lanreto.livechat.module.live.view.EmojisView;
import com.google.android.material.tabs.TabLayout;
import android.widget.TextView;

import account.AccountHelper;
import account.SessionManager;
import account.UnitPriceManager;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStorePurchaseTest;
import com.lanreto.livechat.module.billing.ui.coinstore.LiveRechargeDialogFragment;
import app.videocall.RingCallFragment;
import app.videocall.VideoCallFragment;
import co.weldania.xmpp.XMPPManager;
import standin.ApiStandInServer;
import standin.PlayBillingStandIn;
import co.weldania.xmpp.iq.MatchExIQ;
import co.weldania.xmpp.iq.MatchIQ;
import events.ConnectionState;
import events.ConnectionStateEvent;
import io.reactivex.disposables.Disposable;
import settings.AppSettings;
import auth.AuthManager;
import app.call.CallManager;
import app.live.util.CallState;
import app.signal.SignalCallback;
import app.signal.SignalingClient;
import com.lanreto.apprtc.ConnectionStartRunnable;
import com.lanreto.apprtc.InitFactoryRunnable;
import com.lanreto.apprtc.PeerConnectionClient;
import java.net.InetAddress;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.shadows.ShadowDialog;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;

import org.jivesoftware.smack.packet.IQ;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import ac.ByteCipher;
import app.databinding.FaceVideoBinding;
import app.databinding.MainPagerBinding;
import app.zenbevan.CallFragment;
import app.zenbevan.ZenbeVanFragment;
import com.google.protobuf.nano.MessageNano;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$DeviceInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginRequest;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserClickLikeRequest;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserClickLikeResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;
import com.lanreto.livechat.module.faceu.FaceItemView;
import com.lanreto.livechat.module.home.HomeActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import org.robolectric.shadows.ShadowChoreographer;
import testing.SignIn;

/** Calls as the hub's vhub IQs and the live screen's own views drive them. */
@RunWith(RobolectricTestRunner.class)
public class MiLiveCallTest {

    /**
     * Runs before every test and registers camera id 0 as front-facing, so the call screens that
     * open the front camera find one.
     */
    @Before
    public void giveTheDeviceAFrontCamera() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
    }

    /** The hub's IQ, handed to the handler that XMPPManager registers on the connection. */
    static void fromHub(String action, String sid, String jid) {
        // The info is typed set, as the hub's requests are. handleIQRequest runs on the test
        // thread with no connection involved, and idling the main looper afterwards runs whatever
        // the handling queued there before the caller asserts.
        BaseRtcInfo info = new BaseRtcInfo(action, sid);
        info.setmRtcJid(jid);
        info.setType(IQ.Type.set);
        new BaseRtcIQRequestHandler().handleIQRequest(info);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The call rings: MiApp's call-in receiver opens the live screen with the ring fragment. */
    private static MiLiveActivity ring(String sid) {
        // A SessionInitiate from caller@localhost starts MiLiveActivity. The intent carries the
        // sid as the callid extra, and building the activity from that same intent ties its ring
        // fragment to this sid.
        fromHub("SessionInitiate", sid, "caller@localhost");
        Intent started = shadowOf((MiApp) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(MiLiveActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(sid, started.getStringExtra("callid"));
        MiLiveActivity activity = Robolectric.buildActivity(MiLiveActivity.class, started).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RingCallFragment);
        return activity;
    }

    @Test
    public void incomingCallRingsIsAcceptedAndEndsWhenThePeerHangsUp() {
        // Each test uses its own sid so that getCallById on the shared XMPPCallManager finds this
        // test's call and not an earlier one. The steps are RINGING after the invite, CONNECTING
        // after the answer click, an XMPP channel after PeerAnswered, and finally OVER with the
        // screen finishing.
        MiLiveActivity activity = ring("sid-accept");
        Call call = XMPPCallManager.shared().getCallById("sid-accept");
        assertEquals(Call.CallState.RINGING, call.getCallState());

        activity.findViewById(R.id.view_answer).performClick();
        assertEquals(Call.CallState.CONNECTING, call.getCallState());
        fromHub("PeerAnswered", "sid-accept", "caller@localhost");
        assertNotNull(call.getXmppChannel());

        fromHub("SessionTerminate", "sid-accept", "caller@localhost");
        assertEquals(Call.CallState.OVER, call.getCallState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rejectedCallEndsTheRingScreen() {
        MiLiveActivity activity = ring("sid-reject");
        // Hanging up while the call rings counts as a rejection, so the expected state is REJECT
        // rather than OVER.
        activity.findViewById(R.id.view_hangup).performClick();
        // A click does not idle the looper on its own, unlike fromHub, so its queued effects are
        // run here before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Call.CallState.REJECT, XMPPCallManager.shared().getCallById("sid-reject").getCallState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCallersCancelEndsTheRingScreen() {
        MiLiveActivity activity = ring("sid-cancel");
        // What the hub sends the callee when the caller gives up (Transmit chatCancel).
        BaseRtcInfo cancel = new BaseRtcInfo("Transmit", "sid-cancel");
        // Transmit carries a sub-action. chatCancel is the one that moves a ringing call to CANCEL
        // and closes the ring screen.
        cancel.setTransmitAction("chatCancel");
        new BaseRtcIQRequestHandler().handleIQRequest(cancel);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Call.CallState.CANCEL, XMPPCallManager.shared().getCallById("sid-cancel").getCallState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signallingMessagesReachTheCallInThePeersOrder() {
        // A thread-safe list, because per the comment below the listener may be called from
        // threads other than the test's.
        List<String> received = new CopyOnWriteArrayList<>();
        IRtcMessageListener listener = (jid, body, no, sid) -> received.add(body);
        XMPPCallManager.shared().addRtcMessageListener(listener);
        String[] sent = {"accepted", "offer", "candidate"};
        // The hub's IQs are handled on several threads: the offer may be handled first.
        for (int no : new int[] {1, 2, 0}) {
            // Messages are handed over numbered 1, 2, 0, so offer and candidate come before
            // accepted. The assertion expects accepted, offer, candidate. It can only pass if the
            // manager delivers by message number, holding back 1 and 2 until 0 arrives.
            RtcTrsMsg msg = new RtcTrsMsg("caller@localhost", "sid-order", sent[no]);
            msg.setmMsgNo(no);
            XMPPCallManager.shared().handleRtcMsgWithNo(msg);
        }
        // The listener is removed before asserting, so it stays on the shared manager for no
        // longer than this test.
        XMPPCallManager.shared().removeRtcMessageListener(listener);
        assertEquals(java.util.Arrays.asList(sent), received);
    }

    @Test
    public void secondCallDuringACallIsTurnedDownWithoutRinging() {
        // While sid-busy is active, a second invite starts no activity, and its call is recorded
        // as REJECT. The closing sendRtcTerminate ends sid-busy so no call is left active
        // afterwards.
        ring("sid-busy");
        fromHub("SessionInitiate", "sid-other", "other@localhost");
        assertNull(shadowOf((MiApp) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertEquals(Call.CallState.REJECT, XMPPCallManager.shared().getCallById("sid-other").getCallState());
        XMPPCallManager.shared().sendRtcTerminate("sid-busy");
    }

    /** The app logs in as a visitor at the stand-in servers and may use the camera and microphone. */
    private static ApiStandInServer logIn() throws Exception {
        // Starts a new server for each caller, which that caller must stop.
        ApiStandInServer server = ApiStandInServer.start();
        logIn(server);
        return server;
    }

    /** The same at the given servers; the login screen. */
    static MiLoginActivity logIn(ApiStandInServer server) throws Exception {
        // The login screen opens Home once the login and the XMPP login are done.
        MiLoginActivity login = SignIn.onLoginScreen(server);
        // Granting both permissions lets the calling screen send its invite, since it waits for
        // them. Clearing the started activities drops the Home launch, so the next
        // getNextStartedActivity sees only what the test itself triggers.
        MiApp app = (MiApp) ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        shadowOf(app).clearNextStartedActivities();
        return login;
    }

    /** Calls the user as DetailFragment's call button does (ClickDispatcher); the calling screen. */
    static VideoCallFragment call(String callee) {
        MiApp app = (MiApp) ApplicationProvider.getApplicationContext();
        // The arguments mirror the detail screen's call button. The activity is built from the
        // intent that start recorded, and the looper idle attaches the calling fragment before
        // fragment_container is read.
        MiLiveActivity.start(app, callee, null, "detail", "root");
        Intent started = shadowOf(app).getNextStartedActivity();
        MiLiveActivity activity = Robolectric.buildActivity(MiLiveActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (VideoCallFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Polls the condition for up to 20 s of wall time, idling the main looper between 20 ms sleeps
     * so that results from network threads get handled. Unlike step, it never moves the looper's
     * clock, so delayed posts only run once their time has really come. A condition that never
     * holds fails with timed out.
     */
    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Bob, a second user: a plain XMPP client that takes the hub's IQs and answers a call with the
     * app's own peer connection classes (PeerConnectionClient, CallManager's peer observer).
     */
    static final class Bob implements SignalingClient {
        /**
         * Bob's own client session, which the constructor logs in.
         */
        final XMPPTCPConnection connection;
        /**
         * Every vhub IQ except WebRTCContent, in arrival order. next takes from here.
         */
        final BlockingQueue<BaseRtcInfo> fromHub = new LinkedBlockingQueue<>();
        /**
         * Results from the match service, polled by the match test.
         */
        final BlockingQueue<MatchIQ> matches = new LinkedBlockingQueue<>();
        /**
         * Filled through addObserver. These receive the app's WebRTCContent messages for
         * connectedSid.
         */
        final List<SignalingObserver> observers = new CopyOnWriteArrayList<>();
        /**
         * Numbers Bob's outgoing signalling messages. connect resets it to 0 for each call, so the
         * app sees 0, 1, 2 and so on per call.
         */
        final AtomicInteger sentNo = new AtomicInteger();
        /** The app's signals for a call whose peer connection Bob has not set up yet. */
        final List<BaseRtcInfo> early = new java.util.ArrayList<>();
        /**
         * Created anew by connect for each call.
         */
        PeerConnectionClient peer;
        /**
         * The call Bob currently speaks for. Both next and call set it, and send stamps it on
         * every IQ.
         */
        String sid;
        /**
         * The only sid whose content goes straight to observers. Content for any other sid is
         * buffered in early.
         */
        String connectedSid;

        Bob(ApiStandInServer server) throws Exception {
            // Defaults to the user bob with the password bob-secret.
            this(server, "bob");
        }

        Bob(ApiStandInServer server, String name) throws Exception {
            this(server, name, "bob-secret");
        }

        /** Bob as the given user (registered here, unless the stand-in's login made him: then refused as taken). */
        Bob(ApiStandInServer server, String name, String password) throws Exception {
            // The account must exist before login. Per the javadoc, a name the server's login
            // already created is refused as taken, and the existing password still logs in.
            server.xmpp.register(name, password);
            // A plain TCP connection to loopback on the server's c2s port, with TLS disabled. The
            // domain localhost matches the jids the tests use, such as bob@localhost, and the hub
            // at video.localhost.
            connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                    .setUsernameAndPassword(name, password).setXmppDomain("localhost").setResource("chat")
                    .setHostAddress(InetAddress.getLoopbackAddress()).setPort(server.xmpp.c2sPort)
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
            // Takes only vhub set IQs in the vshow:vhub namespace. Sync mode makes Smack hand
            // these over one at a time. connect still runs on another thread, which is why early
            // is locked.
            connection.registerIQRequestHandler(new AbstractIqRequestHandler("vhub", "vshow:vhub", IQ.Type.set, IQRequestHandler.Mode.sync) {
                @Override
                public IQ handleIQRequest(IQ iq) {
                    BaseRtcInfo info = (BaseRtcInfo) iq;
                    // WebRTCContent is the app's signalling for Bob's peer connection, so it never
                    // reaches fromHub and next never sees it.
                    if ("WebRTCContent".equals(info.getAction())) {
                        synchronized (early) {
                            // The app may signal before Bob's peer connection for that call is set up (connect): it waits.
                            if (info.getSid().equals(connectedSid)) {
                                for (SignalingObserver observer : observers) observer.onMessage(info.getmRtcJid(), info.getmRtcMsg());
                            } else {
                                // Held until connect sets connectedSid for this sid, so messages
                                // that arrive before Bob's peer exists are not lost.
                                early.add(info);
                            }
                        }
                    } else {
                        fromHub.add(info);
                    }
                    // Every handled request is answered with an empty result.
                    return IQ.createResultIQ(iq);
                }
            });
            // Pairing notices from the match service arrive as query set IQs in vshow:veegomatch.
            connection.registerIQRequestHandler(new AbstractIqRequestHandler("query", "vshow:veegomatch", IQ.Type.set, IQRequestHandler.Mode.sync) {
                @Override
                public IQ handleIQRequest(IQ iq) {
                    matches.add((MatchIQ) iq);
                    return IQ.createResultIQ(iq);
                }
            });
            // Connects, then logs in. A refusal from the server throws and fails the test that
            // made this Bob.
            connection.connect().login();
        }

        /**
         * Waits up to 20 s, idling the main looper between 20 ms polls so the app's side keeps
         * working. Only the first queued IQ is checked: any other action fails the test rather
         * than being skipped. The IQ's sid becomes Bob's, so a later send("SessionAccept", null)
         * answers exactly the invite that next returned.
         */
        BaseRtcInfo next(String action) throws InterruptedException {
            long end = System.currentTimeMillis() + 20000;
            BaseRtcInfo info = null;
            while (info == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                info = fromHub.poll(20, TimeUnit.MILLISECONDS);
            }
            assertNotNull("no " + action, info);
            assertEquals(action, info.getAction());
            sid = info.getSid();
            return info;
        }

        /** Sends the hub a vhub IQ about Bob's call (a signalling message when content is given). */
        void send(String action, String content) throws Exception {
            // Addressed to the hub at video.localhost. Only content messages take a number: after
            // connect the first is 0. Control actions such as SessionAccept or SessionTerminate
            // carry none and leave the counter unchanged.
            BaseRtcInfo info = new BaseRtcInfo(action, sid);
            info.setTo(JidCreate.from("video.localhost"));
            if (content != null) {
                info.setmRtcMsgNo(sentNo.getAndIncrement());
                info.setmRtcMsg(content);
            }
            connection.sendStanza(info);
        }

        /** Calls the app's user, as the app's own XMPPCallManager.sendCallInvite does. */
        void call(String jid) throws Exception {
            // A fresh random sid for every call, so it never matches an earlier call in the app's
            // shared manager. mRtcJid names the callee, as it names the caller in the IQs the hub
            // sends.
            sid = UUID.randomUUID().toString();
            BaseRtcInfo invite = new BaseRtcInfo("SessionInitiate", sid);
            invite.setmRtcJid(jid);
            invite.setTo(JidCreate.from("video.localhost"));
            connection.sendStanza(invite);
        }

        /**
         * Once the hub answered the call, sets up a peer connection of the app's classes that sends a
         * microphone stream; CallManager's peer observer accepts an invitation, and a caller invites.
         */
        void connect(boolean invite) throws Exception {
            // The hub's PeerAnswered must be the next IQ, showing that both sides accepted. Any
            // other IQ fails here before any peer connection is set up.
            next("PeerAnswered");
            // Clearing observers keeps the previous call's peer connection from getting this
            // call's messages. Resetting the counter makes this call's numbering start at 0 again.
            observers.clear();
            sentNo.set(0);
            peer = new PeerConnectionClient(new PeerConnectionClient.SessionConfig(new PeerConnectionClient.Options()), this);
            // This CallManager exists only for its peer observer and sendInvitation. Setting
            // chatClient to Bob's peer makes the invitation go out through that peer.
            CallManager calls = new CallManager((MiApp) ApplicationProvider.getApplicationContext(), null);
            calls.chatClient = peer;
            peer.listeners.add(calls.peerObserver);
            // The factory is created first, then the connection is started, then the local audio
            // stream is added. The last step uses peer.factory and peer.peerConnection, which the
            // first two set up.
            peer.executor.execute(new InitFactoryRunnable(peer, ApplicationProvider.getApplicationContext()));
            peer.executor.execute(new ConnectionStartRunnable(peer));
            peer.executor.execute(() -> {
                MediaStream stream = peer.factory.createLocalMediaStream("bob");
                stream.addTrack(peer.factory.createAudioTrack("bob-audio", peer.factory.createAudioSource(new MediaConstraints())));
                peer.peerConnection.addStream(stream);
                if (invite) {
                    // The invitation names the app's signed-in user as the peer being invited.
                    calls.sendInvitation(AuthManager.currentUser().getEntityID());
                }
            });
            // The same lock the IQ handler takes. Setting connectedSid and replaying the buffer
            // happen as one step, so a message for this sid goes either to the buffer and then the
            // replay, or straight to observers, never to both. Buffered messages for other sids
            // are dropped with the buffer.
            synchronized (early) {
                connectedSid = sid;
                for (BaseRtcInfo info : early) {
                    if (sid.equals(info.getSid())) {
                        for (SignalingObserver observer : observers) observer.onMessage(info.getmRtcJid(), info.getmRtcMsg());
                    }
                }
                early.clear();
            }
        }

        @Override
        public void addObserver(SignalingObserver observer) {
            // Observers are the receivers that the handler and the replay in connect feed.
            observers.add(observer);
        }

        /**
         * Bob's connection is already made by the constructor, so signalling connect and
         * disconnect do nothing.
         */
        @Override
        public void connect(String userId, SignalCallback<String> callback) {
        }

        @Override
        public void disconnect(SignalCallback<Void> callback) {
        }

        @Override
        public void sendMessage(String message, String to, SignalCallback<Void> callback) {
            // Bob's peer connection sends its signalling here. Each message becomes a numbered
            // WebRTCContent to the hub. Failures become an AssertionError because the interface
            // declares no checked exception.
            try {
                send("WebRTCContent", message);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Hangs up as the in-call screen's close button and its dialog's confirm do. */
    private static void hangUp(MiLiveActivity activity) {
        // The close button only opens a confirm dialog. The hang-up happens when that dialog's
        // tv_confirm is clicked.
        activity.findViewById(R.id.iv_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void callsBetweenTwoUsersRingAreAcceptedReachTheCallOnBothSidesAndEitherSideEndsThem() throws Exception {
        // Calls in both directions on one server and one Bob, so the second call also checks that
        // Bob's per-call reset in connect works.
        ApiStandInServer server = logIn();
        Bob bob = new Bob(server);
        MiApp app = (MiApp) ApplicationProvider.getApplicationContext();
        String me = AuthManager.currentUser().getEntityID();
        try {
            // The app calls Bob: it rings there, Bob accepts, both peer connections connect over the
            // hub and the app's screen starts the call; Bob hangs up. The server keeps the two as friends.
            server.befriend(me.split("@")[0], "bob@localhost");
            // The server keys friends by the jid's local part, the part before the @ that befriend
            // is given.
            VideoCallFragment calling = call("bob@localhost");
            Call call = calling.call;
            // The calling screen sends the invite once the camera and microphone are granted.
            assertEquals(Call.CallState.CALLING, call.getCallState());
            // The invite's mRtcJid names the caller, which is the app's signed-in user.
            assertEquals(me, bob.next("SessionInitiate").getmRtcJid());
            bob.send("SessionAccept", null);
            bob.connect(false);
            // The app's appState reaching CONVERSATION marks the started call, and by then the
            // Call itself must be CONNECTED.
            await(() -> MiApp.instance.appState.getValue() == CallState.CONVERSATION);
            assertEquals(Call.CallState.CONNECTED, call.getCallState());
            // The call screen asks the server whether the two are friends (friend_relative) and shows it.
            await(() -> calling.binding.bottomBar.friendShipView.getVisibility() == android.view.View.VISIBLE);
            assertEquals(fragment.FriendStatus.FRIEND, calling.friendStatus);
            // Bob's side must also be connected before he ends the call, so the hang-up happens
            // during a live connection.
            await(() -> bob.peer.connectionState == PeerConnectionClient.ConnectionState.CONNECTED);
            bob.send("SessionTerminate", null);
            await(() -> calling.getActivity().isFinishing());
            assertEquals(Call.CallState.OVER, call.getCallState());

            // Bob calls the app: its ring screen answers, the call starts on both sides and the
            // app hangs up.
            bob.call(me);
            // Bob's invite arrives over the network, so the ring activity is only started after
            // some looper rounds. Peeking leaves the intent in place for the build below.
            await(() -> shadowOf(app).peekNextStartedActivity() != null);
            MiLiveActivity ringing = Robolectric.buildActivity(MiLiveActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            ringing.findViewById(R.id.view_answer).performClick();
            // This time Bob is the caller and sends the invitation, and the app's answer has
            // already produced the PeerAnswered that connect waits for.
            bob.connect(true);
            await(() -> MiApp.instance.appState.getValue() == CallState.CONVERSATION);
            await(() -> bob.peer.connectionState == PeerConnectionClient.ConnectionState.CONNECTED);
            hangUp(ringing);
            // The app's hang-up reaches Bob as a SessionTerminate with his own sid. The app
            // records that call as OVER.
            assertEquals(bob.sid, bob.next("SessionTerminate").getSid());
            assertEquals(Call.CallState.OVER, XMPPCallManager.shared().getCallById(bob.sid).getCallState());
        } finally {
            // Bob disconnects first. The app's XMPP logout is then awaited to completion, and only
            // after that is the server stopped, so no client is connected to a stopped server.
            bob.connection.disconnect();
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    @Test
    public void aCallTheSecondUserRejectsOrThatReachesNoOneEndsTheCallingScreen() throws Exception {
        ApiStandInServer server = logIn();
        Bob bob = new Bob(server);
        try {
            // Bob's SessionReject must end the calling screen, and the call must report itself
            // ended.
            VideoCallFragment screen = call("bob@localhost");
            Call call = screen.call;
            bob.next("SessionInitiate");
            bob.send("SessionReject", null);
            await(() -> screen.getActivity().isFinishing());
            assertTrue(call.isCallEnded());

            // A call to a user who is not online fails at the caller.
            VideoCallFragment unanswered = call("carol@localhost");
            // No client is signed in as carol, so the invite reaches no one. The failed call stays
            // as the manager's current call with carol as callee and state FAILED.
            await(() -> unanswered.getActivity().isFinishing());
            assertEquals("carol@localhost", XMPPCallManager.shared().getCurrentCall().getCallee());
            assertEquals(Call.CallState.FAILED, XMPPCallManager.shared().getCurrentCall().getCallState());
        } finally {
            bob.connection.disconnect();
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    @Test
    public void aCallNobodyAnswersTimesOutAtTheCallerAndItsRingIsCancelledAtTheCallee() throws Exception {
        ApiStandInServer server = logIn();
        Bob bob = new Bob(server);
        try {
            VideoCallFragment screen = call("bob@localhost");
            // Bob takes the invite but never answers.
            Call call = screen.call;
            bob.next("SessionInitiate");
            // Bob lets it ring until the ring's wait is over.
            ShadowLooper.idleMainLooper(XMPPCallManager.RING_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            // The looper's clock has already been moved by the ring timeout. The caller's call
            // turns TIMEOUT, and Bob gets Transmit chatCancel, the same IQ that
            // theCallersCancelEndsTheRingScreen feeds to a ringing callee.
            await(() -> screen.getActivity().isFinishing());
            assertEquals(Call.CallState.TIMEOUT, call.getCallState());
            assertEquals("chatCancel", bob.next("Transmit").getTransmitAction());
        } finally {
            bob.connection.disconnect();
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    /** A match request as the match service takes it (the app's MatchExIQ), to the match service the settings name. */
    private static MatchExIQ matchRequest() throws Exception {
        // The constructor arguments are passed as they are. Only the addressee is looked up, from
        // the xmpp_match_service setting, so Bob's request and the app's reach the same service.
        MatchExIQ request = new MatchExIQ("1", "US", null, "", null, 0, 0, 0, 0L, 0, 0, "", 1, 0, "com.lanreto.live.chat", 0);
        request.setTo(JidCreate.from(AppSettings.instance.getString("xmpp_match_service")));
        return request;
    }

    @Test
    public void aMatchRequestIsPairedWithTheUserWaitingForOne() throws Exception {
        ApiStandInServer server = logIn();
        Bob bob = new Bob(server);
        List<ConnectionStateEvent> results = new CopyOnWriteArrayList<>();
        // Subscribed before either request is sent, so the app's MatchResult event cannot be
        // missed. The filter keeps other connection events out of the count.
        Disposable subscription = AuthManager.events().source().filter(event -> event.type == ConnectionState.MatchResult).subscribe(results::add);
        try {
            // Bob waits for a match; the app's request is paired with him, and each side is told.
            bob.connection.createStanzaCollectorAndSend(matchRequest()).nextResultOrThrow();
            // Bob's own request gets a result but no pairing, because nobody else is waiting yet.
            assertTrue(bob.matches.isEmpty());
            XMPPManager.shared().getConnection().createStanzaCollectorAndSend(matchRequest()).nextResultOrThrow();
            // The pairing goes to Bob. It names the app's user as jid and Bob as caller, meaning
            // the first to wait becomes the caller.
            MatchIQ match = bob.matches.poll(20, TimeUnit.SECONDS);
            assertNotNull(match);
            assertEquals(AuthManager.currentUser().getEntityID(), match.getJid());
            assertEquals("bob@localhost", match.getCaller());
            await(() -> results.size() == 1);
        } finally {
            // The subscription is disposed first, so cleanup events are not added to results.
            subscription.dispose();
            bob.connection.disconnect();
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    /** A second device's request to the stand-in API, encrypted as the app's converters encrypt theirs. */
    private static <T extends MessageNano> T post(ApiStandInServer server, String key, MessageNano request, T reply) throws Exception {
        // POSTs the request, encoded with API_KEY, to the endpoint named by key. The reply is
        // decrypted with the same key and merged into the given message, which is returned. This
        // lets Bob's device act without the app; connection errors surface as exceptions.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.apiUrl(key)).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(ApiStandInServer.encode(request, ApiStandInServer.API_KEY));
        return MessageNano.mergeFrom(reply, ByteCipher.decrypt(connection.getInputStream().readAllBytes(), ApiStandInServer.API_KEY));
    }

    /**
     * Runs the main looper and its clock in 20 ms steps until the condition holds: the home screen's
     * and the match tab's animations never end, so frames come only as the clock moves (a paused
     * choreographer) and the looper is never idled to the end.
     */
    private static void step(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Allows up to 30 s of wall time. Each round moves the clock 20 ms, which is what lets
        // delayed posts and frames run. The 5 ms sleep gives network threads room to deliver.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    @Test
    public void theMatchTabFindsAUserWaitingForAMatchAndCallsHim() throws Exception {
        // The session of a fresh process, subscribed to this app's chat events (an earlier test's listens to its own).
        SessionManager.instance = null;
        // The home screen's language tab (an anchor of the server's) and the server's review
        // ("sight") mode, whose match tab pairs by likes, in every main info the session fetches.
        ApiStandInServer server = ApiStandInServer.start();
        // One anchor in language en gives the main info exactly one language, which the await
        // below checks.
        server.anchors.add(new ApiStandInServer.Anchor("anchor_1", "Asha", "en"));
        server.reviewMode = true;
        logIn(server);
        String me = AuthManager.currentUser().getEntityID();
        // The user id is the jid's local part. For u1@localhost this gives u1, the key that
        // recharge and matchLikes use.
        String myId = me.substring(0, me.indexOf('@'));
        // A call costs coins: a payment made outside the app, and the hub's notice that refreshes the balance.
        server.recharge(myId, 10);
        // These are the same steps changeCoins takes: a server-side payment of 10, then the
        // ReChargeSuccess notice that makes the app refresh its balance to the server's 10.
        BaseRtcInfo paid = new BaseRtcInfo("ReChargeSuccess", "");
        paid.setType(IQ.Type.set);
        new BaseRtcIQRequestHandler().handleIQRequest(paid);
        await(() -> AccountHelper.getBalance() == 10);
        // Bob, signed in on his own device, waits for a match with the app's user: he liked that user's card.
        VCProto$LoginRequest login = new VCProto$LoginRequest();
        login.deviceInfo = new VCProto$DeviceInfo();
        login.deviceInfo.androidId = "bob-device";
        // Bob's device logs in with its own android id and receives a user with a userId, password
        // and jid. Liking the app user's card, whose roomId is the app's jid, must succeed with
        // resultCode 1.
        VCProto$UserInfo bobUser = post(server, "login", login, new VCProto$LoginResponse()).userInfo;
        VCProto$UserClickLikeRequest like = new VCProto$UserClickLikeRequest();
        like.deviceInfo = login.deviceInfo;
        like.roomId = me;
        like.liked = true;
        assertEquals(1, post(server, "user_click_like", like, new VCProto$UserClickLikeResponse()).resultCode);
        // Bob's XMPP login uses the credentials the server issued to his device.
        Bob bob = new Bob(server, bobUser.userId, bobUser.password);
        // The hearts are Lottie views, which play only in a window shown to the user (Robolectric
        // marks none so without real graphics).
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        // With the choreographer paused, frames come only as step moves the clock. The finally
        // block restores it and clears the visibility property, so later tests render as usual.
        ShadowChoreographer.setPaused(true);
        try {
            // Home must not be built until the main info has arrived with its one language and
            // review mode is on.
            await(() -> SessionManager.getInstance().getMainInfo() != null
                    && SessionManager.getInstance().getMainInfo().languageInfos.length == 1);
            assertTrue(SessionManager.isSight());
            // Cleared here and again in finally, so no value from before this test or set during
            // it is reused.
            dk.LanguageTabs.tabs = null;
            // The match tab's start button: the cards come from the server, Bob's marked as liking back.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ((MainPagerBinding) home.binding).bottomBar.getChildAt(1).performClick();
            // The match tab's binding exists only once the click on the second bottom-bar item has
            // created its fragment.
            step(() -> home.faceuFragment.binding != null);
            FaceVideoBinding tab = home.faceuFragment.binding;
            tab.playerControls.actionButton.performClick();
            // The top card exists only after the start button's cards have come back from the
            // server.
            step(() -> tab.faceLayout.getTopView() != null);
            FaceItemView card = (FaceItemView) tab.faceLayout.getTopView();
            // The top card belongs to Bob: its anchor id is his jid and it is marked verified.
            assertEquals(bobUser.jid, card.anchor.id);
            assertTrue(card.anchor.verified);

            // The user taps the card's heart; both like, and the match screen opens for Bob.
            step(() -> tab.frameAnimation.hasOnClickListeners());
            tab.frameAnimation.performClick();
            step(() -> shadowOf(home).peekNextStartedActivity() != null);
            Intent match = shadowOf(home).getNextStartedActivity();
            // The match activity is started with EXTRA_SCREEN set to SCREEN_MATCH. The server has
            // recorded the app user's like of Bob.
            assertEquals(MiLiveActivity.SCREEN_MATCH, match.getIntExtra(MiLiveActivity.EXTRA_SCREEN, -1));
            assertTrue(server.matchLikes.get(myId).contains(bobUser.userId));
            MiLiveActivity screen = Robolectric.buildActivity(MiLiveActivity.class, match).setup().get();
            // The match screen's backable fragment must be ZenbeVanFragment.
            assertTrue(screen.backableFragment instanceof ZenbeVanFragment);

            // Its next step: the call to Bob, which rings at his side.
            step(() -> !bob.fromHub.isEmpty());
            assertEquals(me, bob.next("SessionInitiate").getmRtcJid());
            // By now fragment_container holds a CallFragment whose call targets Bob's jid.
            Call call = ((CallFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).call;
            assertEquals(bobUser.jid, call.getCallee());
            bob.send("SessionReject", null);
            // Bob's rejection closes the match screen and ends its call.
            step(() -> screen.isFinishing());
            assertTrue(call.isCallEnded());
        } finally {
            // Undone in finally, so a failure here cannot leave later tests with a paused
            // choreographer or windows marked visible.
            ShadowChoreographer.setPaused(false);
            System.clearProperty("robolectric.areWindowsMarkedVisible");
            dk.LanguageTabs.tabs = null;
            bob.connection.disconnect();
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    @Test
    public void anAnchorsCallPriceTheCoinsDoNotCoverOpensTheRechargeInsteadOfCalling() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        // These prices drive the case choice below. With 30 coins, the 60-coin anchor is not
        // covered and gets the recharge dialog, while the 20-coin anchor is covered and rings.
        server.unitPrices.put("anchor_dear@localhost", 60);
        server.unitPrices.put("anchor_fair@localhost", 20);
        // Play lists exactly one coin pack, so the recharge dialog's list should show one row.
        CoinStorePurchaseTest.connectPlayStore(PlayBillingStandIn.install(server, PlayBillingStandIn.coinSku("coins_100", 100)).listOnPlay("coins_100", 990000));
        // The session of a fresh process, subscribed to this app's chat events (an earlier test's listens to its own),
        // and its price store, which no earlier test's unanswered price request holds.
        SessionManager.instance = null;
        UnitPriceManager.instance = null;
        // The prices must be loaded before the first call, or the price check would have nothing
        // to compare against.
        logIn(server);
        // Signs Bob in as anchor_fair, so only the covered call has someone to ring.
        Bob fair = new Bob(server, "anchor_fair");
        try {
            // The session's start loads the prices; a payment gives the user 30 coins, which the hub's notice refreshes.
            await(() -> UnitPriceManager.getInstance().prices.containsKey("anchor_dear@localhost"));
            // Sets both the server's balance and the app's to 30 before any call is made.
            changeCoins(server, 30);

            VideoCallFragment dear = call("anchor_dear@localhost");
            // The calling fragment shows the recharge dialog as a child fragment tagged
            // tag_video_chat, and its text states the 60-coin price.
            LiveRechargeDialogFragment recharge = (LiveRechargeDialogFragment) dear.getChildFragmentManager().findFragmentByTag("tag_video_chat");
            assertEquals("Video call: 60 coins/min", recharge.binding.textView.getText().toString());
            // Its list shows the coin pack that Play prices.
            await(() -> recharge.binding.recyclerView.getChildCount() == 1);
            // CALLING is the state in which the invite goes out, so the dear call never sends one.
            assertTrue(dear.call.getCallState() != Call.CallState.CALLING);

            VideoCallFragment calling = call("anchor_fair@localhost");
            // 20 of the 30 coins is covered, so the invite reaches the fair anchor, and its
            // rejection closes the screen.
            assertEquals(AuthManager.currentUser().getEntityID(), fair.next("SessionInitiate").getmRtcJid());
            fair.send("SessionReject", null);
            await(() -> calling.getActivity().isFinishing());
        } finally {
            fair.connection.disconnect();
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    @Test
    public void aStickerCategoryUnlockedInAChatShowsInACallWhereALockedOneOpensTheReminderUntilTheCoinsCoverItThenUnlocksOnce() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        // Four categories with prices 0, 30, 500 and 900. unlockPrices looks for 30, 500 and 900.
        server.offerStickers("1|Smiles|0", "2|Hearts|30", "3|Stars|500", "4|Moons|900");
        // The session of a fresh process, subscribed to this app's chat events (an earlier test's listens to its own).
        SessionManager.instance = null;
        // Keeps the login screen, because startChat below is launched from it.
        MiLoginActivity login = logIn(server);
        Bob bob = new Bob(server);
        MiApp app = (MiApp) ApplicationProvider.getApplicationContext();
        // The user id used to key server.coins.
        String user = AuthManager.currentUser().getEntityID().split("@")[0];
        try {
            // Hearts (the one locked page of the chat panel's first two) is unlocked in the chat with Bob, for all 30 of the user's coins.
            changeCoins(server, 30);
            MiMessageChatActivity.startChat(login, "bob@localhost", "message", "root");
            // Built visible, so the sticker panel and its views are shown.
            MiMessageChatActivity chat = Robolectric.buildActivity(MiMessageChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
            // Clicks the first shown unlock button, which belongs to Hearts' page.
            ChatUnlockTest.shown(ChatUnlockTest.stickerPanel(chat), R.id.tv_unlock).get(0).performClick();
            // 30 coins minus Hearts' 30 leaves 0 in both the app's balance and the server's.
            await(() -> AccountHelper.getBalance() == 0 && server.coins.get(user) == 0);
            // The chat closes before the call, so only the call screen's panel is tested.
            chat.finish();

            VideoCallFragment calling = call("bob@localhost");
            bob.next("SessionInitiate");
            bob.send("SessionAccept", null);
            bob.connect(false);
            await(() -> MiApp.instance.appState.getValue() == CallState.CONVERSATION);
            // The call's sticker panel on Stars, between Hearts and Moons: Hearts' page offers no unlock, nor does its tab show a lock.
            EmojisView panel = stickerPanel(calling, 2);
            // Stars' page shows its neighbours as well. Only 500 and 900 are offered, because
            // Hearts' 30 was paid in the chat.
            assertEquals(java.util.Set.of(500, 900), unlockPrices(panel));
            // Tab 1 (Hearts) shows no lock, while tabs 2 (Stars) and 3 (Moons) do.
            assertTrue(!tabLocked(panel, 1) && tabLocked(panel, 2) && tabLocked(panel, 3));
            // Too few coins: Stars' unlock opens the reminder and asks nothing of the server.
            int deals = java.util.Collections.frequency(server.requestLog, "vpb_deal");
            // 0 coins cannot pay 500, so the reminder dialog opens with the store_unlock_stickers
            // text.
            unlock(panel, 500);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(app.getString(R.string.store_unlock_stickers), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
            // The vpb_deal count is unchanged, so the server was asked nothing.
            assertEquals(deals, java.util.Collections.frequency(server.requestLog, "vpb_deal"));

            // With 570 coins, Stars' page (shown anew from its tab) unlocks it once; at once and after the panel is reopened
            // its page offers no unlock and its tab shows no lock, while Moons stays locked.
            changeCoins(server, 570);
            // Selecting tab 0 and then tab 2 again shows Stars' page once more, after the balance
            // has changed.
            choosePage(panel, 0);
            choosePage(panel, 2);
            unlock(panel, 500);
            // 570 minus 500 leaves 70, in the app and on the server alike, and only one more
            // vpb_deal was sent, so the unlock happened exactly once.
            await(() -> AccountHelper.getBalance() == 70);
            assertEquals(Long.valueOf(70), server.coins.get(user));
            assertEquals(deals + 1, java.util.Collections.frequency(server.requestLog, "vpb_deal"));
            // Immediately after the unlock, only Moons' 900 is still offered, and only Moons' tab
            // shows a lock.
            assertEquals(java.util.Set.of(900), unlockPrices(panel));
            assertTrue(!tabLocked(panel, 2) && tabLocked(panel, 3));
            // The sticker button toggles the panel: this click closes it, and reopening it must
            // keep the unlock.
            calling.binding.bottomBar.footerView.findViewById(R.id.sticker).performClick();
            await(() -> !panel.isShown());
            stickerPanel(calling, 2);
            assertEquals(java.util.Set.of(900), unlockPrices(panel));
            assertTrue(!tabLocked(panel, 2) && tabLocked(panel, 3));
            // Bob ends the call, which closes the calling screen.
            bob.send("SessionTerminate", null);
            await(() -> calling.getActivity().isFinishing());
        } finally {
            bob.connection.disconnect();
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    /** The call's sticker panel, opened by its footer's sticker button, on the page of the tab at the index. */
    private static EmojisView stickerPanel(VideoCallFragment calling, int tab) throws InterruptedException {
        // Opens the panel with the sticker button in the footer and waits until it is shown before
        // choosing a tab.
        calling.binding.bottomBar.footerView.findViewById(R.id.sticker).performClick();
        EmojisView panel = calling.binding.bottomBar.emojisView;
        await(panel::isShown);
        choosePage(panel, tab);
        return panel;
    }

    /** Chooses the sticker panel's tab at the index, which shows its page (and the pages beside it). */
    private static void choosePage(EmojisView panel, int tab) {
        ((TabLayout) panel.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // The selected page and its neighbours are attached only after the looper has run the tab
        // change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the sticker panel's tab at the index shows its lock. */
    private static boolean tabLocked(EmojisView panel, int tab) {
        // The lock icon is iv_tab_lock inside each tab's custom view, and counts as shown only
        // when VISIBLE.
        return ((TabLayout) panel.findViewById(R.id.tab_layout)).getTabAt(tab).getCustomView().findViewById(R.id.iv_tab_lock).getVisibility() == android.view.View.VISIBLE;
    }

    /** The prices that the panel's shown pages offer to unlock for (their price lines, tv_pay). */
    private static java.util.Set<Integer> unlockPrices(EmojisView panel) {
        // Only 30, 500 and 900 are checked. For example, on Stars' page before any unlock, the
        // lines for 500 and 900 are found and the set is {500, 900}.
        java.util.Set<Integer> prices = new java.util.HashSet<>();
        for (int price : new int[] {30, 500, 900}) {
            if (priceLine(panel, price) != null) {
                prices.add(price);
            }
        }
        return prices;
    }

    /** The shown price line of the price, if a page shows it. */
    private static android.view.View priceLine(EmojisView panel, int price) {
        // Matches each shown tv_pay text against pay_coin_unlock formatted with the price, so the
        // test follows the app's own wording. Returns null when no page shows that price.
        for (android.view.View line : ChatUnlockTest.shown(panel, R.id.tv_pay)) {
            if (((TextView) line).getText().toString().equals(panel.getContext().getString(R.string.pay_coin_unlock, price))) {
                return line;
            }
        }
        return null;
    }

    /** Taps the Unlock button beside the shown price line of the price. */
    private static void unlock(EmojisView panel, int price) {
        ((android.view.View) priceLine(panel, price).getParent()).findViewById(R.id.tv_unlock).performClick();
        // Runs the unlock click's queued work, so a dialog or balance change can be checked right
        // away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's balance of the signed-in user changes (a payment, or coins spent); the hub's notice refreshes the app's. */
    static void changeCoins(ApiStandInServer server, long amount) throws Exception {
        // Works for payments and spending alike: the server's balance is changed by the amount,
        // and the wait lasts until the app's balance equals the server's. For example, after
        // spending 30 of 30, adding 570 gives 570 on both sides.
        String user = AuthManager.currentUser().getEntityID().split("@")[0];
        server.recharge(user, amount);
        BaseRtcInfo notice = new BaseRtcInfo("ReChargeSuccess", "");
        notice.setType(IQ.Type.set);
        // The ReChargeSuccess notice is what makes the app fetch its balance again. Without it,
        // the app would keep its old figure.
        new BaseRtcIQRequestHandler().handleIQRequest(notice);
        await(() -> AccountHelper.getBalance() == server.coins.get(user));
    }
}
