/*
 * Lazily created singleton holding a broadcast receiver for call-reject broadcasts. For each such
 * broadcast with a non-empty jid, it checks the friend relation for that jid on an io thread. The
 * subscription is kept in a list on the instance.
 */
package com.lanreto.livechat.module.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.mediarouter.media.StatusConsumers;

import friend.FriendManager;
import app.remote.ErrorConsumer;

import java.util.ArrayList;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;

public final class RejectCallMonitor {
    /**
     * volatile, so threads reading the instance outside the lock see it fully built.
     */
    public static volatile RejectCallMonitor instance;

    public final ArrayList subscriptions = new ArrayList<>();

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Broadcasts with any other action, or without a jid, are ignored.
            if (!TextUtils.equals(intent.getAction(), "com.lanreto.live.chat.ACTION_CALL_REJECT")) {
                return;
            }
            String jid = intent.getStringExtra("jid");
            if (TextUtils.isEmpty(jid)) {
                return;
            }
            RejectCallMonitor monitor = RejectCallMonitor.this;
            ArrayList disposables = monitor.subscriptions;
            // Results are also observed on the io scheduler, so the consumer runs off the main
            // thread.
            Scheduler scheduler = Schedulers.io();
            disposables.add(FriendManager.getInstance().checkFriendRelation(jid).subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .subscribe(new StatusConsumers(3, monitor, jid), new ErrorConsumer(21), Functions.EMPTY_ACTION));
        }
    };

    public static synchronized RejectCallMonitor getInstance() {
        // The first check skips the class lock once an instance exists, and the second stops two
        // callers from each creating one.
        if (instance == null) {
            synchronized (RejectCallMonitor.class) {
                if (instance == null) {
                    RejectCallMonitor monitor = new RejectCallMonitor();
                    instance = monitor;
                }
            }
        }
        return instance;
    }
}
