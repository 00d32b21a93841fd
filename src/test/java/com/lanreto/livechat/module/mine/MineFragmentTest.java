package com.lanreto.livechat.module.mine;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import account.SessionManager;
import app.config2.ConfigurationStore;
import app.remote.LoginMapper;
import app.remote.RemoteRequests;
import app.remoteconfig2.ServerConfigManager;
import app.remote.RequestParams;
import standin.ApiStandInServer;

/** The mine tab after a visitor login on the stand-in server: its header shows the user. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void theMineTabShowsTheUserTheStandInServerSignedIn() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        try {
            ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
            ServerConfigManager.getInstance().load();
            // The login call LoginHelper makes, its user kept by the session as the login does.
            VCProto$LoginResponse[] answer = new VCProto$LoginResponse[1];
            RemoteRequests.fetchWith("login", new LoginMapper(new RequestParams()))
                    .subscribe(response -> answer[0] = (VCProto$LoginResponse) response, error -> ((Throwable) error).printStackTrace());
            for (int i = 0; i < 100 && answer[0] == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            VCProto$LoginResponse login = answer[0];
            SessionManager.getInstance().applyUserInfo(login.userInfo);

            FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            MineFragment mine = new MineFragment();
            home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
            ShadowLooper.idleMainLooper();
            assertTrue(hasText(mine.infoView, login.userInfo.nickname));
        } finally {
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
