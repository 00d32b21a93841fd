// Stand-in for the Amplitude SDK's user-property operations (Identify; not served here): "$set" replaces a property, "$setOnce" keeps the first value.
package userprops;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PropertyBuilder {
    /** Operation ("$set", "$setOnce") to the properties it carries, in the order put. */
    public final Map<String, Map<String, Object>> operations = new LinkedHashMap<>();

    /**
     * Unlike Amplitude's Identify, which ignores a null value or a property that an earlier
     * operation already used, this stub keeps every put.
     */
    public PropertyBuilder put(String operation, String property, Object value) {
        Map<String, Object> properties = operations.get(operation);
        if (properties == null) {
            properties = new LinkedHashMap<>();
            operations.put(operation, properties);
        }
        properties.put(property, value);
        return this;
    }

    public void applyTo(JSONObject userProperties) {
        for (Map.Entry<String, Map<String, Object>> operation : operations.entrySet()) {
            boolean once = "$setOnce".equals(operation.getKey());
            for (Map.Entry<String, Object> property : operation.getValue().entrySet()) {
                if (once && userProperties.has(property.getKey())) {
                    continue;
                }
                try {
                    userProperties.put(property.getKey(), property.getValue() == null ? JSONObject.NULL : property.getValue());
                } catch (JSONException ignored) {
                }
            }
        }
    }
}
