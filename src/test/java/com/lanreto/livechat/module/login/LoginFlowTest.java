package com.lanreto.livechat.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.splash.MiSplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.config2.ConfigurationStore;
import app.remoteconfig2.ServerConfigManager;
import co.weldania.xmpp.XMPPManager;
import standin.ApiStandInServer;

/** The login screen as the splash opens it, and its visitor and password sign-in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private ApiStandInServer server;

    @Before
    public void pointAppAtStandIn() throws Exception {
        server = ApiStandInServer.start();
        ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
        ServerConfigManager.getInstance().load();
    }

    @After
    public void stopServer() {
        try {
            XMPPManager.shared().logout().blockingAwait();
        } catch (RuntimeException ignored) {
        }
        server.stop();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    public static Intent nextStarted(Activity activity) throws InterruptedException {
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    static boolean toastShown(String text) {
        ShadowLooper.idleMainLooper();
        for (Toast toast : Shadows.shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext()).getShownToasts()) {
            if (text.equals(textOf(toast.getView()))) {
                return true;
            }
        }
        return false;
    }

    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textOf(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Opens the login screen the way the splash does when its sign-in fails. */
    private MiLoginActivity loginScreenFromSplash() throws Exception {
        ApiStandInServer.Handler login = server.handlers.get("login");
        server.handlers.put("login", body -> new VCProto$LoginResponse());
        MiSplashActivity splash = Robolectric.buildActivity(MiSplashActivity.class).setup().get();
        Intent intent = nextStarted(splash);
        server.handlers.put("login", login);
        assertEquals(MiLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("visitor_register_failed", intent.getStringExtra("source"));
        return Robolectric.buildActivity(MiLoginActivity.class, intent).setup().get();
    }

    private void assertOpensHome(Activity activity) throws InterruptedException {
        Intent next = nextStarted(activity);
        assertNotNull("nothing started", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashOpensLoginScreenWhoseVisitorButtonSignsInToHome() throws Exception {
        MiLoginActivity login = loginScreenFromSplash();

        login.findViewById(R.id.tv_visitor).performClick();

        assertOpensHome(login);
        assertEquals(1, server.accounts.size());
        assertTrue(server.accounts.values().iterator().next().guest);
        assertEquals("visitor", ConfigurationStore.getInstance().readString("login_channel"));
        assertTrue(XMPPManager.shared().isConnectedAndAuthenticated());
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndSignsInWithTheRightOne() throws Exception {
        MiLoginActivity visitor = Robolectric.buildActivity(MiLoginActivity.class).setup().get();
        visitor.findViewById(R.id.tv_visitor).performClick();
        assertOpensHome(visitor);
        XMPPManager.shared().logout().blockingAwait();
        ApiStandInServer.Account account = server.accounts.values().iterator().next();

        MiLoginActivity login = Robolectric.buildActivity(MiLoginActivity.class).setup().get();
        PasswordLoginTask form = openPasswordForm(login);
        form.binding.nameInput.setText(account.userId);
        form.binding.codeInput.setText("not-" + account.token);
        form.binding.hintText.performClick();
        waitFor(() -> toastShown(login.getString(R.string.password_login_fail)));
        assertTrue(toastShown(login.getString(R.string.password_login_fail)));
        assertEquals(null, Shadows.shadowOf(login).peekNextStartedActivity());

        form = openPasswordForm(login);
        form.binding.nameInput.setText(account.userId);
        form.binding.codeInput.setText(account.token);
        assertTrue(form.binding.hintText.isEnabled());
        form.binding.hintText.performClick();
        assertOpensHome(login);
        assertEquals("user_id", ConfigurationStore.getInstance().readString("login_channel"));
        assertTrue(server.requestLog.contains("usr_pwd_login"));
    }

    private static PasswordLoginTask openPasswordForm(MiLoginActivity login) {
        login.findViewById(R.id.view_account_login).performClick();
        ShadowLooper.idleMainLooper();
        PasswordLoginTask form = (PasswordLoginTask) login.getSupportFragmentManager().findFragmentByTag("AccountLoginDialog");
        assertNotNull(form);
        assertFalse(form.binding.hintText.isEnabled());
        return form;
    }
}
