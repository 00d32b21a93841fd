/*
 * Turns chat-connection events into system notifications and holds the notification prompts. The
 * constructor subscribes twice to the main-thread event bus: message-added events go through
 * EventForwardConsumer, and anchor-status and ranking events through GiftEventConsumer. Both end
 * in dispatchEvent, which chooses handleMessageAdded, notifyNewMessage, notifyOnlineStatus or
 * notifyRewardEvent. These build a map of notify_* keys, and showCallerNotification or
 * showNotification turn it into a notification whose tap and dismiss return the map to the app.
 * The lazily created shared instance holds the subscriptions, the pending jobs that
 * cancelNotifications disposes, and the auto-login guard used by handleFcmCall.
 */
package com.lanreto.livechat.module.notify;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import co.weldania.core.dao.Message;
import co.weldania.xmpp.XMPPManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;
import com.lanreto.livechat.module.billing.util.RechargeResultManager;
import com.lanreto.livechat.module.fcm.MiNotifyActionReceiver;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.utility.Callback;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import org.jivesoftware.smack.AbstractXMPPConnection;

import app.remote.RequestHelper;
import app.remote.ResultCallback;

import app.chat.message.MessageConverter;
import app.chat.message.TranslateSessionHolder;
import app.dispatch.CompletionListener;
import app.login.LoginHelper;
import app.message.PayInfoMessage;
import app.message.ReplyMessage;
import app.model2.GiftProfile;
import app.model2.PresenceStatus;
import app.model2.UserInfo;
import api.request.ChatItem;
import account.SessionManager;
import analytics.EventLogger;

import params.EventParams;

import auth.AuthManager;
import mapping.AbstractFunction;
import settings.AppSettings;
import events.ConnectionState;
import events.ConnectionStateEvent;
import events.ConnectionStateFilter;
import events.MessageFilter;
import events.EventFlagFilter;
import app.dispatch2.CallEndCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.disposables.Disposable;
import androidx.collection.ArrayMap;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableFilter;
import notification.NotificationChecker;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.disposables.Disposable;
import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableFilter;

public final class NotificationHelper {
    /**
     * Scheduler over its own one-thread executor. notifyNewMessage subscribes its per-message jobs
     * on it, so those jobs run one at a time in submission order.
     */
    public static final ExecutorScheduler scheduler;
    
    /**
     * True while an auto-login started by handleFcmCall is still running. Both callback paths
     * reset it.
     */
    public final AtomicBoolean connecting = new AtomicBoolean(false);
    /**
     * volatile so the double-checked locking in getInstance sees a fully built helper.
     */
    public static volatile NotificationHelper instance;
    /**
     * Subscriptions created by notifyNewMessage, kept so cancelNotifications can dispose them
     * together.
     */
    public final ArrayList<Disposable> disposables = new ArrayList<>();

    static {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Scheduler scheduler2 = Schedulers.single();
        // false makes the scheduler's tasks non-interruptible when their disposables are disposed.
        scheduler = new ExecutorScheduler(newSingleThreadExecutor, false);
    }

    /**
     * Replaces the flags with FLAG_AUTO_CANCEL, so any FLAG_ONLY_ALERT_ONCE set on the builder is
     * dropped. The helper argument is not read.
     */
    public static void applyAlertStyle(NotificationHelper notificationHelper, Notification notification) {
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.tickerText = MiApp.instance.getString(R.string.app_name);
        // The default sound and vibration are added to the defaults already set, not in place of
        // them.
        notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        notification.priority = Notification.PRIORITY_MAX;
    }
    
