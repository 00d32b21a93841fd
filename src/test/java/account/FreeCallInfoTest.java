package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.ui.widgets.BottomBar;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.MainPagerBinding;
import standin.ApiStandInServer;
import testing.SignIn;
import testing.UiSteps;

/** The home screen's tab switches load the free-call (review) state from the server until it says it is off. */
@RunWith(RobolectricTestRunner.class)
public class FreeCallInfoTest {

    /**
     * The server may append to the log while the test reads it, so the count runs under the log's
     * own lock. Only exact endpoint matches are counted.
     */
    private static long calls(ApiStandInServer server) {
        synchronized (server.requestLog) {
            return server.requestLog.stream().filter("free_call_info_v2"::equals).count();
        }
    }

    @Test
    public void tabSwitchesAskForTheFreeCallStateWhileReviewIsOn() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        // Each request passes through the io scheduler, the request thread and the main looper; all are counted, and
        // the test goes on once every piece scheduled so far has run: each request made by then is answered and handled.
        Set<Runnable> scheduled = ConcurrentHashMap.newKeySet();
        // Each task Rx schedules is replaced by a wrapper that is added to the set before it is
        // returned. The set is therefore non-empty from scheduling until the task finishes.
        RxJavaPlugins.setScheduleHandler(task -> {
            Runnable counted = new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } finally {
                        // Removal runs in finally, so a task that throws still leaves the set.
                        // Otherwise every later wait would time out.
                        scheduled.remove(this);
                    }
                }
            };
            scheduled.add(counted);
            return counted;
        });
        try {
            // The discover tab's language tab: the language of the server's anchor (main_info).
            server.anchors.add(new ApiStandInServer.Anchor("anchor_1", "Asha", "en"));
            SignIn.visitor(server);
            SessionManager session = SessionManager.getInstance();
            // Clearing the cached answer means the first tab switch has nothing stored and must
            // ask the server.
            session.cachedForReview = null;
            server.reviewMode = true;

            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            BottomBar bar = ((MainPagerBinding) home.binding).bottomBar;
            bar.getChildAt(3).performClick();
            UiSteps.await(scheduled::isEmpty);
            assertTrue(session.isForReview());

            // Review on: the next switch asks again and learns it is now off; later switches do not ask.
            server.reviewMode = false;
            bar.getChildAt(0).performClick();
            UiSteps.await(scheduled::isEmpty);
            assertFalse(session.isForReview());
            // The count after the switch that learned review is off becomes the baseline. The next
            // switch, back to the mine tab, must add nothing to it.
            long asked = calls(server);
            bar.getChildAt(3).performClick();
            UiSteps.await(scheduled::isEmpty);
            assertEquals(asked, calls(server));
        } finally {
            RxJavaPlugins.setScheduleHandler(null);
            dk.LanguageTabs.tabs = null;
            server.stop();
        }
    }
}
