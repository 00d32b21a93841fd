// Stand-in for the Amplitude analytics client (not served here): keeps the device id, user id and user properties on the device; events are kept on the device until the upload url (set by AmplitudeTracker) accepts them.
package amplitudeclient;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import userprops.PropertyBuilder;

public final class AmplitudeClientImpl {
    private SharedPreferences preferences;
    private String apiKey;
    /** The upload url; AmplitudeTracker sets it by reflection. */
    private String url;
    private String deviceId;
    private String userId;
    private boolean trackSessionEvents = true;
    private long sessionTimeoutMillis;
    private boolean flushEventsOnClose = true;
    private Application foregroundApplication;
    private final JSONObject userProperties = new JSONObject();

    public void initialize(Context context, String apiKey) {
        this.apiKey = apiKey;
        preferences = context.getApplicationContext().getSharedPreferences("amplitude_standin", Context.MODE_PRIVATE);
    }

    /** Finishes the set-up after initialize: the device id, kept on the device. */
    public void configure() {
        if (preferences == null) {
            return;
        }
        deviceId = preferences.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", deviceId).apply();
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Only the flag is stored here, whereas the Amplitude SDK logs session start and end events
     * when this option is on.
     */
    public void trackSessionEvents(boolean track) {
        trackSessionEvents = track;
    }

    public void setSessionTimeoutMillis(long millis) {
        sessionTimeoutMillis = millis;
    }

    /**
     * Only the application is kept here, whereas the Amplitude SDK registers activity lifecycle
     * callbacks so that it can track sessions in the foreground.
     */
    public void enableForegroundTracking(Application application) {
        foregroundApplication = application;
    }

    public void setFlushEventsOnClose(boolean flush) {
        flushEventsOnClose = flush;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        if (preferences != null) {
            preferences.edit().putString("user_id", userId).apply();
        }
    }

    /** Applies the builder's operations to the kept user properties. */
    public synchronized void identify(PropertyBuilder properties) {
        properties.applyTo(userProperties);
    }

    public synchronized JSONObject getUserProperties() {
        return userProperties;
    }

    public void logEvent(String eventType, JSONObject eventProperties) {
        if (preferences != null) {
            preferences.edit().putInt("count_" + eventType, preferences.getInt("count_" + eventType, 0) + 1).apply();
            synchronized (this) {
                JSONArray stored = getStoredEvents();
                try {
                    JSONObject event = new JSONObject();
                    event.put("event_type", eventType);
                    event.put("event_properties", eventProperties != null ? eventProperties : new JSONObject());
                    event.put("device_id", deviceId);
                    event.put("user_id", userId);
                    event.put("time", System.currentTimeMillis());
                    stored.put(event);
                } catch (JSONException e) {
                    return;
                }
                preferences.edit().putString("events", stored.toString()).commit();
            }
            // Every logged event starts an upload at once here, whereas the Amplitude SDK waits
            // until its event threshold or its upload period is reached.
            uploadEvents();
        }
    }

    private final ExecutorService uploader = Executors.newSingleThreadExecutor();

    /** The events logged and not yet accepted by the upload url, oldest first. */
    public synchronized JSONArray getStoredEvents() {
        try {
            return new JSONArray(preferences == null ? "[]" : preferences.getString("events", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * Posts the kept events to the upload url in Amplitude's form (v, client, e, upload_time); the
     * events sent are dropped once the server answers 200, the others stay for the next upload.
     */
    public void uploadEvents() {
        final String target = url;
        if (target == null || preferences == null) {
            return;
        }
        uploader.execute(new Runnable() {
            @Override
            public void run() {
                JSONArray batch = getStoredEvents();
                if (batch.length() == 0) {
                    return;
                }
                try {
                    String body = "v=2&client=" + URLEncoder.encode(String.valueOf(apiKey), "UTF-8")
                            + "&e=" + URLEncoder.encode(batch.toString(), "UTF-8")
                            + "&upload_time=" + System.currentTimeMillis();
                    HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                    int status = connection.getResponseCode();
                    connection.disconnect();
                    if (status != 200) {
                        return;
                    }
                    synchronized (AmplitudeClientImpl.this) {
                        JSONArray stored = getStoredEvents();
                        JSONArray left = new JSONArray();
                        for (int i = batch.length(); i < stored.length(); i++) {
                            left.put(stored.get(i));
                        }
                        preferences.edit().putString("events", left.toString()).commit();
                    }
                } catch (Exception e) {
                    // not reachable now: the events stay for the next upload
                }
            }
        });
    }
}
