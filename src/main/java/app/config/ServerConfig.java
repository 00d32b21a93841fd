/*
 * Immutable holder for server addresses and settings; Gson's SerializedName keys map JSON fields
 * such as CCApiUrl and TrackUrl onto these fields.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import androidx.collection.ArrayMap;

public final class ServerConfig {
    @SerializedName(value = "portMap")
    public final Map<String, Integer> portMap;
    @SerializedName(value = "domainMap")
    public final Map<String, String> domainMap;
    @SerializedName(value = "CCApiUrl")
    public final String ccApiUrl;
    @SerializedName(value = "TrackUrl")
    public final String trackUrl;
    @SerializedName(value = "isCache")
    public final boolean isCache;
    @SerializedName(value = "source")
    public final String source;


    /**
     * The maps are stored as passed in, so later changes made through those references show
     * through this object.
     */
    public ServerConfig(String ccApiUrl, String trackUrl, ArrayMap domainMap, ArrayMap portMap, boolean isCache, String source) {
        this.ccApiUrl = ccApiUrl;
        this.trackUrl = trackUrl;
        this.domainMap = domainMap;
        this.portMap = portMap;
        this.isCache = isCache;
        this.source = source;
    }

    @Override
    public final String toString() {
        // Falls back to Object's toString, so no field values are printed.
        return super.toString();
    }
}
