/*
 * Gives a stream mappers, filters and consumers chosen by a fixed int. apply converts a friends
 * response into a holder, trims a list to status targets, or takes the thread out of an event.
 * test either passes everything or passes only non-null events. accept ignores results for two
 * cases, logs discarded messages for case 23 and logs Throwables for the rest. Any kind without an
 * apply or test branch throws IllegalStateException from that method.
 */
package com.facebook;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import chat.status.OnlineStatusTarget;
import events.ConnectionStateEvent;
import friendlist.FriendListHolder;

/**
 * The app's small stream steps, one per case: mappers, filters and result and error handlers
 * (io.reactivex Function, Predicate and Consumer). The case is fixed at construction.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StreamSteps implements io.reactivex.functions.Consumer, io.reactivex.functions.Function, io.reactivex.functions.Predicate {
    public final int kind;

    public StreamSteps(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0: {
                // The friend_list reply, wrapped for the list callback.
                FriendListHolder holder = new FriendListHolder();
                // The input must be that response type; anything else throws ClassCastException.
                holder.response = (com.lanreto.livechat.module.api.protocol.nano.VeegoProto$GetAllFriendsListResponse) o;
                return holder;
            }
            case 1: {
                // The rows whose online status can be asked for: status targets with a jid.
                ArrayList targets = new ArrayList();
                // Input order is kept: three targets where the second has no jid give a
                // two-element list of the first and third.
                for (Object item : (List) o) {
                    // TextUtils.isEmpty treats a null jid like an empty one, so both are dropped.
                    if (item instanceof OnlineStatusTarget && !TextUtils.isEmpty(((OnlineStatusTarget) item).getJid())) {
                        targets.add(item);
                    }
                }
                return targets;
            }
            case 4:
                // A private-thread-added event gives its thread.
                return ((ConnectionStateEvent) o).thread;
            default:
                throw new IllegalStateException("StreamSteps: no mapping for case " + kind);
        }
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            // The argument is never looked at, so every error passes whatever its type.
            case 3:
                // Errors of the per-user task after login are swallowed.
                return true;
            case 17:
            case 24:
                // Only real events go on to the type filters.
                return (ConnectionStateEvent) o != null;
            default:
                throw new IllegalStateException("StreamSteps: no filter for case " + kind);
        }
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 12:
                // The story answer is only recorded by the server; its reply is not used.
            case 18:
                // Marking the event's message read has no result to use.
                return;
            case 23:
                // A message the word check discarded; nothing on this side keeps it, so it is only
                // logged.
                Log.i("StreamSteps", "message from " + ((ConnectionStateEvent) o).senderJid + " discarded");
                return;
            default:
                // Error handlers: the failed request is logged and otherwise ignored.
                if (o instanceof Throwable) {
                    Log.w("StreamSteps", "stream " + kind + " failed", (Throwable) o);
                }
        }
    }
}
