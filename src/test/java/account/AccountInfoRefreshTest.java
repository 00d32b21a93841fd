package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$LanguageInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.mine.MineFragment;

import org.jivesoftware.smack.packet.IQ;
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
import co.weldania.xmpp.webrtc.iq.BaseRtcIQRequestHandler;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import standin.ApiStandInServer;

/** The account info refresh the hub's recharge notice starts, on the mine tab of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoRefreshTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void aRechargeNoticeRefreshesTheBalanceTheMineTabShows() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        try {
            ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
            ServerConfigManager.getInstance().load();
            // The session of a fresh process, subscribed to this app's chat events (an earlier test's listens to its own).
            SessionManager.instance = null;
            // The login call LoginHelper makes, its user kept by the session as the login does.
            VCProto$LoginResponse[] login = new VCProto$LoginResponse[1];
            RemoteRequests.fetchWith("login", new LoginMapper(new RequestParams()))
                    .subscribe(response -> login[0] = (VCProto$LoginResponse) response, error -> ((Throwable) error).printStackTrace());
            waitFor(() -> login[0] != null);
            SessionManager.getInstance().applyUserInfo(login[0].userInfo);
            // The discover tab's language tabs come with the main info, as the server sends them.
            VCProto$MainInfoResponse mainInfo = new VCProto$MainInfoResponse();
            mainInfo.statusCode = 1;
            mainInfo.languageInfos = new VCProto$LanguageInfo[]{new VCProto$LanguageInfo()};
            mainInfo.languageInfos[0].languageCode = "en";
            SessionManager.getInstance().applyMainInfo(mainInfo);
            // The discover tab loads its language tabs once a process (dk.q_2): this run's, not an earlier test's.
            dk.q_2.a = null;

            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ((MainPagerBinding) home.binding).bottomBar.getChildAt(3).performClick();
            MineFragment mine = home.mineFragment;
            waitFor(() -> mine.vipStoreView != null);
            assertTrue(hasText(mine.vipStoreView, "0"));

            // A payment made outside the app: the server credits the account and the hub tells the client.
            server.recharge(login[0].userInfo.userId, 120);
            BaseRtcInfo notice = new BaseRtcInfo("ReChargeSuccess", "");
            notice.setType(IQ.Type.set);
            new BaseRtcIQRequestHandler().handleIQRequest(notice);
            waitFor(() -> AccountHelper.getBalance() == 120);
            ShadowLooper.idleMainLooper();

            assertTrue(server.requestLog.contains("account_info"));
            assertEquals(120, AccountHelper.getBalance());
            assertTrue(hasText(mine.vipStoreView, "120"));
        } finally {
            dk.q_2.a = null;
            server.stop();
        }
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
