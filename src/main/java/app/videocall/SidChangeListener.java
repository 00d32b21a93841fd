/*
 * Records a call's new session id in the WebRTC file log's metadata. That metadata is a JSON
 * string stored in WebrtcFileLogger's preferences under the absolute path of the log directory. On
 * each sid change the string is parsed, given a sid field and written back under the same key.
 */
package app.videocall;

import co.weldania.xmpp.webrtc.xmpp.Call;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.live.util.WebrtcFileLogger;

public final class SidChangeListener implements Call.OnSidChangeListener {

    public final BaseCallFragment2 owner;

    public SidChangeListener(BaseCallFragment2 owner) {
        this.owner = owner;
    }

    @Override public final void onSidChanged(String sid) {
        WebrtcFileLogger logger = owner.webrtcLogger;
        // Nothing is stored when logging is off, when there is no log directory, or when no
        // metadata entry exists yet for that path.
        if (logger != null && logger.enabled) {
            File file = logger.logDir;
            if (file != null) {
                String absolutePath = file.getAbsolutePath();
                String json = WebrtcFileLogger.getPreferences().getString(absolutePath, null);
                if (json != null) {
                    try {
                        JSONObject jSONObject = new JSONObject(json);
                        jSONObject.put("sid", sid);
                        // JSONObject.put replaces an earlier sid, and apply saves the preference
                        // change asynchronously.
                        WebrtcFileLogger.getPreferences().edit().putString(absolutePath, jSONObject.toString()).apply();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
