/*
 * Holds the cached self-update state and converts it to and from JSON. UpdateInfo.parse rebuilds
 * the top-level record from the string that UpdateResponseHandler stores under self_update_info.
 * It hands the nested serverInfo object to ServerInfo.fromJson. ServerInfo.toJson writes that
 * nested object back with the same keys, including the jk_ migrate keys. ServerInfo is also
 * Parcelable, but its parcel form carries only the version code, version name, download URL and
 * size.
 */
package com.lanreto.livechat.module.upgrade;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateInfo {
    public long downloadId;
    public boolean notifyUpdate;
    public ServerInfo serverInfo;
    public int downloadType;
    public boolean isMigrate;

    public static UpdateInfo parse(String input) {
        UpdateInfo updateInfo = null;
        // Null or empty input, meaning nothing has been cached yet, returns null.
        if (TextUtils.isEmpty(input)) {
            return null;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(input);
                // All four top-level keys are required. A missing or mistyped key throws
                // JSONException, which is printed and leaves updateInfo null, the same result as
                // an empty cache. For example,
                // {"notifyUpdate":true,"downloadId":0,"downloadType":0} without jk_ismigrate
                // returns null.
                boolean isNotifyUpdate = jsonObject.getBoolean("notifyUpdate");
                long downloadId = jsonObject.getLong("downloadId");
                int downloadType = jsonObject.getInt("downloadType");
                boolean isMigrate = jsonObject.getBoolean("jk_ismigrate");
                UpdateInfo info = new UpdateInfo();
                info.notifyUpdate = isNotifyUpdate;
                info.downloadId = downloadId;
                info.downloadType = downloadType;
                info.isMigrate = isMigrate;
                // serverInfo is optional. If it is present but fromJson rejects it, info is still
                // returned, with serverInfo null.
                JSONObject jsonServer = jsonObject.optJSONObject("serverInfo");
                if (jsonServer != null) {
                    ServerInfo serverInfo = ServerInfo.fromJson(jsonServer);
                    info.serverInfo = serverInfo;
                }
                updateInfo = info;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return updateInfo;
        }
    }

    @Override
    public final String toString() {
        // isMigrate is not part of this text.
        return "[downloadId:" + downloadId + " notifyUpdate:" + notifyUpdate + " downloadType:" + downloadType + "] serverInfo-->" + serverInfo;
    }

    /**
     * Describes the target release together with an optional migration target: app name, package,
     * scheme, download link and description.
     */
    public static class ServerInfo implements Parcelable {
        /**
         * createFromParcel reads through the Parcel constructor, which follows writeToParcel's
         * field order.
         */
        public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
            @Override
            public final ServerInfo createFromParcel(Parcel source) {
                return new ServerInfo(source);
            }

            @Override
            public final ServerInfo[] newArray(int size) {
                return new ServerInfo[size];
            }
        };
        public String title;
        public String description;
        public boolean isForceUpgrade;
        public int displayType;
        public String migrateDescription;
        public String appName;
        public String pkgName;
        public String scheme;
        public String migrateDownUrl;
        public int versionCode;
        public String versionName;
        public String downloadUrl;
        public int downloadSize;

        /**
         * Every key except the jk_ migrate keys is required; one missing or mistyped required value
         * makes the whole result null rather than a partly filled object. Missing migrate keys stay null.
         */
        public static ServerInfo fromJson(JSONObject jsonObject) {
            ServerInfo serverInfo = null;
            try {
                int versionCode = jsonObject.getInt("versionCode");
                String versionName = jsonObject.getString("versionName");
                String downUrl = jsonObject.getString("downloadUrl");
                int fileSize = jsonObject.getInt("downloadSize");
                String title = jsonObject.getString("title");
                String description = jsonObject.getString("description");
                boolean isForceUpdate = jsonObject.getBoolean("isForceUpgrade");
                int updateType = jsonObject.getInt("displayType");
                // optString with a null fallback gives null for an absent key. toJson leaves the
                // key absent when the value is null, so null migrate values survive a round trip.
                String migrateDescription = jsonObject.optString("jk_migrate_description", null);
                String migrateDownUrl = jsonObject.optString("jk_migrate_downUrl", null);
                String scheme = jsonObject.optString("jk_scheme", null);
                String pkgName = jsonObject.optString("jk_pkgname", null);
                String appName = jsonObject.optString("jk_app_name", null);

                serverInfo = new ServerInfo();
                serverInfo.versionCode = versionCode;
                serverInfo.versionName = versionName;
                serverInfo.downloadUrl = downUrl;
                serverInfo.downloadSize = fileSize;
                serverInfo.title = title;
                serverInfo.description = description;
                serverInfo.isForceUpgrade = isForceUpdate;
                serverInfo.displayType = updateType;
                serverInfo.migrateDescription = migrateDescription;
                serverInfo.migrateDownUrl = migrateDownUrl;
                serverInfo.scheme = scheme;
                serverInfo.pkgName = pkgName;
                serverInfo.appName = appName;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return serverInfo;
        }

        /**
         * Passing null to JSONObject.put removes the key, so any null string field is missing from
         * the output. fromJson requires versionName, downloadUrl, title and description, so an
         * object with any of these null does not parse back. A null serverInfo throws inside the
         * try and yields an empty object.
         */
        public static JSONObject toJson(ServerInfo serverInfo) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("versionCode", serverInfo.versionCode);
                jsonObject.put("versionName", serverInfo.versionName);
                jsonObject.put("downloadUrl", serverInfo.downloadUrl);
                jsonObject.put("downloadSize", serverInfo.downloadSize);
                jsonObject.put("title", serverInfo.title);
                jsonObject.put("description", serverInfo.description);
                jsonObject.put("isForceUpgrade", serverInfo.isForceUpgrade);
                jsonObject.put("displayType", serverInfo.displayType);

                jsonObject.put("jk_migrate_description", serverInfo.migrateDescription);
                jsonObject.put("jk_migrate_downUrl", serverInfo.migrateDownUrl);
                jsonObject.put("jk_app_name", serverInfo.appName);
                jsonObject.put("jk_scheme", serverInfo.scheme);
                jsonObject.put("jk_pkgname", serverInfo.pkgName);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return jsonObject;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // Only these four fields are written, in the order the Parcel constructor reads them,
            // so the two must change together. After unparceling, every other field is null, false
            // or 0.
            dest.writeInt(versionCode);
            dest.writeString(versionName);
            dest.writeString(downloadUrl);
            dest.writeInt(downloadSize);
        }

        public ServerInfo(Parcel parcel) {
            versionCode = parcel.readInt();
            versionName = parcel.readString();
            downloadUrl = parcel.readString();
            downloadSize = parcel.readInt();
        }

        /**
         * Used by fromJson and UpdateResponseHandler. All fields start at their default values.
         */
        public ServerInfo() {
        }
    }
}
