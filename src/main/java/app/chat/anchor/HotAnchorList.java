/*
 * Builds display rows from a hot-anchor list response. The constructor drops anchors whose name is
 * empty or blocked. For each remaining anchor it maps the level to a PresenceStatus, copies vCard
 * fields into a new AnchorUser, and wraps that user in a UserInfoItem, which derives the row's
 * display fields. Results land in items and empty, and the response is kept as received.
 */
package app.chat.anchor;

import android.text.TextUtils;

import co.weldania.core.types.AnchorVideoInfo;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorListHotResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VCard;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VideoInfo;

import app.model2.PresenceStatus;
import app.remote.RequestHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class HotAnchorList {

    public final VCProto$AnchorListHotResponse response;
    public boolean empty = true;
    public ArrayList<UserInfoItem> items = null;

    public HotAnchorList(VCProto$AnchorListHotResponse response) {
        this.response = response;
        // A null response or code -1 leaves items null and empty true, so callers must null-check
        // items before iterating.
        if (response == null || response.code == -1) return;
        // Copies into a real ArrayList because the fixed-size list from Arrays.asList throws
        // UnsupportedOperationException on iterator.remove.
        List<VCProto$AnchorInfo> anchors = new ArrayList<VCProto$AnchorInfo>(Arrays.asList(response.anchors));
        Iterator<VCProto$AnchorInfo> iterator = anchors.iterator();
        while (iterator.hasNext()) {
            VCProto$AnchorInfo anchor = iterator.next();
            String name = anchor.name;
            // Keeps an anchor only if its name is non-empty and RequestHelper does not report it
            // as blocked; every other anchor is removed.
            if (!TextUtils.isEmpty(name) && !RequestHelper.isUserBlocked(name)) {
                continue;
            }
            iterator.remove();
        }
        // Reflects the filtered list. For example, three anchors that are all blocked give empty
        // true and items as an empty list rather than null.
        empty = anchors.isEmpty();
        items = new ArrayList<UserInfoItem>();
        for (VCProto$AnchorInfo info : anchors) {
            PresenceStatus status = null;
            // Level 1 maps to idle, level 2 to busy, and any other value, including 0, to offline.
            switch (info.level) {
                case 1:
                    status = PresenceStatus.idle;
                    break;
                case 2:
                    status = PresenceStatus.busy;
                    break;
                default:
                    status = PresenceStatus.offline;
                    break;
            }
            VCProto$VCard vCard = info.vCard;
            String entityId = info.name;
            AnchorUser user = new AnchorUser();
            user.setEntityID(entityId);
            if (vCard != null) {
                if (!TextUtils.isEmpty(vCard.userId)) {
                    // anchor avatar
                    user.setAvatarURL(vCard.userId);
                }
                if (!TextUtils.isEmpty(vCard.nickname)) {
                    // user name
                    user.setName(vCard.nickname);
                }
                // Only a positive gender is copied; zero or a negative value leaves the User
                // default.
                if (vCard.gender > 0) {
                    user.setGender(vCard.gender);
                }
                // The email field is stored as date of birth, which UserInfoItem later parses to
                // compute the age.
                if (!TextUtils.isEmpty(vCard.email)) {
                    user.setDateOfBirth(vCard.email);
                }
                // The company field is stored as the country code, which UserInfoItem resolves
                // through CountryNames.
                if (!TextUtils.isEmpty(vCard.company)) {
                    user.setCountryCode(vCard.company);
                }
                if (!TextUtils.isEmpty(vCard.title)) {
                    user.setAboutMe(vCard.title);
                }
                if (!TextUtils.isEmpty(vCard.website)) {
                    // user talent/ role
                    user.setTalent(vCard.website);
                }
                if (!TextUtils.isEmpty(vCard.address)) {
                    // user welcome
                    user.setWelCome(vCard.address);
                }
                // The tags array becomes the album list, and UserInfoItem prefers its first entry
                // over the avatar URL.
                if (vCard.tags != null && vCard.tags.length > 0) {
                    // user album
                    user.setAlbums(Arrays.asList(vCard.tags));
                }

                if (vCard.photos != null && vCard.photos.length > 0) {
                    List<AnchorVideoInfo> videos = new ArrayList<>();
                    for (VCProto$VideoInfo vid : vCard.photos) {
                        // Null video entries are skipped, so a photos array of only nulls still
                        // sets an empty video list.
                        if (vid == null)
                            continue;

                        AnchorVideoInfo vi = new AnchorVideoInfo();
                        vi.a = vid.url;
                        vi.b = vid.coverUrl;
                        vi.c = vid.title;

                        videos.add(vi);
                    }

                    user.setVideos(videos);
                }
            }

            // The anchor name is passed again as the row id; the UserInfoItem constructor fills
            // the display fields from user.
            UserInfoItem userInfo = new UserInfoItem(status, user, info.name);
            items.add(userInfo);
        }
    }
}
