/*
 * Turns call-backs on at an ApiStandInServer, prices two anchors at 20 and 25, and clears the
 * SessionManager and UnitPriceManager singletons before logging the app in. It connects both
 * anchors as MiLiveCallTest.Bob clients, then has the app call them three times, each call
 * rejected. The anchors then send callback IQs, and each CallbackService reply is checked in turn.
 * The dearer anchor is refused for coins, a call-back is refused as busy while another call rings,
 * and a final call-back rings CallBackFragment; answering it sends SessionInitiate to the anchor.
 * The finally block disconnects the anchors, logs out and stops the server even when an assertion
 * fails.
 */
package com.lanreto.livechat.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.test.core.app.ApplicationProvider;

import com.lanreto.livechat.MiApp;

import account.SessionManager;
import account.UnitPriceManager;
import app.videocall.CallBackFragment;
import app.videocall.VideoCallFragment;
import auth.AuthManager;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.iq.ServiceIQ;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;
import org.jivesoftware.smack.packet.IQ;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.ApiStandInServer;
import standin.xmpp.CallbackService;

/** An anchor calls back a user whose call she missed: the app's call-back handler rings its call-back screen. */
@RunWith(RobolectricTestRunner.class)
public class CallBackRingTest {

    @Before
    public void giveTheDeviceAFrontCamera() {
        // Reuses MiLiveCallTest's setup on a new instance so the device has a front camera before
        // any call screen opens.
        new MiLiveCallTest().giveTheDeviceAFrontCamera();
    }

    /** The anchor asks the call-back service to call the user back. */
    private static void callBack(MiLiveCallTest.Bob anchor, String user) throws Exception {
        // A set IQ to video.localhost in the vshow:callback namespace, with the jid attribute
        // naming the user to call back.
        ServiceIQ request = new ServiceIQ("callback", "vshow:callback").attribute("jid", user);
        request.setType(IQ.Type.set);
        request.setTo(JidCreate.from("video.localhost"));
        // nextResultOrThrow blocks for the service's result and throws on an error reply or a
        // timeout.
        anchor.connection.createStanzaCollectorAndSend(request).nextResultOrThrow();
    }

    @Test
    public void anAnchorsCallBackRingsTheUserWhoseCallSheMissedUnlessTheCoinsDoNotCoverHerPrice() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        server.callbackEnabled = true;
        server.unitPrices.put("anchor_fair@localhost", 20);
        server.unitPrices.put("anchor_dear@localhost", 25);
        // A fresh process's session and price store (an earlier test's unanswered price request holds its own).
        SessionManager.instance = null;
        UnitPriceManager.instance = null;
        MiLiveCallTest.logIn(server);
        MiLiveCallTest.Bob fair = new MiLiveCallTest.Bob(server, "anchor_fair");
        MiLiveCallTest.Bob dear = new MiLiveCallTest.Bob(server, "anchor_dear");
        CallbackService callBacks = (CallbackService) server.component.service(CallbackService.NAMESPACE);
        MiApp app = (MiApp) ApplicationProvider.getApplicationContext();
        String me = AuthManager.currentUser().getEntityID();
        try {
            // Waits until the dearer anchor's price is cached and main info reports
            // callbackEnabled, the two things the call-back decision reads.
            MiLiveCallTest.await(() -> UnitPriceManager.getInstance().prices.containsKey("anchor_dear@localhost")
                    && SessionManager.getInstance().getMainInfo() != null && SessionManager.getInstance().getMainInfo().callbackEnabled);
            MiLiveCallTest.changeCoins(server, 30);
            // The app calls the anchors (one twice) and each turns the call down; the calls take a call-back.
            for (MiLiveCallTest.Bob anchor : new MiLiveCallTest.Bob[] {fair, dear, fair}) {
                VideoCallFragment calling = MiLiveCallTest.call(anchor == fair ? "anchor_fair@localhost" : "anchor_dear@localhost");
                anchor.next("SessionInitiate");
                anchor.send("SessionReject", null);
                MiLiveCallTest.await(() -> calling.getActivity().isFinishing());
            }

            // Coins spent leave 22: the dearer anchor's call-back is turned down and nothing rings.
            MiLiveCallTest.changeCoins(server, -8);
            callBack(dear, me);
            MiLiveCallTest.await(() -> callBacks.replies.size() == 1);
            // Each reply reads "<user> <anchor> <accepted> <reason>".
            assertEquals(me + " anchor_dear@localhost false coins_insufficient", callBacks.replies.get(0));
            assertNull(shadowOf(app).peekNextStartedActivity());

            // While another call rings the app, a call-back is answered busy and rings nothing.
            MiLiveCallTest.fromHub("SessionInitiate", "sid-ringing", "caller@localhost");
            // Takes the ringing call's started activity out of the queue, so the peek below sees
            // only what the call-back starts.
            shadowOf(app).getNextStartedActivity();
            callBack(fair, me);
            MiLiveCallTest.await(() -> callBacks.replies.size() == 2);
            assertEquals(me + " anchor_fair@localhost false busy", callBacks.replies.get(1));
            assertNull(shadowOf(app).peekNextStartedActivity());
            // Ends the ringing session so the next call-back is not answered busy.
            XMPPCallManager.shared().sendRtcTerminate("sid-ringing");

            // Her second call-back rings the call-back screen; answering it calls her, and the service hears so.
            callBack(fair, me);
            MiLiveCallTest.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            MiLiveActivity ringing = Robolectric.buildActivity(MiLiveActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            CallBackFragment screen = (CallBackFragment) ringing.backableFragment;
            assertEquals("anchor_fair@localhost", screen.contactJid);
            // A click on lottieView answers the call-back, which calls the anchor.
            screen.binding.lottieView.performClick();
            // The anchor's SessionInitiate carries the user's jid as its rtc jid.
            assertEquals(me, fair.next("SessionInitiate").getmRtcJid());
            MiLiveCallTest.await(() -> callBacks.replies.size() == 3);
            // Only the prefix is checked because the rest of the accepted reply is not fixed here.
            assertTrue(callBacks.replies.get(2).startsWith(me + " anchor_fair@localhost true"));
            // The anchor rejects the call-back call, and the live activity must finish.
            fair.send("SessionReject", null);
            MiLiveCallTest.await(() -> ringing.isFinishing());
        } finally {
            fair.connection.disconnect();
            dear.connection.disconnect();
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }
}
