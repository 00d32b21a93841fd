/*
 * Converts between the app's User records and Smack Presence stanzas in both directions. Outgoing
 * presence is built from the user's stored availability and status. Incoming presence, together
 * with the roster entry, updates the user's online flag, mode, status, subscription and remark
 * name.
 */
package co.weldania.xmpp.utils;

import org.jxmpp.jid.impl.JidCreate;

import org.jxmpp.stringprep.XmppStringprepException;

import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;

import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.RosterEntry;

public class PresenceHelper {
	
	/**
	 * Get XMPP Presence for a user
	 */
	public static Presence presenceForUser(User user) {
		
		// Defaults to available. The strings are matched case-insensitively: "away" maps to away,
		// "xa" to xa, and "busy" to dnd. Null or any other text stays available.
		Presence.Mode availability = Presence.Mode.available;
		String userAvailability = user.getAvailability();
		if(userAvailability != null) {
			
			if (userAvailability.equalsIgnoreCase("away")) {
				availability = Presence.Mode.away;
			}
			if (userAvailability.equalsIgnoreCase("xa")) {
				availability = Presence.Mode.xa;
			}
			if (userAvailability.equalsIgnoreCase("busy")) {
				availability = Presence.Mode.dnd;
			}
		}

		// The type is always available, with the user's status text and a priority of 1.
		Presence presence = new Presence(Presence.Type.available, user.getStatus(), 1, availability);
		return presence;
	}

	/**
	 * Update a user from an XMPP presence
	 */
	
	public static void updateUserFromPresence(User user, Presence presence) throws XmppStringprepException {
		// Only the unavailable type marks the user offline; every other type counts as online.
		if (presence.getType().toString().equalsIgnoreCase("unavailable")) {
			user.setOnline(false);

		} else {
			user.setOnline(true);

		}
		user.setAvailability(presence.getMode().toString());
		user.setStatus(presence.getStatus());

		// The roster lookup uses the bare JID. If JidCreate throws XmppStringprepException, the
		// exception propagates before update() runs, and the field changes above are left unsaved.
		RosterEntry entry = XMPPManager.shared().roster().getEntry(JidCreate.bareFrom(user.getEntityID()));
		if (entry != null) {
			user.setPresenceSubscription(entry.getType().toString());
			user.setRemarkName(entry.getName());
		}
		// update() runs last, once every field has been set.
		user.update();
	}
}
