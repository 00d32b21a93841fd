/*
 * Holds a card and its last online status; the jid is the card's jid, or an empty string while no
 * card is set.
 */
package app.contact;

import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$VeegoCard;

import chat.status.OnlineStatusTarget;

public final class CardContact implements OnlineStatusTarget {
    public VeegoProto$VeegoCard card;
    public int onlineStatus;

    @Override
    public String getJid() {
        return card != null ? card.jid : "";
    }

    @Override
    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}
