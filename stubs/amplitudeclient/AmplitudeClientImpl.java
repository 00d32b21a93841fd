// Stand-in for the Amplitude analytics client (not served here): keeps the device id, user id and user properties on the device, counts events locally, sends nothing.
package amplitudeclient;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.UUID;

import userprops.PropertyBuilder;

public final class AmplitudeClientImpl {
    private SharedPreferences preferences;
    private String apiKey;
    /** The upload url; AmplitudeTracker sets it by reflection. Nothing is uploaded here. */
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

    public void trackSessionEvents(boolean track) {
        trackSessionEvents = track;
    }

    public void setSessionTimeoutMillis(long millis) {
        sessionTimeoutMillis = millis;
    }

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
        }
    }
}
