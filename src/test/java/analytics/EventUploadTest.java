package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import analytics2.AmplitudeTracker;
import app.config2.ConfigurationStore;
import app.remoteconfig2.ServerConfigManager;
import standin.ApiStandInServer;

@RunWith(RobolectricTestRunner.class)
public class EventUploadTest {

    /**
     * Copies event types under the events list's lock, so the polling loops read a stable snapshot
     * while uploads arrive.
     */
    private static List<String> eventTypes(ApiStandInServer server) {
        List<String> types = new ArrayList<>();
        synchronized (server.events) {
            for (JSONObject event : server.events) {
                types.add(event.optString("event_type"));
            }
        }
        return types;
    }

    @Test
    public void eventsAreStoredUntilTheServerTakesThem() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        // The port is kept so the second server listens where the stored config points.
        int port = URI.create(server.baseUrl()).getPort();
        ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
        ServerConfigManager.getInstance().load();
        // The trackers are built as at the next start, from the stored server config.
        EventTracker.instance = null;
        EventTracker.init();
        server.stop();

        EventLogger.logEvent("event_while_offline");
        // The pause gives the tracker's background work time to store the event, which should then
        // be the last stored entry.
        Thread.sleep(500);
        JSONArray stored = AmplitudeTracker.instance.amplitude.getStoredEvents();
        assertEquals("event_while_offline", stored.getJSONObject(stored.length() - 1).getString("event_type"));

        server = ApiStandInServer.start(ApiStandInServer.loadSigningKey(), port);
        try {
            EventLogger.logEvent("event_back_online");
            // Waits up to 200 rounds of 25 ms, five seconds in all, for both events to reach the
            // server. The asserts print the types received if they fail.
            for (int i = 0; i < 200 && eventTypes(server).size() < 2; i++) {
                Thread.sleep(25);
            }
            List<String> types = eventTypes(server);
            assertTrue(String.valueOf(types), types.contains("event_while_offline"));
            assertTrue(String.valueOf(types), types.contains("event_back_online"));
            // A second wait of up to five seconds, until the local store is empty after the server
            // accepted the upload.
            for (int i = 0; i < 200 && AmplitudeTracker.instance.amplitude.getStoredEvents().length() > 0; i++) {
                Thread.sleep(25);
            }
            assertEquals(0, AmplitudeTracker.instance.amplitude.getStoredEvents().length());
        } finally {
            server.stop();
        }
    }
}
