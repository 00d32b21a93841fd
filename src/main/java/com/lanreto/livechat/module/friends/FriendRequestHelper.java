/*
 * Static helpers for the friend relationship: building a local "friend accepted" message,
 * accepting a request and sending one. Accepting updates local friend state, listeners and the
 * friend list at once. It then fires a request from MessageFactory on the IO scheduler, maps the
 * result with CallEndCallback and delivers it on the main thread. Sending logs the attempt and
 * returns the Disposable so the caller can cancel it. Failures go to a mode-0 MultiCallback, which
 * logs them and reports an error to the optional ResultCallback.
 */
package com.lanreto.livechat.module.friends;

import android.annotation.SuppressLint;

import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.UIHelper;

import java.util.UUID;

import app.dispatch2.CallEndCallback;
import app.eventstore.MetricsQueryHandler;

import io.reactivex.Scheduler;
import app.chat.message.MessageFactory;
import app.chat.message.TranslateSessionHolder;
import friend.FriendManager;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import app.remote.RequestFactory;
import app.remote.ResultCallback;

import analytics.EventLogger;
import schedulers.Schedulers;
import mainthread.MainThreadScheduler;
import friends.FriendListManager;
import org.joda.time.DateTime;
import functions.RxConsumers;
import io.reactivex.Single;

public final class FriendRequestHelper {

    /**
     * Registers the entity with DaoCore before filling it in. Each call gets a fresh random UUID
     * as its entity id, so two calls yield two distinct messages. The message is marked read and
     * dated now. Its text comes from MiApp.instance, so the application must already be
     * initialised.
     */
    public static Message createAcceptedMessage(User sender) {
        Message accept = new Message();
        DaoCore.createEntity(accept);
        accept.setSender(sender);
        accept.setStatus(2);
        accept.setTextString(MiApp.instance.getResources().getString(R.string.friend_accepted));
        accept.setDelivered(0);
        accept.setDate(new DateTime(System.currentTimeMillis()));
        accept.setEntityID(UUID.randomUUID().toString());
        accept.setType(401);
        accept.setIsRead(Boolean.TRUE);
        accept.setValueForKey("acceptFriend", "text-action");
        accept.setCategoryID(100);
        return accept;
    }

    @SuppressLint("CheckResult")
    public static void acceptFriendRequest(String jid , String source) {
        UIHelper.addFriend(jid);
        FriendManager.getInstance().dispatchEvent(jid, source);
        FriendListManager.getInstance().refresh();
        TranslateSessionHolder.getInstance().getPageHelper();
        Single request = MessageFactory.createRequest(jid);
        // The source is observed on IO, so the mapper runs there; only the mapped result hops to
        // the main thread.
        Scheduler scheduler = Schedulers.io;
        Single observed = request.observeOn(scheduler);
        CallEndCallback mapper = new CallEndCallback(jid, 1);
        Single response = new SingleMap<>(observed, mapper)
                .subscribeOn(scheduler)
                .observeOn(MainThreadScheduler.get());
        // The subscription is not stored, so this request cannot be cancelled once started;
        // CheckResult is suppressed for that reason.
        response.subscribe(new ConsumerSingleObserver<>(new com.facebook.ExecutorStreamSteps(12), new com.facebook.StreamSources(16)));
    }

    /**
     * Runs the auto-add request on IO and calls back on the main thread. The error path is
     * MultiCallback mode 0, which expects fromJid, targetJid and callback in that order.
     */
    public static Disposable sendFriendRequest(String fromJid, String targetJid, String hi, String source, ResultCallback callback) {
        EventLogger.logSendAddfriendRequest(fromJid, targetJid);
        return RequestFactory.autoAddFriend(targetJid, source, hi).subscribeOn(Schedulers.io).observeOn(MainThreadScheduler.get())
                .subscribe(new MetricsQueryHandler(4, fromJid, targetJid, callback),
                        new MultiCallback(0, fromJid, targetJid, callback),
                        RxConsumers.EMPTY_ACTION);
    }
}
