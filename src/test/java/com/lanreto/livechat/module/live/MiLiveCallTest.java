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
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;

import app.config2.ConfigurationStore;
import app.remoteconfig2.ServerConfigManager;
import app.videocall.RingCallFragment;
import app.videocall.VideoCallFragment;
import co.weldania.xmpp.XMPPManager;
import com.lanreto.livechat.module.login.MiLoginActivity;
import standin.ApiStandInServer;

import org.jivesoftware.smack.packet.IQ;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

/** Calls as the hub's vhub IQs and the live screen's own views drive them. */
@RunWith(RobolectricTestRunner.class)
public class MiLiveCallTest {

    @Before
    public void giveTheDeviceAFrontCamera() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
    }

    /** The hub's IQ, handed to the handler that XMPPManager registers on the connection. */
    private static void fromHub(String action, String sid, String jid) {
        BaseRtcInfo info = new BaseRtcInfo(action, sid);
        info.setmRtcJid(jid);
        info.setType(IQ.Type.set);
        new BaseRtcIQRequestHandler().handleIQRequest(info);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The call rings: MiApp's call-in receiver opens the live screen with the ring fragment. */
    private static MiLiveActivity ring(String sid) {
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
        activity.findViewById(R.id.view_hangup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Call.CallState.REJECT, XMPPCallManager.shared().getCallById("sid-reject").getCallState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondCallDuringACallIsTurnedDownWithoutRinging() {
        ring("sid-busy");
        fromHub("SessionInitiate", "sid-other", "other@localhost");
        assertNull(shadowOf((MiApp) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertEquals(Call.CallState.REJECT, XMPPCallManager.shared().getCallById("sid-other").getCallState());
        XMPPCallManager.shared().sendRtcTerminate("sid-busy");
    }

    @Test
    public void outgoingCallFromAProfileSendsTheInviteOnceTheCameraAndMicrophoneAreGranted() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        try {
            ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
            ServerConfigManager.getInstance().load();
            MiLoginActivity login = Robolectric.buildActivity(MiLoginActivity.class).setup().get();
            login.findViewById(R.id.tv_visitor).performClick();
            long end = System.currentTimeMillis() + 20000;
            while (!XMPPManager.shared().isConnectedAndAuthenticated() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            MiApp app = (MiApp) ApplicationProvider.getApplicationContext();
            shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
            shadowOf(app).clearNextStartedActivities();

            // As DetailFragment's call button does (ClickDispatcher).
            MiLiveActivity.start(app, "bob@localhost", null, "detail", "root");
            Intent started = shadowOf(app).getNextStartedActivity();
            MiLiveActivity activity = Robolectric.buildActivity(MiLiveActivity.class, started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            VideoCallFragment screen = (VideoCallFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertEquals(Call.CallState.CALLING, screen.call.getCallState());
            assertEquals("bob@localhost", screen.call.getCallee());
            XMPPCallManager.shared().sendCallCancel(screen.call.getSid());
        } finally {
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }
}
