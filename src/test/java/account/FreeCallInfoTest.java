package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.ui.widgets.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.databinding.MainPagerBinding;
import standin.ApiStandInServer;
import testing.SignIn;

/** The home screen's tab switches load the free-call (review) state from the server until it says it is off. */
@RunWith(RobolectricTestRunner.class)
public class FreeCallInfoTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static long calls(ApiStandInServer server) {
        synchronized (server.requestLog) {
            return server.requestLog.stream().filter("free_call_info_v2"::equals).count();
        }
    }

    @Test
    public void tabSwitchesAskForTheFreeCallStateWhileReviewIsOn() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        try {
            // The discover tab's language tab: the language of the server's anchor (main_info).
            server.anchors.add(new ApiStandInServer.Anchor("anchor_1", "Asha", "en"));
            SignIn.visitor(server);
            SessionManager session = SessionManager.getInstance();
            session.cachedForReview = null;
            server.reviewMode = true;

            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            BottomBar bar = ((MainPagerBinding) home.binding).bottomBar;
            bar.getChildAt(3).performClick();
            waitFor(session::isForReview);
            assertTrue(session.isForReview());

            // Review on: the next switch asks again and learns it is now off; later switches do not ask.
            server.reviewMode = false;
            bar.getChildAt(0).performClick();
            waitFor(() -> !session.isForReview());
            assertFalse(session.isForReview());
            long asked = calls(server);
            bar.getChildAt(3).performClick();
            waitFor(() -> false);
            assertEquals(asked, calls(server));
        } finally {
            dk.q_2.a = null;
            server.stop();
        }
    }
}
