/*
 * Signs a visitor in against ApiStandInServer in one of two ways. visitor makes the login API call
 * directly and fills the session itself, while onLoginScreen presses MiLoginActivity's visitor
 * button and waits for both the next screen and the XMPP login. Both first store the server's
 * remote config under api_remote_config and reload ServerConfigManager, which has to happen before
 * any request so that requests reach this server.
 */
package testing;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.login.MiLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import account.SessionManager;
import app.config2.ConfigurationStore;
import app.remote.LoginMapper;
import app.remote.RemoteRequests;
import app.remote.RequestParams;
import app.remoteconfig2.ServerConfigManager;
import co.weldania.xmpp.XMPPManager;
import standin.ApiStandInServer;

/** The sign-in that several tests begin with, against the stand-in server. */
public final class SignIn {
    private SignIn() {
    }

    /**
     * Points the app at the server by its setting, makes the visitor login call LoginHelper makes,
     * keeps its user in the session as the login does and loads the server's main info as the
     * session's start does. Returns the login reply.
     */
    public static VCProto$LoginResponse visitor(ApiStandInServer server) throws Exception {
        ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
        ServerConfigManager.getInstance().load();
        VCProto$LoginResponse[] login = new VCProto$LoginResponse[1];
        RemoteRequests.fetchWith("login", new LoginMapper(new RequestParams()))
                .subscribe(response -> login[0] = (VCProto$LoginResponse) response, error -> ((Throwable) error).printStackTrace());
        // The subscribe callbacks run later, so await runs the main looper until the reply
        // arrives. An error is only printed, so a failed login shows up as await's timeout.
        UiSteps.await(() -> login[0] != null);
        // The user is applied to the session before fetchMainInfo, the same order the login and
        // the session start follow.
        SessionManager.getInstance().applyUserInfo(login[0].userInfo);
        boolean[] loaded = new boolean[1];
        SessionManager.getInstance().fetchMainInfo(info -> loaded[0] = true);
        UiSteps.await(() -> loaded[0]);
        // The discover tab loads its language tabs once a process (dk.LanguageTabs): this run's, not an earlier test's.
        dk.LanguageTabs.tabs = null;
        return login[0];
    }

    /**
     * Points the app at the server by its setting and signs in with the login screen's visitor
     * button; returns the login screen once it has started the next screen (Home) and the XMPP
     * login is done.
     */
    public static MiLoginActivity onLoginScreen(ApiStandInServer server) throws Exception {
        ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
        ServerConfigManager.getInstance().load();
        MiLoginActivity login = Robolectric.buildActivity(MiLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_visitor).performClick();
        // The test waits on both conditions, because the next screen can be started before the
        // XMPP login is authenticated, or the other way round.
        UiSteps.await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null && XMPPManager.shared().isConnectedAndAuthenticated());
        return login;
    }
}
