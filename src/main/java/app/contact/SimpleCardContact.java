/*
 * Card holder that reports the card's jid, or an empty string without a card, and discards status
 * updates.
 */
package app.contact;

import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$VeegoCard;

import chat.status.OnlineStatusTarget;

public final class SimpleCardContact implements OnlineStatusTarget {
    public VeegoProto$VeegoCard card;

    @Override
    public String getJid() {
        return card != null ? card.jid : "";
    }

    @Override
    public void setOnlineStatus(int onlineStatus) {
    }
}
