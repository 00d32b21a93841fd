package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$LanguageInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.ui.widgets.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.config2.ConfigurationStore;
import app.databinding.MainPagerBinding;
import app.remote.LoginMapper;
import app.remote.RemoteRequests;
import app.remote.RequestParams;
import app.remoteconfig2.ServerConfigManager;
import standin.ApiStandInServer;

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
            ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
            ServerConfigManager.getInstance().load();
            VCProto$LoginResponse[] login = new VCProto$LoginResponse[1];
            RemoteRequests.fetchWith("login", new LoginMapper(new RequestParams()))
                    .subscribe(response -> login[0] = (VCProto$LoginResponse) response, error -> ((Throwable) error).printStackTrace());
            waitFor(() -> login[0] != null);
            SessionManager session = SessionManager.getInstance();
            session.applyUserInfo(login[0].userInfo);
            VCProto$MainInfoResponse mainInfo = new VCProto$MainInfoResponse();
            mainInfo.statusCode = 1;
            mainInfo.languageInfos = new VCProto$LanguageInfo[]{new VCProto$LanguageInfo()};
            mainInfo.languageInfos[0].languageCode = "en";
            session.applyMainInfo(mainInfo);
            // The discover tab loads its language tabs once a process (dk.q_2): this run's, not an earlier test's.
            dk.q_2.a = null;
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
