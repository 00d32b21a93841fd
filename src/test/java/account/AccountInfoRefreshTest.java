package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.mine.MineFragment;

import org.jivesoftware.smack.packet.IQ;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.databinding.MainPagerBinding;
import co.weldania.xmpp.webrtc.iq.BaseRtcIQRequestHandler;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import standin.ApiStandInServer;
import testing.SignIn;

/** The account info refresh the hub's recharge notice starts, on the mine tab of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoRefreshTest {

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds in all, draining the main looper
     * each time. On timeout it returns quietly, leaving the assertions that follow to fail.
     */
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
            // The discover tab's language tab: the language of the server's anchor (main_info).
            server.anchors.add(new ApiStandInServer.Anchor("anchor_1", "Asha", "en"));
            // The session of a fresh process, subscribed to this app's chat events (an earlier test's listens to its own).
            SessionManager.instance = null;
            VCProto$LoginResponse login = SignIn.visitor(server);

            // setup() takes the activity through its start-up lifecycle so the bottom bar exists.
            // Child 3 of the bar is the mine tab.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ((MainPagerBinding) home.binding).bottomBar.getChildAt(3).performClick();
            MineFragment mine = home.mineFragment;
            // The mine tab's views exist only once its fragment has been created, so the test
            // waits for vipStoreView before searching it for the starting balance of 0.
            waitFor(() -> mine.vipStoreView != null);
            assertTrue(hasText(mine.vipStoreView, "0"));

            // A payment made outside the app: the server credits the account and the hub tells the client.
            server.recharge(login.userInfo.userId, 120);
            // The notice carries an empty sid and only names the event. IQ type set marks it as a
            // request to be handled.
            BaseRtcInfo notice = new BaseRtcInfo("ReChargeSuccess", "");
            notice.setType(IQ.Type.set);
            new BaseRtcIQRequestHandler().handleIQRequest(notice);
            // Waits on the stored balance rather than the view. The extra idle then runs any UI
            // update posted after the balance changed, before the view is checked.
            waitFor(() -> AccountHelper.getBalance() == 120);
            ShadowLooper.idleMainLooper();

            // The notice carries no amount, so the 120 can only have come from a fresh
            // account_info request to the server.
            assertTrue(server.requestLog.contains("account_info"));
            assertEquals(120, AccountHelper.getBalance());
            assertTrue(hasText(mine.vipStoreView, "120"));
        } finally {
            // The language tabs are static, so they are cleared to keep them from carrying into
            // later tests in the same process.
            dk.LanguageTabs.tabs = null;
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
