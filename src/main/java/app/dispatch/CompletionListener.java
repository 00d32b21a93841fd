/*
 * Shared adapter that implements many callback interfaces in one class. Each instance carries a
 * kind code plus two untyped slots, target and argument, and every callback casts them to the
 * types it needs. The creator must therefore pair the interface it registers with matching
 * objects, or a ClassCastException follows at run time. Only accept, onSheetCreated and subscribe
 * branch on kind; the other callbacks each serve one purpose, from dropped-event reporting and
 * deferred fan-out to token cleanup, remote-config loading and a download hook.
 */
package app.dispatch;

import android.text.TextUtils;
import android.view.View;

import emitters.FileEmitterProvider;
import operators.ObservableSubscriber;

import download.AssetDownloadTask;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;
import co.weldania.core.dao.ThreadDao;

import com.facebook.login.ClickHandlers;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RequestDeduplicator;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreClickListener;
import com.lanreto.livechat.module.billing.ui.intent.BillingClickListener;
import com.lanreto.livechat.module.chat.content.MessageOptionListener;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;
import com.lanreto.livechat.module.notify.NotificationHelper;
import com.lanreto.livechat.module.notify.NotifyActionType;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;
import com.lanreto.livechat.utility.AnimationHelper;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.LogMessages;
import com.lanreto.livechat.utility.UIHelper;

import app.live.util.WebrtcLogUploader;
import app.videocall.VideoCallFragment2;
import tasks.TaskRunner;
import app.eventstore.CoinStoreObserver;
import app.dispatch2.CallEndCallback;
import app.chat.ActionDispatcher;
import app.chat.list.OnlineFriendsDelegate;
import app.databinding.RecyclerTextBinding;
import schedulers.Schedulers;
import app.network.ImageFileEmitter;
import app.network.ResultEmitter;
import app.remoteconfig.ConfigDecoder;
import app.remoteconfig.FirebaseConfigSource;
import api.request.ChatItem;
import api.request.MessageType;
import jalrito.JalriToState;
import profile.EditProfileFragment;

import config.ConfigCallback;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import mainthread.MainThreadScheduler;

