/*
 * A lazily made singleton consumer. accept skips events with no message or with no non-empty
 * sensitive_info string, then parses that string into MessageMeta with Gson. It only logs the peer
 * and flags of marked messages and changes no state.
 */
package com.lanreto.livechat.module.notify;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import events.ConnectionStateEvent;
import io.reactivex.functions.Consumer;
import meta.MessageMeta;

/**
 * Receives the chat messages added to the app (HomeSubscriptions subscribes it, off the main
 * thread) and notes those that the word check marked: contact details (flag 2) or sexual content
 * (flag 3). The check's result is the message's stored "sensitive_info" JSON, which
 * XMPPMessageParser writes; messages the check dropped never get here (they come as
 * DiscardMessage events).
 */
public final class SensitiveMessageReceiver implements Consumer<ConnectionStateEvent> {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile SensitiveMessageReceiver instance;

    public static SensitiveMessageReceiver getInstance() {
        if (instance == null) {
            synchronized (SensitiveMessageReceiver.class) {
                if (instance == null) {
                    instance = new SensitiveMessageReceiver();
                }
            }
        }
        return instance;
    }

    @Override
    public void accept(ConnectionStateEvent event) {
        if (event == null || event.message == null) {
            return;
        }
        Object json = event.message.valueForKey("sensitive_info");
        if (!(json instanceof String) || TextUtils.isEmpty((String) json)) {
            return;
        }
        MessageMeta meta;
        try {
            // A new Gson is made per message; it returns null for JSON null, which the null check
            // below catches.
            meta = new Gson().fromJson((String) json, MessageMeta.class);
        } catch (Exception e) {
            // An unreadable result is treated as no result.
            return;
        }
        if (meta == null || !meta.isMarked()) {
            return;
        }
        // The mark is only logged; the message itself is left as it is.
        Log.i("SensitiveMessage", "marked message from " + event.message.getPeerJid() + ", flags " + meta.flags);
    }
}
