/*
 * Receives filtered message events, asks the registered listeners whether a call is ongoing, and
 * passes each event to a CallOpenConsumer through an observable built from FileEmitterProvider.
 * That observable subscribes on the IO scheduler and delivers on the main thread. When a call must
 * be recorded, loadAndRecordCall resolves the peer user through UserLoadOnSubscribe.
 * recordVideoCall then saves a video history entry, finds or creates the thread for the jid, adds
 * a call message, and publishes message and thread events on the message service before completing
 * the emitter.
 */
package com.lanreto.livechat.module.home;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;
import co.weldania.core.dao.VideoHistoryInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import functions.RxConsumers;
import auth.AuthManager;
import storage.EntityStore;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import emitters.FileEmitterProvider;
import events.ConnectionStateEvent;
import io.reactivex.functions.Consumer;
import app.remote.LoggingErrorConsumer;
import mainthread.MainThreadScheduler;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.CompletableEmitter;
import io.reactivex.Completable;
import schedulers.Schedulers;
import org.joda.time.DateTime;
import app.live.util.VideoHistoryNotifier;

public final class CallRecordManager implements Consumer<ConnectionStateEvent> {
    /**
     * Created lazily and shared process-wide; volatile so the double-checked creation in
     * getInstance publishes a fully built object.
     */
    public static volatile CallRecordManager instance;

    /**
     * Receives the disposable from every accept call and those from HomeSubscriptions at setup;
     * the shown code only appends to it.
     */
    public final ArrayList pendingSubscriptions = new ArrayList<>();

    //用于判断当前是否处于通话中的监听者
    public final ArrayList<CallStateListener> listeners = new ArrayList<>();

    public static synchronized CallRecordManager getInstance() {
        if (instance == null) {
            synchronized (CallRecordManager.class) {
                if (instance == null) {
                    instance = new CallRecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * 在 IO 线程解析消息事件，再在主线程交给 {@link CallOpenConsumer} 处理。
     */
    @Override
    public void accept(ConnectionStateEvent brodcast) throws Exception {
        boolean callActive = false;
        // Stops at the first listener that reports an active call; with no listeners, callActive
        // stays false and events lead to opening the call screen.
        for (CallStateListener csl : listeners) {
            callActive = csl.isCallActive();
            if (callActive) {
                csl.toString();
                break;
            }
        }
        // Each event gets its own subscription: parsing runs on the IO scheduler, CallOpenConsumer
        // runs on the main thread, and errors go to LoggingErrorConsumer.
        pendingSubscriptions.add(new ObservableCreate<>(new FileEmitterProvider(brodcast, 17))
                .subscribeOn(Schedulers.IO)
                .observeOn(MainThreadScheduler.get())
                .subscribe(new CallOpenConsumer(brodcast, callActive), new LoggingErrorConsumer(null), RxConsumers.EMPTY_ACTION));
    }

    /**
     * Listeners that are equal to one already present are ignored, so the same listener is not
     * polled twice for each event.
     */
    public void addListener(CallStateListener csl) {
        if (!listeners.contains(csl)) {
            listeners.add(csl);
        }
    }

    /**
     * Reads friend's id first, so friend must be non-null. The emitter is completed on success, or
     * receives an error if adding users to a newly created thread throws.
     */
    public static void recordVideoCall(User friend, User current, String jid, int videoType, int step, String identifyName, CompletableEmitter emitter) {
        long id = friend.getId();

        VideoHistoryInfo videoHistoryInfo = VideoHistoryInfo.Builder.newBuilder()
                .withJId(jid)
                .withUserId(id)
                .withVideoType(videoType)
                .build();

        videoHistoryInfo.setVideoStartTime(System.currentTimeMillis());
        videoHistoryInfo.setVideoEndTime(System.currentTimeMillis());
        videoHistoryInfo.setSource("video_chat");

        VideoHistoryNotifier.INSTANCE.saveVideoHistory(videoHistoryInfo);

        ArrayList<User> userList = new ArrayList<>();
        userList.add(friend);
        userList.add(current);

        boolean creatThread = false;
        // An existing thread for the jid is reused; otherwise a type 2 thread is created with the
        // logged-in user as creator and both users as members.
        co.weldania.core.dao.Thread cachedThread = EntityStore.fetchThread(jid);
        if (cachedThread == null) {
            cachedThread = DaoCore.getEntityForClass(co.weldania.core.dao.Thread.class);
            DaoCore.createEntity(cachedThread);
            cachedThread.setEntityID(jid);
            cachedThread.setCreatorEntityId(AuthManager.getCurrentUser().getEntityID());
            cachedThread.setCreationDate(new Date());
            cachedThread.setType(2);
            try {
                cachedThread.addUsers(userList);
            } catch (Exception e) {
                // The new thread entity has already been created by now; the emitter gets an
                // error, and no message or events follow.
                emitter.onError(new IllegalStateException("addUsers failed"));
                return;
            }
            creatThread = true;
        }
        // Builds the call message from friend as sender, marked read, with the step stored as a
        // string and the identify name under their own keys.
        Message message = new Message();
        DaoCore.createEntity(message);
        message.setSender(friend);
        message.setStatus(2);
        message.setDelivered(0);
        message.setDate(new DateTime(System.currentTimeMillis()));
        message.setEntityID(UUID.randomUUID().toString());
        message.setType(12);
        message.setValueForKey(String.valueOf(step), "step");
        message.setValueForKey(identifyName, "identify_name");
        // 视频类型 5 标记为已拒绝
        if (videoType == 5) {
            message.setValueForKey("true", "rejected");
        }
        message.setIsRead(true);
        message.setCategoryID(1);
        cachedThread.addMessage(message);

        // The message event is published before the thread event, so subscribers see the new
        // message and then threadCreated or threadUpdated.
        ConnectionStateEvent mb = ConnectionStateEvent.forMessage(message.getThread(), message);
        AuthManager.getMessageService().source().onNext(mb);

        if (creatThread) {
            AuthManager.getMessageService().source().onNext(ConnectionStateEvent.threadCreated(cachedThread));
        } else {
            AuthManager.getMessageService().source().onNext(ConnectionStateEvent.threadUpdated(cachedThread));
        }
        emitter.onComplete();
    }

    /**
     * Both subscription and observation use the IO scheduler; the subscription is not stored, so
     * it cannot be cancelled from here.
     */
    public static void loadAndRecordCall(int connectType, int step, String jid, String identifyName) {
        Completable
                .create(new UserLoadOnSubscribe(connectType, step, jid, identifyName))
                .subscribeOn(Schedulers.IO)
                .observeOn(Schedulers.IO)
                .subscribe(new EmptyCompletableObserver());
    }

    /**
     * Implemented by HomeSubscriptions; accept polls it for each incoming event on the thread that
     * delivers the event.
     */
    public interface CallStateListener {
        boolean isCallActive();
    }
}
