package app.live.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$WebrtcLogCollectionProperty;
import com.lanreto.livechat.module.live.MiLiveActivity;

import org.jivesoftware.smack.packet.IQ;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.util.zip.ZipInputStream;

import account.SessionManager;
import app.videocall.VideoCallFragment;
import co.weldania.xmpp.webrtc.iq.BaseRtcIQRequestHandler;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import standin.ApiStandInServer;
import testing.SignIn;

/** With log collection on, a call's WebRTC log is zipped, uploaded and reported once the call ends. */
@RunWith(RobolectricTestRunner.class)
public class WebrtcLogUploadTest {

    /**
     * Up to 200 tries of 50 ms, about ten seconds, draining the main looper each time. On timeout
     * it just returns.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void anEndedCallsLogIsUploadedAndReported() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera 0 as front-facing in Robolectric's camera list, so code that looks for
        // a front camera finds one.
        ShadowCamera.addCameraInfo(0, front);
        ApiStandInServer server = ApiStandInServer.start();
        try {
            // The server turns log collection on in its main info.
            server.webrtcLogCollection = new VCProto$WebrtcLogCollectionProperty();
            server.webrtcLogCollection.enabled = true;
            server.webrtcLogCollection.uploadInterval = 5;
            SignIn.visitor(server);

            MiApp app = (MiApp) ApplicationProvider.getApplicationContext();
            shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
            // Clearing earlier started activities makes getNextStartedActivity return the intent
            // produced by this start.
            shadowOf(app).clearNextStartedActivities();
            // As DetailFragment's call button does (ClickDispatcher).
            MiLiveActivity.start(app, "bob@localhost", null, "detail", "root");
            Intent started = shadowOf(app).getNextStartedActivity();
            // The recorded intent is replayed into an activity that Robolectric builds and sets
            // up. Idling the main looper then runs posted work, so the call fragment is in its
            // container before it is looked up.
            MiLiveActivity activity = Robolectric.buildActivity(MiLiveActivity.class, started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            VideoCallFragment screen = (VideoCallFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // The sid ties the terminate notice to this call, and the report must name it.
            String sid = screen.call.getSid();
            // The logger is called directly with an info line tagged PeerConnection. The zip check
            // below expects it written as "(PeerConnection) offer sent".
            screen.webrtcLogger.onLogMessage("offer sent", org.webrtc.Logging.Severity.LS_INFO, "PeerConnection");

            // The callee hangs up: the hub's SessionTerminate ends the call.
            BaseRtcInfo terminate = new BaseRtcInfo("SessionTerminate", sid);
            // The sender is set to the callee, bob@localhost, the same jid the call was started
            // with.
            terminate.setmRtcJid("bob@localhost");
            terminate.setType(IQ.Type.set);
            new BaseRtcIQRequestHandler().handleIQRequest(terminate);
            waitFor(() -> !server.webrtcLogs.isEmpty());

            // The request log is used as the failure message, so a wrong count shows what the app
            // did request.
            assertEquals(server.requestLog.toString(), 1, server.webrtcLogs.size());
            // The report array holds the upload key at index 0, followed by the sid, the own jid
            // and the peer jid. The key selects the zip in uploadedLogs.
            String[] reported = server.webrtcLogs.get(0);
            assertEquals(sid, reported[1]);
            assertEquals(SessionManager.getSelfJid(), reported[2]);
            assertEquals("bob@localhost", reported[3]);
            // The uploaded zip holds the call's log with the line written during the call.
            ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(server.uploadedLogs.get(reported[0])));
            StringBuilder entries = new StringBuilder();
            String log = "";
            // Entry names are gathered for the failure message. Only the entry ending in
            // webrtc_log_0 is read, and readAllBytes on a ZipInputStream reads just that entry's
            // data.
            for (java.util.zip.ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                entries.append(entry.getName()).append(' ');
                if (entry.getName().endsWith("webrtc_log_0")) {
                    log = new String(zip.readAllBytes(), "UTF-8");
                }
            }
            assertTrue(entries.toString(), log.contains("(PeerConnection) offer sent"));
        } finally {
            server.stop();
        }
    }
}
