/*
 * Gson model of the JSON stored under friend_recommend_info; any key missing from that JSON keeps
 * its zero default.
 */
package app.obradex;

import com.google.gson.annotations.SerializedName;

public final class RecommendFriendPrefs {
    @SerializedName("status")
    public int status = 0;

    @SerializedName("lastRequestTime")
    public long lastRequestTime = 0L;

    @SerializedName("dialogShowCount")
    public int dialogShowCount = 0;
}