    /**
     * Removes every notification this app has posted. Any exception is printed and ignored, so
     * callers never see a failure.
     */
    public static void cancelAll() {
        try {
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager == null) {
                return;
            }
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Adds the sender id under notify_caller. getNotificationId then keys the notification on the
     * sender, so a newer message from the same sender replaces the older one.
     */
    public static HashMap<String, String> buildCallerParams(String callerId, String title, String action, String context) {
        HashMap<String, String> params = buildActionParams(title, action, context);
        params.put("notify_caller", callerId);
        return params;
    }
    
    /**
     * Base map that every notification here starts from: action, title and body. showNotification
     * reads notify_title and notify_context as the content title and text.
     */
    public static HashMap<String, String> buildActionParams(String title, String action, String context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("notify_action", action);
        params.put("notify_title", title);
        params.put("notify_context", context);
        return params;
    }
    
    /**
     * Double-checked locking. The first call runs the constructor, which opens the two event-bus
     * subscriptions.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }
    
    public static NotificationManager getNotificationManager() {
        Context applicationContext = MiApp.instance.getApplicationContext();
        // Looked up through the application context on each call. Callers treat null as having no
        // manager and skip the work.
        return (NotificationManager)applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
    
    /**
     * Silent notifications get a random non-negative id so each one stands alone. Otherwise the id
     * comes from notify_caller through idFromKey, or else from the hash of notify_action, or else
     * is 1002. For example, caller "u1" gives Math.abs("u1".hashCode()), so each new message from
     * u1 replaces the previous one.
     */
    public static int getNotificationId(Map<String, String> params, boolean isSilence) {
        if (isSilence) {
            return new Random().nextInt(Integer.MAX_VALUE);
        }

        int serviceId = 1002;
        if (params.containsKey("notify_caller")) {
            String caller = params.get("notify_caller");
            serviceId = idFromKey(caller);
        } else if (params.containsKey("notify_action")) {
            String action = params.get("notify_action");
            serviceId = action.hashCode();
        }

        // Checked last, so the video-chat-continue action always gets its fixed action hash, even
        // when a caller is present.
        if (params.containsKey("notify_action") && TextUtils.equals(params.get("notify_action"), NotifyActionType.VIDEO_CHAT_CONTINUE.toString())) {
            serviceId = NotifyActionType.VIDEO_CHAT_CONTINUE.toString().hashCode();
        }

        return serviceId;
    }
    
    /**
     * Used both by getNotificationId and by cancelNotifications, so cancelling with a caller id
     * reaches the notification posted for that caller. Null and empty keys both map to 1002.
     */
    public static int idFromKey(String notifyKey) {
        return TextUtils.isEmpty(notifyKey) ? 1002 : Math.abs(notifyKey.hashCode());
    }
    
    /**
     * Channels exist only on API 26 and up. The pay channel's HIGH importance lets it pop up as a
     * heads-up. The channel ids must match the ones passed to showNotification.
     */
    public static void createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mEngineersChannel = new NotificationChannel("com.lanreto.live.chat", MiApp.instance.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            getNotificationManager().createNotificationChannel(mEngineersChannel);
            
            NotificationChannel payChannel = new NotificationChannel("com.lanreto.live.chat_pay", MiApp.instance.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            getNotificationManager().createNotificationChannel(payChannel);
        }
    }
    
    /**
     * Copies every entry as a string extra, so whatever receives the tap gets the same notify_*
     * keys.
     */
    public static Bundle toBundle(Map<String, String> params) {
        Bundle bundle = new Bundle();
        for (String key : params.keySet()) {
            bundle.putString(key, params.get(key));
        }
        return bundle;
    }
    
    /**
     * Builds and posts one notification from the params map on the given channel. It returns false
     * only when there is no NotificationManager. A RuntimeException from notify is printed and the
     * method still returns true.
     */
    public static boolean showNotification(Map<String, String> params, Bitmap avatarBitmap, boolean isSilence, String channelId) {
        PendingIntent clickPendingIntent;
        PendingIntent closePendingIntent;
        // Uptime in milliseconds, cast to int, is used as the request code: seed for the click and
        // seed + 1 for the dismiss. The two PendingIntents therefore stay distinct, and
        // FLAG_CANCEL_CURRENT replaces any older PendingIntent that has the same code.
        int seed = (int)SystemClock.uptimeMillis();
        // Below API 31 both actions go to a broadcast receiver. From API 31 on they open
        // NotifyTransActivity, and the PendingIntents declare FLAG_IMMUTABLE because that platform
        // requires every PendingIntent to state its mutability.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Intent clickIntent = new Intent(MiApp.instance.getApplicationContext(), MiNotifyActionReceiver.class);
            clickIntent.setAction("com.lanreto.live.chat.action.notify_click");
            clickIntent.putExtras(toBundle(params));

            clickPendingIntent = PendingIntent.getBroadcast(MiApp.instance.getApplicationContext(),
                    seed, clickIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            
            Intent closeIntent = new Intent(MiApp.instance.getApplicationContext(), MiNotifyActionReceiver.class);
            // The dismiss intent carries only the action and none of the params.
            closeIntent.setAction("com.lanreto.live.chat.action.notify_delete");

            closePendingIntent = PendingIntent.getBroadcast(MiApp.instance.getApplicationContext(),
                    seed + 1, closeIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            Intent clickIntent = new Intent(MiApp.instance.getApplicationContext(), NotifyTransActivity.class);
            clickIntent.setAction("com.lanreto.live.chat.action.notify_click");
            clickIntent.putExtras(toBundle(params));
            clickPendingIntent = PendingIntent.getActivity(MiApp.instance.getApplicationContext(),
                    seed, clickIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Intent closeIntent = new Intent(MiApp.instance.getApplicationContext(), NotifyTransActivity.class);
            closeIntent.setAction("com.lanreto.live.chat.action.notify_delete");
            closePendingIntent = PendingIntent.getActivity(MiApp.instance.getApplicationContext(),
                    seed + 1, closeIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        // The channel id must be one that createNotificationChannels made, or nothing shows on API
        // 26 and up.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MiApp.instance.getApplicationContext(), channelId);
        mBuilder.setContentTitle(params.get("notify_title"));
        mBuilder.setContentText(params.get("notify_context"));
        mBuilder.setContentIntent(clickPendingIntent);
        mBuilder.setDeleteIntent(closePendingIntent);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setOnlyAlertOnce(true);

        //소리와 진동설정
        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        mBuilder.setSmallIcon(R.drawable.ic_small_notify);
        // When there is no avatar, the launcher icon is decoded and used as the large icon.
        if (avatarBitmap != null) {
            mBuilder.setLargeIcon(avatarBitmap);
        } else {
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(MiApp.instance.getResources(), R.mipmap.ic_launcher));
        }

        Notification notification = mBuilder.build();
        // Assignment replaces every flag the builder set with FLAG_AUTO_CANCEL alone, so a tap
        // removes the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Silent mode clears the sound, vibration and their default bits and sets low priority. On
        // API 26 and up, channel importance decides these instead of the per-notification fields.
        if (isSilence) {
            notification.sound = null;
            notification.vibrate = null;
            notification.defaults &= ~Notification.DEFAULT_SOUND;
            notification.defaults &= ~Notification.DEFAULT_VIBRATE;
            notification.priority = Notification.PRIORITY_LOW;
        } else {
            notification.tickerText = MiApp.instance.getString(R.string.app_name);
            notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
            notification.priority = Notification.PRIORITY_MAX;
        }


        NotificationManager mNotifyMgr = getNotificationManager();
        if (mNotifyMgr == null) {
            return false;
        }
        try {
            // A non-silent notification reuses the id of an earlier one from the same caller or
            // action and replaces it.
            mNotifyMgr.notify(getNotificationId(params, isSilence), notification);
        } catch (RuntimeException e) {
            e.printStackTrace();
            
        }
        return true;
    }


    /**
     * Cancels the notification for each key, using the same idFromKey mapping as when it was
     * posted. It then disposes every pending per-message job from notifyNewMessage, so one still
     * in flight cannot post after the cancel. With no keys it does nothing, and the jobs keep
     * running.
     */
    public void cancelNotifications(String... notifyKeys) {
        if (notifyKeys.length > 0) {
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager == null) {
                return;
            }
            for (String notifyKey : notifyKeys) {
                int serviceId = idFromKey(notifyKey);
                notificationManager.cancel(serviceId);
            }
            for (Disposable elementDisposable : disposables) {
                elementDisposable.dispose();
            }
            disposables.clear();
        }
    }
    
    /**
     * Handles a push that announces a call. It stores notify_sid on MiApp (null when absent), logs
     * the XMPP connection state together with the push params, then either asks the connection
     * manager to reconnect an existing connection or, when there is none, logs in again with the
     * stored jid and password. Any exception is printed and ignored.
     */
    public void handleFcmCall(Map<String, String> params) {
        try {
            MiApp.pendingCallSid = params.get("notify_sid");
            final AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
            String connect_status;
            // Authenticated implies connected, so it is tested first. A connection that is neither
            // is logged as connecting.
            if (connection == null) {
                connect_status = "connection_is_null";
            } else if (connection.isAuthenticated()) {
                connect_status = "connection_authenticated";
            } else if (connection.isConnected()) {
                connect_status = "connection_connected";
            } else {
                connect_status = "connection_connecting";
            }
            ArrayMap event = EventLogger.createParams();
            if (!params.isEmpty()) {
                event.putAll(params);
            }
            event.put("connect_status", connect_status);
            
            EventLogger.sendEvent("event_auto_handle_fcm_notify_call", event);
            
            // Any existing connection, whatever its state, only gets a reconnect. A fresh login
            // happens only when the connection is null.
            if (connection != null) {
                AuthManager.getConnectionManager().reconnect();
            } else {
                // getAndSet returns the old value. A second push during a pending login sees true
                // and returns; the first push sees false and goes on.
                if (connecting.getAndSet(true)) {
                    return;
                }
                ResultCallback<Void> callback = new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        connecting.set(false);
                        
                        EventLogger.logFcmCallAutoLoginResult(params, "Success", null);
                    }
                    
                    @Override
                    public void onError(String error) {
                        connecting.set(false);
                        
                        EventLogger.logFcmCallAutoLoginResult(params, "Failure", error);
                    }
                };

                
                VCProto$UserInfo userInfo = SessionManager.getInstance().getUserInfo();
                // Without a jid or password the error path runs at once, which also clears
                // connecting.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.jid) && !TextUtils.isEmpty(userInfo.password)) {
                    try {
                        LoginHelper.authenticateUser(null, userInfo.jid, userInfo.password, callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A synchronous throw is sent to onError so that connecting is reset and
                        // the failure is logged like any other login error.
                        callback.onError(e.getMessage());
                    }
                } else {
                    callback.onError("no valid user info");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns false only for an empty map and true otherwise, even on the avatar path, where the
     * notification is posted later from a callback. For the official account and the manager, the
     * map's title is overwritten in place.
     */
    public boolean showCallerNotification(Map<String, String> params, boolean isSilence) {
        if (params.isEmpty()) {
            return false;
        }
        String caller = "";
        if (params.containsKey("notify_caller")) {
            caller = params.get("notify_caller");
        }
        
        // The official account and the manager get a fixed title and no avatar. Any other caller's
        // 48 dp circular avatar is loaded first, with the launcher icon as the placeholder
        // resource.
        if (TextUtils.equals(caller, AppSettings.instance.getOfficialJid())) {
            params.put("notify_title", MiApp.instance.getString(R.string.official, MiApp.instance.getResources().getString(R.string.app_name)));
            showNotification(params, null, isSilence, "com.lanreto.live.chat");
            return true;
        }
    
        // 전속팀장 모듈
        if (TextUtils.equals(caller, SessionManager.getInstance().getWorkInfoTitle())) {
            params.put("notify_title", MiApp.instance.getString(R.string.mine_my_manager));
            showNotification(params, null, isSilence, "com.lanreto.live.chat");
            return true;
        }
    
        UIHelper.loadCircleAvatarFromJid(caller, DimensionUtils.dpToPx(MiApp.instance, 48), R.mipmap.ic_launcher, new Callback<Bitmap>() {
            @Override
            public void onResult(Bitmap result) {
                // Posted from the load callback with whatever bitmap it delivers. A null result
                // falls back to the launcher icon in showNotification.
                showNotification(params, result, isSilence, "com.lanreto.live.chat");
            }
        });
        
        
        return true;
    }
    
    /**
     * Acts only for a user who is online and has a non-empty title; the title is the jid to load.
     * The load runs on the io scheduler, and its result and error arrive on the main thread at
     * CallEndCallback and the error handler.
     */
    @SuppressLint({"CheckResult"})
    public void notifyOnlineStatus(final UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        if (userInfo.status != PresenceStatus.online) {
            return;
        }
        if (TextUtils.isEmpty(userInfo.title)) {
            return;
        }

        String jid = userInfo.title;
        Single single = new SingleCreate<>(new com.facebook.UserLoadSource(jid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        single.subscribe(new ConsumerSingleObserver<>(
                new CallEndCallback(this, 23),
                new com.facebook.StreamErrorHandlers(22)
        ));
    }


    /**
     * Routes one bus event while holding the helper's monitor, so events from both subscriptions
     * are handled one at a time. Type-18 messages go to handleMessageAdded. Type-400 messages with
     * a friend-request or accept-friend action load the peer. Any other event, except a type-46
     * message, is routed by event type to the new-message, online-status or reward handler.
     */
    public static void dispatchEvent(NotificationHelper helper, ConnectionStateEvent event) {
        synchronized (helper) {
            if (event == null) {
                return;
            }

            // Tested first, so a type-18 message never reaches the event-type branches, whatever
            // the event type.
            if (event.message != null && event.message.getType() == 18) {
                helper.handleMessageAdded(event);
            } else if (event.type == ConnectionState.MessageAdded && event.message.getType() == 400) {

                // A type-400 message carries a text action, and only FriendRequest and
                // acceptFriend produce anything. Each of them loads the peer's user data, and the
                // callback posts the notice.
                Message message = event.message;
                String peerJid = message.getPeerJid();
                message.getTextAction();

                // While a thread session is open, type-400 actions are dropped unless
                // translateEnabled is set.
                if (TranslateSessionHolder.getInstance().currentThreadSession != null) {
                    if (!TranslateSessionHolder.getInstance().translateEnabled) {
                        return;
                    }
                }

                String source = (String) message.valueForKey("source");
                String textAction = message.getTextAction();

                // A friend request is notified only when it has a source other than auto or video.
                // Requests with an empty source are skipped as well.
                if (TextUtils.equals(textAction, "FriendRequest") && !TextUtils.isEmpty(source) && !TextUtils.equals(source, "auto") && !TextUtils.equals(source, "video")) {
                    RequestHelper.loadUser(null, peerJid, new FriendRequestCallback(helper, peerJid));
                } else if (TextUtils.equals(textAction, "acceptFriend")) {
                    RequestHelper.loadUser(null, peerJid, new BecomeFriendNotifier(helper, peerJid));
                }
            } else if (event.message == null || event.message.getType() != 46) {
                // While a thread session is open, only type-12 messages pass. Any other event,
                // including status and ranking events without a message, stops here.
                if (TranslateSessionHolder.getInstance().currentThreadSession != null) {
                    if (event.message == null || event.message.getType() != 12) {
                        return;
                    }
                }
                if (event.type == ConnectionState.MessageAdded) {
                    helper.notifyNewMessage(event);
                } else if (event.type == ConnectionState.AnchorStatusNotify) {
                    helper.notifyOnlineStatus(event.userInfo);
                } else if (event.type == ConnectionState.RankingNotify) {
                    helper.notifyRewardEvent(event);
                }
            }
        }
    }

    /**
     * Handles type-18 messages. It skips a missing thread, message or sender and messages sent by
     * the user, then converts the message to a ReplyMessage view model (the cast assumes that
     * type). Only when no thread session is open does it either raise a PopManagerMessageDialog
     * for a deleted message while the home screen is in front, or post a notification with the
     * preview text.
     */
    public void handleMessageAdded(ConnectionStateEvent event) {
        if (event.thread == null) {
            return;
        }
        if (event.message == null) {
            return;
        }

        if (event.message.getSender() == null) {
            return;
        }

        if (event.message.getSender().isMe()) {
            return;
        }
        co.weldania.core.dao.Thread thread = event.thread;
        ReplyMessage message = (ReplyMessage) MessageConverter.toViewModel(event.message);

        if (TranslateSessionHolder.getInstance().currentThreadSession == null) {

            // With reply id "a5", a deleted message on the home screen always pops the dialog.
            // With any other id, translateEnabled must also be set. Every other case falls through
            // to the notification below.
            if (TextUtils.equals(message.replyId, "a5")) {
                //弹窗显示
                if (message.deleted && TextUtils.equals(UIHelper.getForegroundActivity(), HomeActivity.class.getName()))  {

                    final ConnectionStateEvent messageEvent = new ConnectionStateEvent(ConnectionState.PopManagerMessageDialog);
                    messageEvent.message = message.getMessage();
                    messageEvent.thread = thread;
                    // The home screen gets the dialog through the bus, and the return skips the
                    // system notification for this message.
                    AuthManager.getEventBus().source().onNext(messageEvent);
                    return;
                }
            } else{
                if (message.deleted) {
                    //弹窗显示
                    if (message.deleted && TextUtils.equals(UIHelper.getForegroundActivity(), HomeActivity.class.getName()))  {
                        if (TranslateSessionHolder.getInstance().translateEnabled) {
                            final ConnectionStateEvent messageEvent = new ConnectionStateEvent(ConnectionState.PopManagerMessageDialog);
                            messageEvent.message = message.getMessage();
                            messageEvent.thread = thread;
                            AuthManager.getEventBus().source().onNext(messageEvent);
                            return;
                        }
                    }
                }
            }



            // No notification is posted when the preview text is empty or the thread has no
            // profile.
            String messageText = MessageConverter.getPreviewText(message);
            if (!TextUtils.isEmpty(messageText)) {
                UserProfile profile = AbstractFunction.getUserProfile(thread);
                if (profile != null) {
                    showCallerNotification(NotificationHelper.buildCallerParams(profile.entityId, profile.name, NotifyActionType.XMPP_ACTION_MESSAGE_ADD.toString(), messageText), false);
                }
            }
        }
    }

    //新消息
    public void notifyNewMessage(ConnectionStateEvent event) {
        // Gate first. With translateEnabled off, only a thread whose profile entityId equals the
        // work info title continues. With it on, every thread is eligible, and isManager plays no
        // part.
        boolean isManager = false;
        if (!TranslateSessionHolder.getInstance().translateEnabled) {
            if (event.thread != null) {
                UserProfile profile = AbstractFunction.getUserProfile(event.thread);
                if (profile != null && TextUtils.equals(profile.entityId, SessionManager.getInstance().getWorkInfoTitle())) {
                    isManager = true;
                }
            }
            if (!isManager) {
                return;
            }
        }

        if (event.thread == null) {
            return;
        }
        if (event.message == null) {
            return;
        }


        // Message types 10, 11 and 12 never produce a notification here.
        if (event.message.getType() == 10 || event.message.getType() == 11 || event.message.getType() == 12) {
            return;
        }

        if (event.message.getSender() == null) {
            return;
        }

        if (event.message.getSender().isMe()) {
            return;
        }
        co.weldania.core.dao.Thread thread = event.thread;
        ChatItem message = MessageConverter.toViewModel(event.message);
        // Payment messages are reported to RechargeResultManager. They are then posted on the
        // high-importance pay channel under the official account's id and title, tagged with
        // notify_msg_type payment, so taps can tell them apart.
        if (message instanceof PayInfoMessage) {
            RechargeResultManager.reportPayConfirm(message);
            String messageText = MessageConverter.getPreviewText(message);
            if (!TextUtils.isEmpty(messageText)) {
                HashMap<String, String> params = buildCallerParams(AppSettings.instance.getOfficialJid(), MiApp.instance.getString(R.string.official, MiApp.instance.getResources().getString(R.string.app_name)), NotifyActionType.XMPP_ACTION_MESSAGE_ADD.toString(), messageText);
                if (!params.isEmpty()) {
                    params.put("notify_msg_type", "payment");
                    showNotification(params, null, false, "com.lanreto.live.chat_pay");
                }
            }
        } else {
            // A deleted reply that arrives while the home screen is in front becomes a
            // PopManagerMessageDialog bus event instead of a notification.
            String foregroundActivity = UIHelper.getForegroundActivity();
            //弹窗显示
            if (message instanceof ReplyMessage && ((ReplyMessage) message).deleted && TextUtils.equals(foregroundActivity, HomeActivity.class.getName()))  {

                final ConnectionStateEvent messageEvent = new ConnectionStateEvent(ConnectionState.PopManagerMessageDialog);
                messageEvent.message = message.getMessage();
                messageEvent.thread = thread;
                AuthManager.getEventBus().source().onNext(messageEvent);

                return;
            }

            String messageText = MessageConverter.getPreviewText(message);
            if (!TextUtils.isEmpty(messageText)) {
                UserProfile profile = AbstractFunction.getUserProfile(thread);
                if (profile != null) {
                    // The per-message check runs as an observable on the single-thread scheduler
                    // and reports on the main thread. FriendAddConsumer posts only if it emits
                    // true. The disposable is kept so cancelNotifications can stop the job before
                    // it posts.
                    disposables.add(new ObservableCreate(new CompletionListener(11, NotifyActionType.XMPP_ACTION_MESSAGE_ADD.toString(), message))
                            .subscribeOn(scheduler)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new FriendAddConsumer(this, profile, message, messageText), new com.facebook.StreamSources(25), Functions.EMPTY_ACTION));
                }
            }
        }
    }



    /**
     * Ranking events for the charming or giver role post a congratulation with the matching
     * action. Other roles and a null ranking post nothing. rankType 2 sets third_tab_index to "1";
     * rankType 1 and any other value set "0".
     */
    public void notifyRewardEvent(ConnectionStateEvent event) {
        GiftProfile rewardEvent = event.ranking;
        if (rewardEvent != null) {
            if (rewardEvent.role == GiftProfile.GiftRole.charming) {
                boolean thirdTabToTop = false;
                if (rewardEvent.rankType == 1) {
                    thirdTabToTop = false;
                } else if (rewardEvent.rankType == 2) {
                    thirdTabToTop = true;
                }
                HashMap<String, String> params = buildActionParams(MiApp.instance.getResources().getString(R.string.notify_congratulations), NotifyActionType.XMPP_ACTION_CHARMING.toString(),
                        MiApp.instance.getResources().getString(R.string.notify_congratulations_charming_content));
                params.put("third_tab_index", String.valueOf(thirdTabToTop ? 1 : 0));
                // The map has no notify_caller, so the id is the action's hash, and a newer notice
                // for the same role replaces the older one.
                showCallerNotification(params, false);
            } else if (rewardEvent.role == GiftProfile.GiftRole.giver) {
                boolean thirdTabToTop = false;
                if (rewardEvent.rankType == 1) {
                    thirdTabToTop = false;
                } else if (rewardEvent.rankType == 2) {
                    thirdTabToTop = true;
                }
                HashMap<String, String> params = buildActionParams(MiApp.instance.getResources().getString(R.string.notify_congratulations), NotifyActionType.XMPP_ACTION_TOP_GIVER.toString(),
                        MiApp.instance.getResources().getString(R.string.notify_congratulations_giver_content));
                params.put("third_tab_index", String.valueOf(thirdTabToTop ? 1 : 0));
                showCallerNotification(params, false);
            }
        }
    }

    /**
     * Opens the two main-thread bus subscriptions when the instance is created. Each has its own
     * error consumer, so an error from either stream is caught by that consumer.
     */
    public NotificationHelper() {
        //接收消息和新朋友请求
        Observable messageSource = AuthManager.getEventBus().sourceOnMain();
        // Only MessageAdded events get through here.
        Observable messageAdded = new ObservableFilter<>(messageSource, new MessageFilter(ConnectionState.MessageAdded));
        // Events must then pass EventFlagFilter with RequestHelper.defaultFlags plus bit 8 (value
        // 8).
        Observable messageEvents = new ObservableFilter<>(messageAdded, new EventFlagFilter(RequestHelper.defaultFlags | 8));
        messageEvents.subscribe(new EventForwardConsumer(this), new ErrorLogConsumer(), Functions.EMPTY_ACTION);
        
        //アンカーステータスの更新、ランキング通知を接する
        Observable statusSource = AuthManager.getEventBus().sourceOnMain();
        // The second stream takes only anchor-status and ranking events.
        new ObservableFilter<>(statusSource, new ConnectionStateFilter(new ConnectionState[]{ConnectionState.AnchorStatusNotify, ConnectionState.RankingNotify}))
                .subscribe(new GiftEventConsumer(this), new ErrorIgnoreConsumer(), Functions.EMPTY_ACTION);
    }


    /**
     * Logs the settings click with its source, then opens the system notification settings for
     * this app if some activity can handle the intent. An invalid activity returns before anything
     * is logged.
     */
    public static void openNotificationSettings(FragmentActivity activity, final String source) {
        if (!UIHelper.isValidActivity(activity)) {
            return;
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.lanreto.live.chat");
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, MiApp.instance.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // Below API 26 the same action is used with the app_package and app_uid extras instead
            // of the Settings constants.
            intent.putExtra("app_package", "com.lanreto.live.chat");
            intent.putExtra("app_uid", MiApp.instance.getApplicationInfo().uid);
        }
        EventParams params = EventLogger.createParams();
        params.put("source", source);
        EventLogger.getTracker().track("event_notification_authority_dialog_setting_click", params);
        // resolveActivity returns null when no settings screen handles the action, and then
        // nothing is started, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // NEW_TASK opens the settings in their own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the dialog host only when notifications are off for the app and the session's notifier
     * has not suppressed the prompt.
     */
    public static void showNotificationPrompt(FragmentActivity activity) {
        if (UIHelper.isValidActivity(activity)) {
            if ((new NotificationChecker(activity).isEnabled())) {
                return;
            }
            if (SessionManager.getInstance().notifier.suppressPrompt) {
                return;
            }
            Intent intent = new Intent(activity, NotifyRequestDialogActivity.class);
            // Type 1003 makes NotifyRequestDialogActivity show MissCallTipDialog.
            intent.putExtra("type", 1003);
            activity.startActivity(intent);
        }
    }

    /** While set, showNotificationPrompt does not ask again to turn notifications on. */
    public volatile boolean suppressPrompt;

    /** The caller of the last missed call (CallFragment sets them), shown by the missed-call tip. */
    public String name;
    public String avatarUrl;

    /** Set once the message-notification prompt has been shown. */
    public volatile boolean messageTipShown;

    /** Set once the like prompt (turn notifications on) has been shown. */
    public volatile boolean asked;
}