import org.greenrobot.greendao.query.QueryBuilder;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import functions.RxConsumers;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CompletionListener implements AssetDownloadTask.Callback, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, Continuation, BottomSheetOptionsDialog.OnSheetCreatedListener, OnCompleteListener, Consumer, Action, ResultEmitter {
    /**
     * Consulted only by accept, onSheetCreated and subscribe. In each of them, any value without
     * its own case falls to the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public CompletionListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Reports each map entry as a dropped log event with reason INVALID_PAYLOD, using the
        // String key as the log source and the Integer value as the count. A null value would
        // throw on unboxing. Returns null because the section produces no result.
        TaskRunner taskObserver = (TaskRunner) this.target;
        Map map = (Map) this.argument;
        // getClass() here only forces a NullPointerException when target is null, before any entry
        // is reported.
        taskObserver.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            taskObserver.reporter.recordLogEventDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override // Consumer
    public final void accept(Object value) {
        switch (this.kind) {
            case 6:
                WebrtcLogUploader webrtcLogUploader = (WebrtcLogUploader) this.target;
                String key = (String) this.argument;
                Throwable throwable = (Throwable) value;
                webrtcLogUploader.getClass();
                // Kind 6 prints the error, then removes the upload key from the
                // LiveLoggerUploading preferences. commit() writes synchronously on the calling
                // thread.
                throwable.printStackTrace();
                webrtcLogUploader.logger.getClass();
                MiApp.instance.getSharedPreferences("LiveLoggerUploading", 0).edit().remove(key).commit();
                return;
            // Any kind other than 6 lands here: the error value is ignored and the binding's
            // optional views are hidden.
            default:
                OnlineFriendsDelegate onlineFriendsDelegate = (OnlineFriendsDelegate) this.target;
                RecyclerTextBinding recyclerTextBinding = (RecyclerTextBinding) this.argument;
                Throwable error = (Throwable) value;
                onlineFriendsDelegate.getClass();
                OnlineFriendsDelegate.hideOptionalViews(recyclerTextBinding);
                return;
        }
    }

    @Override // download.AssetDownloadTask.Callback
    public final void onDownloaded(File file) {
        RuleModelManager.ModelTask slave = (RuleModelManager.ModelTask) this.target;
        RuleModel payload = (RuleModel) this.argument;
        // payload and file are stored before onReady runs, so the callback can read both. Without
        // an onReady, the task simply keeps them.
        slave.payload = payload;
        slave.file = file;
        Runnable runnable = slave.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override // com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog.OnSheetCreatedListener
    public final void onSheetCreated(BottomSheetOptionsDialog bottomSheetOptionsDialog) {
        switch (this.kind) {
            // Any kind other than 4 builds the photo-source menu. The add calls run in display
            // order: header view, album button, divider, camera button, spacer, then a cancel
            // button with no listener. Corner backgrounds are picked per position, mid for album
            // and bottom for camera.
            default:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                View view = (View) this.argument;
                int zeroIndex = EditProfileFragment.ZERO_INDEX;
                editProfileFragment.getClass();
                bottomSheetOptionsDialog.getClass();
                // addView throws IllegalStateException if view already has a parent, so each build
                // of the sheet needs a view that is not attached elsewhere.
                view.setBackgroundResource(R.drawable.dialog_header_corner_16dp);
                bottomSheetOptionsDialog.binding.buttonsContainer.addView(view, bottomSheetOptionsDialog.wrapParams);
                bottomSheetOptionsDialog.addColoredButton(editProfileFragment.getString(R.string.register_upload_photo_album), new ClickHandlers(editProfileFragment, 14), R.color.selector_accent_tint, R.drawable.dialog_bg_corner_16dp_mid);
                bottomSheetOptionsDialog.addDivider();
                bottomSheetOptionsDialog.addColoredButton(editProfileFragment.getString(R.string.permission_camera), new CoinStoreClickListener(editProfileFragment, 10), R.color.selector_accent_tint, R.drawable.dialog_bg_corner_16dp_bottom);
                bottomSheetOptionsDialog.addSpacer();
                bottomSheetOptionsDialog.addCancelButton(editProfileFragment.getString(R.string.cancel), null);
                return;
            case 4:
                MiAbsMessageFragment miAbsMessageFragment = (MiAbsMessageFragment) this.target;
                ChatItem chatItem = (ChatItem) this.argument;
                int unsetValue = MiAbsMessageFragment.UNSET_VALUE;
                miAbsMessageFragment.getClass();
                // Kind 4 puts a Report button first, but only for received voice messages. The
                // Delete button's background then depends on that: a received voice item gets the
                // bottom-corner background under Report, and any other item gets the all-corner
                // background as the only button.
                if (chatItem.type == MessageType.ReceivedVoice) {
                    String reportLabel = miAbsMessageFragment.getString(R.string.report);
                    bottomSheetOptionsDialog.addAccentButton(R.drawable.dialog_bg_corner_16dp_top, new BillingClickListener(miAbsMessageFragment, 4), reportLabel);
                    bottomSheetOptionsDialog.addDivider();
                }
                String deleteLabel = miAbsMessageFragment.getString(R.string.delete);
                MessageOptionListener messageOptionListener = new MessageOptionListener(1, miAbsMessageFragment, chatItem);
                MessageType messageType = chatItem.type;
                MessageType receivedVoice = MessageType.ReceivedVoice;
                bottomSheetOptionsDialog.addAccentButton(messageType != receivedVoice ? R.drawable.dialog_bg_corner_16dp : R.drawable.dialog_bg_corner_16dp_bottom, messageOptionListener, deleteLabel);
                bottomSheetOptionsDialog.addSpacer();
                bottomSheetOptionsDialog.addCancelButton(miAbsMessageFragment.getString(R.string.cancel), new CoinStoreClickListener(bottomSheetOptionsDialog, 3));
                return;
        }
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider resultProvider) {
        // Passes the same provider to both handlers, first then second. If the first throws, the
        // second is never called.
        Deferred.DeferredHandler first = (Deferred.DeferredHandler) this.target;
        Deferred.DeferredHandler second = (Deferred.DeferredHandler) this.argument;
        first.handle(resultProvider);
        second.handle(resultProvider);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        RequestDeduplicator owner = (RequestDeduplicator) this.target;
        String key = (String) this.argument;
        // Removes the pending entry for key while holding the owner's monitor, then returns the
        // task unchanged, so the next step in the chain sees the original result or failure.
        synchronized (owner) {
            owner.getTokenRequests.remove(key);
        }
        return task;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        FirebaseConfigSource firebaseConfigSource = (FirebaseConfigSource) this.target;
        ConfigCallback configCallback = (ConfigCallback) this.argument;
        firebaseConfigSource.getClass();
        // On success the config is decoded only when api_config_enabled_b1 parses as true.
        // Boolean.parseBoolean accepts only "true" in any letter case, so "1" or an empty value
        // ends in the api config disabled error.
        if (task.isSuccessful()) {
            Boolean result = (Boolean) task.getResult();
            // True when the task result is null or false, and false only for an explicit TRUE.
            // This flag is handed to the ConfigDecoder.
            Boolean resultNotTrue = (result == null || !result.booleanValue()) ? Boolean.TRUE : Boolean.FALSE;
            String tag = DimensionUtils.TAG;
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String enabledValue = firebaseRemoteConfig.getString("api_config_enabled_b1");
            boolean enabled = false;
            try {
                enabled = Boolean.parseBoolean(enabledValue);
            } catch (Exception e) {
            }
            if (enabled) {
                // Reads api_config_b1 from the same remote config instance. Results go to the
                // first consumer and errors to the second, and both wrap configCallback.
                io.reactivex.ObservableOnSubscribe actionDispatcher = new ActionDispatcher(6, firebaseRemoteConfig, "api_config_b1");
                // Decoding runs on Schedulers.io, and results and errors are delivered on
                // the main thread.
                new ObservableSubscriber(new FileEmitterProvider(actionDispatcher), new ConfigDecoder(firebaseConfigSource, resultNotTrue.booleanValue())).subscribeOn(Schedulers.io).observeOn(MainThreadScheduler.get()).subscribe(new CoinStoreObserver(configCallback, 12), new CallEndCallback(configCallback, 10), RxConsumers.EMPTY_ACTION);
            } else {
                configCallback.onError(new IllegalStateException("api config disabled"));
            }
        } else {
            // A failed task with no exception still gets a non-null error, so
            // configCallback.onError never receives null from this path.
            Exception exception = task.getException();
            if (exception == null) {
                exception = new IllegalStateException("task failed");
            }
            configCallback.onError(exception);
        }
    }

    @Override // Action
    public final void run() {
        VideoCallFragment2 videoCallFragment2 = (VideoCallFragment2) this.target;
        String key = (String) this.argument;
        // Starts a Y animation on the fragment's binding and keeps the returned animator in
        // animators, so it stays reachable through that list. The key is passed on to the
        // ActionDispatcher built with kind 7.
        videoCallFragment2.animators.add(AnimationHelper.animateViewToY(videoCallFragment2.binding, new ActionDispatcher(7, videoCallFragment2, key)));
    }

    @Override // app.network.ResultEmitter
    public final void subscribe(ImageFileEmitter imageFileEmitter) {
        switch (this.kind) {
            case 8:
                JalriToState jalriToState = (JalriToState) this.target;
                String threadEntityId = (String) this.argument;
                jalriToState.getClass();
                // Kind 8 sets needsGreeting to true when no thread has this entity id, or when the
                // matching thread has at most one message. For example, counts of 0 or 1 emit
                // TRUE, while a count of 2 logs and completes with no value. A query exception is
                // logged and leaves the flag false, so the stream also completes empty.
                boolean needsGreeting = false;
                try {
                    QueryBuilder queryBuilder = DaoCore.daoSession.queryBuilder(co.weldania.core.dao.Thread.class);
                    queryBuilder.where(ThreadDao.Properties.EntityID.eq(threadEntityId));
                    List list = queryBuilder.build().list();
                    if (!(list == null || list.isEmpty())) {
                        // If several threads share the entity id, only the first one returned is
                        // used.
                        Long threadId = ((co.weldania.core.dao.Thread) list.get(0)).getId();
                        QueryBuilder queryBuilder2 = DaoCore.daoSession.queryBuilder(Message.class);
                        // The Long id is concatenated into a string for the ThreadId comparison,
                        // so 42 becomes "42".
                        queryBuilder2.where(MessageDao.Properties.ThreadId.eq("" + threadId));
                        needsGreeting = queryBuilder2.buildCount().count() <= 1;
                    } else {
                        needsGreeting = true;
                    }
                } catch (Exception e) {
                    LogMessages.logException(e);
                }
                if (!needsGreeting) {
                    LogMessages.log("\u65e0\u9700\u81ea\u52a8\u53d1\u9001\u95ee\u5019\u6d88\u606f!\u5df2\u548c\u8be5\u7528\u6237\u6536\u53d1\u8fc7\u6d88\u606f");
                    ((FileEmitterProvider.FileEmitter) imageFileEmitter).onComplete();
                    return;
                } else {
                    ((FileEmitterProvider.FileEmitter) imageFileEmitter).onNext(Boolean.TRUE);
                    ((FileEmitterProvider.FileEmitter) imageFileEmitter).onComplete();
                    return;
                }
            default:
                String action = (String) this.target;
                ChatItem chatItem = (ChatItem) this.argument;
                NotificationHelper notificationHelper2 = NotificationHelper.instance;
                // Emits FALSE only for the missed-call action when the item, its message or its
                // sender is missing, or the sender is not a friend; any other action emits TRUE.
                // For example, a missed call from a friend emits TRUE. Either way, exactly one
                // value is emitted and then followed by onComplete.
                if (!TextUtils.equals(action, NotifyActionType.XMPP_ACTION_ANCHOR_MISSED_CALL.toString()) || (chatItem != null && chatItem.getMessage() != null && chatItem.getMessage().getSender() != null && UIHelper.isFriend(chatItem.getMessage().getSender().getEntityID()))) {
                    ((FileEmitterProvider.FileEmitter) imageFileEmitter).onNext(Boolean.TRUE);
                } else {
                    ((FileEmitterProvider.FileEmitter) imageFileEmitter).onNext(Boolean.FALSE);
                }
                ((FileEmitterProvider.FileEmitter) imageFileEmitter).onComplete();
                return;
        }
    }
}
