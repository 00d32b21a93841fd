/*
 * Tries to unlock a flagged group message by sending the gift it refers to. The message's url is
 * used as the prop id, and amount is passed to the fragment's gifts view. It logs
 * event_groupmsg_unlock_click before sending, and event_groupmsg_unlock_nocoins when the send
 * returns false. If the binding or gifts view is gone, nothing is logged or sent.
 */
package com.lanreto.livechat.module.chat.content.user;

import analytics.EventLogger;
import app.live.util.LiveUtils;
import app.message.FlaggedMessage;

public final class UnlockGiftTask implements java.lang.Runnable {
    public final long amount;
    public final FlaggedMessage gift;

    public final MiMessageUserFragment fragment;

    public UnlockGiftTask(MiMessageUserFragment miMessageUserFragment, FlaggedMessage flaggedMessage, long j) {
        this.fragment = miMessageUserFragment;
        this.gift = flaggedMessage;
        this.amount = j;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        int i = MiMessageUserFragment.INIT_MARKER;
        MiMessageUserFragment miMessageUserFragment = this.fragment;
        if (miMessageUserFragment.binding != null && miMessageUserFragment.binding.giftsView != null) {
            EventLogger.logEvent("event_groupmsg_unlock_click");
            if (!miMessageUserFragment.binding.giftsView.sendGiftByClickAskForAnchor(LiveUtils.findPropById(this.gift.url), this.amount)) {
                EventLogger.logEvent("event_groupmsg_unlock_nocoins");
            }
        }
    }
}
