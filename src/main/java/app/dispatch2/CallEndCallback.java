/*
 * Serves as a single callback object for many unrelated listener interfaces. The int kind picks a
 * branch inside accept, apply and onChanged, and any value a method does not match falls to that
 * method's default branch. The other interface methods ignore kind and always treat registry as
 * one fixed type. In every branch, registry is cast to the type that branch expects, so it must
 * match both the kind and the interface the object is handed to. A mismatch fails with
 * ClassCastException at call time. Beyond the two final fields, the class holds no state; every
 * change lands on the registry object or on static helpers.
 */
package app.dispatch2;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.firebase.abt.AbtException;
import com.google.firebase.abt.FirebaseABTesting;
import account.SessionManager;
import analytics.EventLogger;
import api.ApiCallback;
import app.remote.RequestHelper;
import events.ConnectionStateEvent;
import auth.AuthManager;
import config.ConfigCallback;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import entries.EntryController;
import events.EventHandler;
import events.EventSource;
import events.PendingEventSource;
import friend.FriendManager;
import friend.ObraDexRepository;
import app.obradex.ObraDexDialog;
import io.reactivex.functions.Consumer;
import app.languagepref.LanguageViewModel;
import listeners.UpdateDispatcher;
import listeners.UpdateListener;
import userinfo.FillUserInfoViewModel;
import app.model2.PresenceStatus;
import app.audio.VoiceRecorder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import results.ApiResult;
import updates.UpdateEvent;
import app.live.util.LiveUtils;
import app.videocall.BaseCallFragment2;
import app.videocall.VideoCallFragment2;
import app.zenbevan.CallFragment;
import videohistory.VideoHistoryConverter;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;
import co.weldania.core.dao.VideoHistoryInfo;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;
import com.google.firebase.messaging.WakeLockHolder;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMultiOnlineStatusResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$OnlineStatusInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$RecommendFriendListResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageResponse;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreFragment;
import com.lanreto.livechat.module.billing.ui.coinstore.PurchaseResult;
import com.lanreto.livechat.module.billing.ui.intent.BrowserPaymentActivity;
import com.lanreto.livechat.module.chat.content.user.UserFragmentCallback;
import com.lanreto.livechat.module.friends.FriendRequestHelper;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.home.RecommendTimerListener;
import com.lanreto.livechat.module.home.ObraDexController;
import com.lanreto.livechat.module.live.view.VideoChatFooter;
import com.lanreto.livechat.module.live.view.VideoChatInputView;
import com.lanreto.livechat.module.mine.DetailVideoFragment;
import com.lanreto.livechat.module.mine.adapter.CollapsingToolbarLayoutEx;
import com.lanreto.livechat.module.notify.NotificationHelper;
import com.lanreto.livechat.module.notify.NotifyActionType;
import com.lanreto.livechat.module.notify.BecomeFriendNotifier;
import com.lanreto.livechat.utility.UIHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import net.garrimex.ui.listener.OnGarriMexInitializedCallback;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shared callback whose behaviour is chosen by {@link #kind}; {@link #registry} is the object it acts on.
 */
public final class CallEndCallback implements EventSource, OnSuccessListener, OnCompleteListener, Continuation,
        Consumer, Observer, CallFragment.CallListener, OnGarriMexInitializedCallback, CollapsingToolbarLayoutEx.Callback,
        io.reactivex.functions.Function {
    /**
     * Branch selector read on each call; it is set once and never changes.
     */
    public final int kind;
    /**
     * Target object, cast again on every call to the type that the active branch needs.
     */
    public final Object registry;

    public CallEndCallback(Object registry, int kind) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public void register(EventHandler event) {
        ListenerRegistry listenerRegistry = (ListenerRegistry) registry;
        // Holds the registry's monitor, so the placeholder check, the pending add and the register
        // call run as one step against other code that locks the same object.
        synchronized (listenerRegistry) {
            // Handlers added while only the placeholder source exists are kept for later.
            if (listenerRegistry.listener instanceof PendingEventSource) {
                listenerRegistry.pending.add(event);
            }
            // Runs in both cases, so while the placeholder is set the handler is both queued in
            // pending and handed to the placeholder.
            listenerRegistry.listener.register(event);
        }
    }

    @Override
    public void accept(Object o) {
        // Kinds not listed here, including those used by apply and onChanged, fall to the token-error
        // default.
        switch (kind) {
            case 4:
                {
                    EntryController.ResultCallback callback = (EntryController.ResultCallback) registry;
                    Throwable throwable = (Throwable) o;
                    // This is the only branch that tolerates a null registry; a null callback
                    // simply drops the error.
                    if (callback != null) {
                        callback.onError(throwable);
                    }
                    return;
                }
            case 5:
                ((ApiCallback) registry).onSuccess((ApiResult) o);
                return;
            case 7:
                {
                    BrowserPaymentActivity activity = (BrowserPaymentActivity) registry;
                    Throwable throwable = (Throwable) o;
                    // Tags the result bundle with its origin before logging. The logged message is
                    // empty when the throwable is null.
                    activity.resultBundle.putString("from", "paymentVerify");
                    String message = throwable != null ? throwable.getMessage() : "";
                    EventLogger.logOtherPaymentPurchaseVerify("failed", "paytm verify failed", activity.resultBundle, message);
                    activity.finishWithResult("failed", "exception");
                    return;
                }
            case 9:
                {
                    UserFragmentCallback observer = (UserFragmentCallback) registry;
                    observer.fragment.refresh();
                    return;
                }
            case 10:
                ((ConfigCallback) registry).onError((Throwable) o);
                return;
            case 12:
                {
                    AtomicReference reference = (AtomicReference) registry;
                    // Ignores o entirely and logs a successful friend request under "recommend",
                    // using the string held in the reference.
                    EventLogger.logSendAddfriendRequestResult("recommend", (String) reference.get(), true, "");
                    return;
                }
            case 14:
                {
                    ObraDexController controller = (ObraDexController) registry;
                    Pair response = (Pair) o;
                    VCProto$RecommendFriendListResponse resp = (VCProto$RecommendFriendListResponse) response.first;
                    // The state is set to 4 before the response is checked, so the failure path
                    // below begins from 4 before advanceState runs.
                    controller.state = 4;
                    // Success needs errorCode 1 and a non-empty anchors array. If the activity is
                    // no longer valid, the branch still returns without showing the dialog or
                    // taking the error path. The listener is attached after show.
                    if (resp != null && resp.errorCode == 1) {
                        VCProto$AnchorInfo[] anchors = resp.anchors;
                        if (anchors != null && anchors.length > 0) {
                            EventLogger.logAskforRecommendFriends(null, true);
                            if (UIHelper.isValidActivity(controller.context)) {
                                FragmentManager fragmentManager = controller.fragmentManager;
                                ObraDexDialog dialog = new ObraDexDialog();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("Resp", resp);
                                dialog.setArguments(bundle);
                                dialog.show(fragmentManager, ObraDexDialog.class.getSimpleName());
                                dialog.listener = new RecommendTimerListener(controller);
                            }
                            return;
                        }
                    }
                    // Dereferences the repository, so a null recommendRepository throws
                    // NullPointerException here.
                    FriendManager.getInstance().recommendRepository.getClass();
                    // Reached for a null response, an errorCode other than 1, or an empty or null
                    // anchors array. Each of these is logged as a failure, then a refresh is
                    // scheduled.
                    String errorCode = ObraDexRepository.describeResponseError(resp);
                    EventLogger.logAskforRecommendFriends(errorCode, false);
                    controller.scheduleRefresh();
                    controller.advanceState();
                    return;
                }
            case 15:
                {
                    LanguageViewModel viewModel = (LanguageViewModel) registry;
                    VCProto$UserLanguageResponse response = (VCProto$UserLanguageResponse) o;
                    MutableLiveData<VCProto$UserLanguageResponse> data = viewModel.responseData;
                    // Observers receive null for a null response or any resultCode other than 1,
                    // so they cannot tell these two failures apart.
                    if (response == null) {
                        data.setValue(null);
                    }
                    else {
                        if (response.resultCode == 1)
                            data.setValue(response);
                        else
                            data.setValue(null);
                    }
                    return;
                }
            case 16:
                {
                    BaseCallFragment2 callFragment = (VideoCallFragment2) registry;
                    VCProto$GetMultiOnlineStatusResponse response = (VCProto$GetMultiOnlineStatusResponse) o;
                    Objects.toString(response);
                    // Only the first status entry is read. For example, statusCode 1 gives online,
                    // 2 gives busy, and any other value, such as 0, gives offline. A null
                    // response, an empty list or a null first entry leaves anchorStatus unchanged.
                    if (response != null) {
                        if (response.statusList != null && response.statusList.length > 0) {
                            VCProto$OnlineStatusInfo statusInfo = response.statusList[0];
                            if (statusInfo != null) {
                                switch (statusInfo.statusCode)
                                {
                                    case 1:
                                        callFragment.anchorStatus = PresenceStatus.online;
                                        break;
                                    case 2:
                                        callFragment.anchorStatus = PresenceStatus.busy;
                                        break;
                                    default:
                                        callFragment.anchorStatus = PresenceStatus.offline;
                                        break;
                                }
                            }
                        }
                    }
                    return;
                }
            case 17:
                {
                    BaseCallFragment2 callFragment = (BaseCallFragment2) registry;
                    callFragment.onLoadError((Throwable) o);
                    return;
                }
            case 19:
                {
                    VideoChatInputView inputView = (VideoChatInputView) registry;
                    inputView.hideTranslationTip();
                    return;
                }
            case 20:
                {
                    UpdateDispatcher dispatcher = (UpdateDispatcher) registry;
                    UpdateEvent event = (UpdateEvent) o;
                    // Delivers the event to each listener in list order on the calling thread.
                    for (UpdateListener listener : dispatcher.listeners) {
                        listener.onUpdate(event);
                    }
                    return;
                }
            case 22:
                {
                    DetailVideoFragment videoFragment = (DetailVideoFragment) registry;
                    List histories = (List) o;
                    videoFragment.binding.animationView.cancelAnimation();
                    videoFragment.binding.animationView.setVisibility(View.GONE);
                    // By this point the loading animation is hidden; a null or
                    // empty list adds nothing, but the empty view is still refreshed.
                    if (histories != null) {
                        if (!histories.isEmpty()) {
                            videoFragment.videoList.addAll(histories);
                        }
                    }
                    videoFragment.updateEmptyView();
                    return;
                }
            case 23:
                {
                    NotificationHelper helper = (NotificationHelper) registry;
                    User user = (User) o;
                    // A null user produces no notification. Otherwise the title, action type and a
                    // description containing the user's name are built, and the user's id is added
                    // under "notify_caller".
                    if (user != null) {
                        String entityID = user.getEntityID();
                        HashMap map = NotificationHelper.buildActionParams(MiApp.instance.getResources()
                                .getString(com.lanreto.live.chat.R.string.anchor_online_title),
                                NotifyActionType.XMPP_ACTION_ANCHOR_ONLINE.toString(),
                                MiApp.instance.getResources()
                                .getString(com.lanreto.live.chat.R.string.anchor_online_desc, user.getName()));
                        map.put("notify_caller", entityID);
                        helper.showCallerNotification(map, false);
                    }
                    return;
                }
            default:
                {
                    // Fallback for every unmatched kind. throwable.toString() throws if o is null.
                    // The failure is logged with the view model's extras, then an empty token is
                    // posted.
                    FillUserInfoViewModel tokenCallback = (FillUserInfoViewModel) registry;
                    Throwable throwable = (Throwable) o;
                    String err = throwable.toString();
                    EventLogger.logPaymentUserInfoTokenPullResult(tokenCallback.extras, err, false);
                    tokenCallback.tokenResult.setValue("");
                    return;
                }
        }
    }

    @Override
    public Object apply(Object t) {
        switch (kind) {
            case 0:
                {
                    // Recorder level in dB relative to an amplitude of 100; 0 when not recording or quieter.
                    VoiceRecorder recorder = (VoiceRecorder) registry;
                    MediaRecorder mediaRecorder = recorder.mediaRecorder;
                    Double db;
                    if (mediaRecorder == null) {
                        db = 0.0;
                    } else {
                        double gain = mediaRecorder.getMaxAmplitude() / 100.0D;
                        // For example, a max amplitude of 1000 gives a gain of 10 and 20 dB, while
                        // 100 gives a gain of exactly 1 and 0 dB, because only gains above 1 are
                        // converted.
                        db = gain > 1 ? Math.log10(gain) * 20.0D : 0.0;
                    }
                    return db;
                }
            case 1:
                {
                    String userId = (String) registry;
                    co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) t;
                    if (thread != null) {
                        // First member of the thread that is not the current user.
                        Iterator<User> iterator = thread.getUsers().iterator();
                        User user;
                        // Ends with user null when the thread has no members or every member is
                        // the current user, and in that case nothing is added.
                        do {
                            if (!iterator.hasNext()) {
                                user = null;
                                break;
                            }
                            user = iterator.next();
                        } while (TextUtils.equals(user.getEntityID(), SessionManager.getSelfJid()));
                        if (user != null) {
                            // The accepted message is added before two events are emitted, first
                            // message-added and then thread-updated, so listeners see the message
                            // before the thread refresh.
                            Message message = FriendRequestHelper.createAcceptedMessage(user);
                            thread.addMessage(message);
                            ConnectionStateEvent event = ConnectionStateEvent.messageAdded(message.getThread(), message);
                            AuthManager.eventHandler().source().onNext(event);
                            AuthManager.eventHandler().source().onNext(ConnectionStateEvent.threadUpdated(thread));
                            NotificationHelper helper = NotificationHelper.getInstance();
                            // Loads the profile for the id held in registry, and
                            // BecomeFriendNotifier receives the result.
                            RequestHelper.loadUser(null, userId, new BecomeFriendNotifier(helper, userId));
                        }
                        // The same thread instance is returned whether or not a message was added;
                        // a null thread passes straight through as null.
                        return thread;
                    }
                    return thread;
                }
            default:
                {
                    // Splits the histories by source, then converts each kept entry. Entries with
                    // a JId and source "quick_match" go to "match", entries with a JId and any
                    // other source go to "video", and entries with an empty JId are dropped. For
                    // example, A (jid, quick_match), B (jid, call) and C (no jid) give match [A]
                    // and video [B]. Both lists are sorted by time.
                    List videoHistoryInfos = (List) t;
                    HashMap map = new HashMap<>();
                    ArrayList matchInfos = new ArrayList<>();
                    ArrayList videoInfos = new ArrayList<>();
                    VideoHistoryConverter.SortByTime sortByTime = new VideoHistoryConverter.SortByTime();
                    for (int i = 0; i < videoHistoryInfos.size(); i++) {
                        VideoHistoryInfo info = (VideoHistoryInfo) videoHistoryInfos.get(i);
                        if (!TextUtils.isEmpty(info.getJId()) && !TextUtils.equals(info.getSource(), "quick_match")) {
                            videoInfos.add(VideoHistoryConverter.convert((VideoHistoryInfo) videoHistoryInfos.get(i)));
                        }
                        else if (!TextUtils.isEmpty(info.getJId()) && TextUtils.equals(info.getSource(), "quick_match")) {
                            matchInfos.add(VideoHistoryConverter.convert((VideoHistoryInfo) videoHistoryInfos.get(i)));
                        }
                    }
                    Collections.sort(matchInfos, sortByTime);
                    Collections.sort(videoInfos, sortByTime);
                    map.put("match", matchInfos);
                    map.put("video", videoInfos);
                    return map;
                }
        }
    }

    @Override
    public void onChanged(Object t) {
        switch (kind) {
            case 6:
                {
                    PurchaseResult result = (PurchaseResult) t;
                    CoinStoreFragment fragment = (CoinStoreFragment) registry;
                    fragment.getClass();
                    if (result == null) {
                        return;
                    }
                    // Result 1 shows a success toast, refreshes the adapter, reports true and
                    // dismisses the dialog. Result 2 shows a failure toast and reports false but
                    // keeps the dialog open. Any other value does nothing.
                    if (result.getResult() == 1) {
                        UIHelper.showToast(fragment.getString(com.lanreto.live.chat.R.string.purchase_success));
                        fragment.adapter.notifyDataSetChanged();
                        LiveUtils.notifyCoinStoreListener(fragment.rechargeCallback, true);
                        fragment.dismissAllowingStateLoss();
                    }
                    else if (result.getResult() == 2) {
                        UIHelper.showToast(fragment.getString(com.lanreto.live.chat.R.string.purchase_failed));
                        LiveUtils.notifyCoinStoreListener(fragment.rechargeCallback, false);
                    }
                    return;
                }
            default:
                // Fallback for every other kind: passes the new count to the footer's static
                // handler.
                VideoChatFooter.onCountChanged((VideoChatFooter) registry, (Integer) t);
                return;
        }
    }

    @Override
    public void onGarriMexInitialized() {
        HomeActivity activity = (HomeActivity) registry;
        // The flag is set before opening, so anything reached from openGarriMex already sees it as
        // true.
        activity.garriMexReady = true;
        activity.openGarriMex();
    }

    @Override
    public void onComplete(Task task) {
        // Releases the wakeful intent whether the task succeeded or failed; the task itself is
        // never inspected.
        WakeLockHolder.completeWakefulIntent((Intent) registry);
    }

    @Override
    public void onSuccess(Object result) {
        FirebaseMessaging messaging = (FirebaseMessaging) registry;
        TopicsSubscriber topicsSubscriber = (TopicsSubscriber) result;
        // Topic operations are synced only while auto-init is on.
        if (messaging.isAutoInitEnabled()) {
            topicsSubscriber.startTopicsSyncIfNecessary();
        }
    }

    @Override
    public Object then(Task task) {
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) registry;
        remoteConfig.getClass();
        boolean result;
        // Only a successful fetch resets the cache and pushes experiments. A failed task leaves
        // both untouched and yields false.
        if (task.isSuccessful()) {
            ConfigCacheClient configFetchHandler = remoteConfig.fetchedConfigsCache;
            // Only the task swap happens under the cache client's lock; the storage clear on the
            // next line runs outside it.
            synchronized (configFetchHandler) {
                configFetchHandler.cachedContainerTask = Tasks.forResult(null);
            }
            configFetchHandler.storage.clear();
            if (task.getResult() != null) {
                JSONArray activeResourceList = ((ConfigContainer) task.getResult()).getAbtExperiments();
                FirebaseABTesting listener = remoteConfig.firebaseAbt;
                if (listener != null) {
                    try {
                        listener.replaceAllExperiments(FirebaseRemoteConfig.toExperimentInfoMaps(activeResourceList));
                    } catch (JSONException ignored) {
                    } catch (AbtException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            }
            // True means the task succeeded, even if the experiment update failed.
            result = true;
        }
        else {
            result = false;
        }
        return result;
    }
}
