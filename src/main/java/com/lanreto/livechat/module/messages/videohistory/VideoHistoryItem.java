/*
 * Represents one history row: the stored call record, the profile or user loaded for it, and an
 * online status that the view holder turns into an indicator.
 */
package com.lanreto.livechat.module.messages.videohistory;

import co.weldania.core.dao.User;
import co.weldania.core.dao.VideoHistoryInfo;

import com.lanreto.livechat.model.UserProfile;

import friendlist2.OnlineUser;

import fragment.FriendStatus;

import chat.status.OnlineStatusTarget;

public final class VideoHistoryItem implements OnlineUser, OnlineStatusTarget {

    /**
     * -1 is the default, and the holder hides the indicator for it.
     */
    public int onlineStatus = -1;
    public VideoHistoryInfo info;
    public UserProfile profile;
    public User user;

    public VideoHistoryItem() {
        FriendStatus profileType = FriendStatus.FRIEND;
    }

    @Override
    public final String getJid() {
        // Returns the profile id first, then the user id, and otherwise an empty string.
        return profile != null ? profile.entityId : (user != null ? user.getEntityID() : "");
    }

    @Override
    public final void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    @Override
    public final void setOnlineStatus2(int status) {
    }
}
