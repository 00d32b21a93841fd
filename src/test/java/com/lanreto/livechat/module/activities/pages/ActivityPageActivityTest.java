/*
 * Starts ActivityPageActivity the way the activity dialog does, with a URL served by
 * ApiStandInServer, and checks that the web view loaded that URL with query parameters appended.
 * It then fetches the loaded URL over HTTP to prove the server really serves the page. A second
 * test shows that the activity finishes when no URL is given.
 */
package com.lanreto.livechat.module.activities.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.lanreto.livechat.MiApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import standin.ApiStandInServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityPageActivityTest {

    @Test
    public void anActivityPageLoadsItsPageFromTheServer() throws Exception {
        // The server is stopped in the finally block, so a failed assertion does not leave it
        // running.
        ApiStandInServer server = ApiStandInServer.start();
        try {
            server.pages.put("event.html", "<html><body>Weekend event</body></html>");
            MiApp app = ApplicationProvider.getApplicationContext();
            // As the activity dialog's enter button starts it.
            Intent intent = new Intent(app, ActivityPageActivity.class);
            intent.putExtra("target_url", server.pageUrl("event.html"));
            intent.putExtra("target_title", "Weekend");
            ActivityPageActivity activity = Robolectric.buildActivity(ActivityPageActivity.class, intent).setup().get();

            String loaded = shadowOf(activity.binding.webView).getLastLoadedUrl();
            // Only a prefix is compared, since the value after jid= is not fixed here; the loaded
            // URL is the failure message, so a mismatch shows it.
            assertTrue(loaded, loaded.startsWith(server.pageUrl("event.html") + "?plat=android&jid="));
            // The URL with its added query must still return 200 and the page's body.
            HttpURLConnection connection = (HttpURLConnection) new URL(loaded).openConnection();
            assertEquals(200, connection.getResponseCode());
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Reads until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            assertTrue(out.toString("UTF-8").contains("Weekend event"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPageWithoutAUrlCloses() {
        MiApp app = ApplicationProvider.getApplicationContext();
        ActivityPageActivity activity = Robolectric.buildActivity(ActivityPageActivity.class,
                new Intent(app, ActivityPageActivity.class)).setup().get();
        // The intent carries no extras at all, and the activity is already finishing once setup
        // returns.
        assertTrue(activity.isFinishing());
    }
}
