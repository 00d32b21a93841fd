/*
 * Turns an AnchorUser and a presence status into display fields for a list row: country name,
 * type, avatar, name, about text and age. Every field is derived once in the constructor, and only
 * status, entityId and user are final.
 */
package app.chat.anchor;

import android.text.TextUtils;

import co.weldania.core.dao.User;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.utility.ChatTimeFormatter;

import account.SessionManager;

import profile.CountryNames;


import app.model2.PresenceStatus;

public final class UserInfoItem {

    public final PresenceStatus status;
    public final String entityId;
    public int type = 0;
    public final User user;
    public String name;
    public String age;
    public String country;
    public String aboutMe;
    public String avatarUrl;

    public UserInfoItem(PresenceStatus s, AnchorUser u, String id) {

        this.status = s;
        this.user = u;
        this.entityId = id;

        // In HotAnchorList this code comes from the vCard company field.
        this.country = CountryNames.getCountryName(user.getCountryCode());

        CountryNames.getCountryName(user.getCountryCode());

        // Type comes from the entity id prefix: "user" gives 2, "anchor" gives 1, and anything
        // else, or an empty id, keeps 0.
        if (!TextUtils.isEmpty(u.getEntityID()) && u.getEntityID().startsWith("user")) {
            type = 2;
        } else if (!TextUtils.isEmpty(u.getEntityID()) && u.getEntityID().startsWith("anchor")) {
            type = 1;
        }

        // The first album entry wins over the avatar URL; with neither, avatarUrl stays null.
        if (u.getAlbums() != null && !u.getAlbums().isEmpty()) {
            this.avatarUrl = u.getAlbums().get(0);
        } else if (u.getAvatarURL() != null) {
            this.avatarUrl = u.getAvatarURL();
        }


        u.getGender();
        this.name = u.getName();
        this.aboutMe = u.getAboutMe();

        // Empty about text falls back to the default_about string resource.
        if (TextUtils.isEmpty(u.getAboutMe())) {
            aboutMe = MiApp.instance.getString(R.string.default_about);
        }

        String birth = u.getDateOfBirth();
        if (!TextUtils.isEmpty(birth)) {
            // Age is measured against the server time from the session's main info, not the device
            // clock. A missing main info or any parse or calculation exception leaves age null.
            VCProto$MainInfoResponse info = SessionManager.getInstance().getMainInfo();
            if (info != null) {
                int age = 0;
                try {
                    age = ChatTimeFormatter.calculateAge(info.serverTime, UserProfile.Birthday.parse(birth));
                    this.age = String.valueOf(age);
                } catch (Exception e) {}
            }
        }
    }
}
