package app.eventstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class OnlineStatusLoaderTest {

    @Test
    public void theDatabasePathReadsTheDroppedEventsIntoClientMetrics() {
        MessageDatabaseHelper helper = new MessageDatabaseHelper(ApplicationProvider.getApplicationContext());
        helper.markDropped(3, LogEventDropped.Reason.CACHE_FULL, "events");
        OnlineStatusLoader loader = new OnlineStatusLoader(helper,
                "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new HashMap<>(), ClientMetrics.newBuilder());

        ClientMetrics metrics = (ClientMetrics) loader.apply(helper.getDatabase());

        assertTrue(metrics.getWindow().getStartMs() > 0);
        assertEquals("events", metrics.getLogSourceMetricsList().get(0).getLogSource());
        assertEquals(3, metrics.getLogSourceMetricsList().get(0).getLogEventDroppedList().get(0).getEventsDroppedCount());
    }
}
