/*
 * Resolves group-chat rooms to stored threads and keeps, per room, a map from occupant JID to real
 * user JID. The two lookup methods share a lock because the maps are plain HashMaps.
 */
package co.weldania.xmpp;

import co.weldania.core.dao.Thread;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smackx.muc.MultiUserChat;

import storage.EntityStore;

/**
 * Group chats: the thread of each room, and which member JID stands behind each room nickname.
 */
public class XMPPMUCManager {

    private final Map<String, Map<String, String>> userLookup = new HashMap<>();

    /** The thread of the room (its entity ID is the room's JID), or null. */
    public Thread threadForRoomID(String roomID) {
        return EntityStore.fetchThread(roomID);
    }

    /** Remembers that the occupant (room/nick) is the user with the given JID. */
    public synchronized void addUserToLookup(MultiUserChat chat, String occupantJid, String userJid) {
        // The room key is chat.getRoom().toString(), so lookups must pass that same string. For
        // room R, addUserToLookup(chat, "R/nick", U) makes userJidForOccupant("R", "R/nick")
        // return U.
        String room = chat.getRoom().toString();
        Map<String, String> occupants = userLookup.get(room);
        if (occupants == null) {
            occupants = new HashMap<>();
            userLookup.put(room, occupants);
        }
        // A later call for the same occupant replaces the earlier user JID.
        occupants.put(occupantJid, userJid);
    }

    /** The user JID behind the occupant, or null. */
    public synchronized String userJidForOccupant(String room, String occupantJid) {
        Map<String, String> occupants = userLookup.get(room);
        return occupants == null ? null : occupants.get(occupantJid);
    }
}
