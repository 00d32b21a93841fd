package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPairGenerator;

import apiclient.ApiException;
import app.config2.ConfigurationStore;
import app.remoteconfig2.ServerConfigManager;
import standin.ApiStandInServer;

@RunWith(RobolectricTestRunner.class)
public class ControlCentreSignatureTest {

    private static String resolve(ApiStandInServer server, String key) {
        // The app is pointed at the stand-in by its setting, as a user's stored config would be.
        ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
        ServerConfigManager.getInstance().load();
        // blockingFirst rethrows an error from the stream on the test thread. The second test
        // expects it as a RuntimeException whose cause is an ApiException.
        return RemoteRequests.fetchCached(key).blockingFirst();
    }

    @Test
    public void apiGroupsSignedWithTheCertificatesKeyResolveToTheServer() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        try {
            assertEquals(server.apiUrl("login"), resolve(server, "login"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aReplySignedWithAnotherKeyIsRefused() throws Exception {
        // A new 2048-bit key pair is generated on every run, and the server signs its replies with
        // that private key.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        ApiStandInServer server = ApiStandInServer.start(generator.generateKeyPair().getPrivate());
        try {
            resolve(server, "login");
            // fail is reached only if resolve returns normally. It throws an AssertionError, which
            // the catch below does not take because it is not a RuntimeException.
            fail("a reply with a bad signature was accepted");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e), e.getCause() instanceof ApiException);
        } finally {
            server.stop();
        }
    }
}
