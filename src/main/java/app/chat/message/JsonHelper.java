/*
 * Reads values from an org.json object; getValue gives a fallback string rather than null when the
 * object is null, lacks the key or throws, and getBoolean converts that value.
 */
package app.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {

    /**
     * True only for a Boolean true or for text equal to true in any case; the fallback string and
     * any other text give false.
     */
    public static boolean getBoolean(String key, JSONObject message) {
        boolean result = false;
        try {
            Object value = getValue(key, message);
            if (value instanceof Boolean) {
                result = (Boolean) value;
            } else if (value != null) {
                result = Boolean.parseBoolean(value.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Object getValue(String key, JSONObject message) {
        if (message == null) {
            return "";
        }
        try {
            if (message.has(key)) {
                return message.get(key);
            }
        } catch (JSONException e) {
        }
        return "";
    }

}
