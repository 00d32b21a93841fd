/*
 * Acts as one callback object for many APIs at once: RxJava consumers and emitter sources, a
 * LiveData observer, a Play services task continuation, an OkHttp event-listener factory,
 * load-more, keyboard and message listeners, and a database-cursor callback. The constructor fixes
 * an untyped target and an integer type. accept, onChanged and subscribe(ImageFileEmitter) switch
 * on type and cast target and value to what that case needs, while the other methods ignore type.
 * A type paired with the wrong target shows up as a ClassCastException only when the callback
 * fires. Both fields are final, so each handler works only through its target's own state and
 * shared singletons.
 */
package app.eventstore;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import co.weldania.core.dao.Message;
import co.weldania.xmpp.XMPPManager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorListResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentHistoryTokenResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentVerifyResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$QueryMatchRemainingResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$AddFriendResponse;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreFragment;
import com.lanreto.livechat.module.billing.ui.intent.BrowserPaymentActivity;
import com.lanreto.livechat.module.billing.util.RewardCountDownManager;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;
import com.lanreto.livechat.module.chat.content.user.DelayedStartAnimatorListener;
import com.lanreto.livechat.module.chat.content.user.EmptyAnimatorListener;
import com.lanreto.livechat.module.chat.content.user.MiMessageUserFragment;
import com.lanreto.livechat.module.discovery.AnchorListFragment;
import com.lanreto.livechat.module.discovery.AnchorListViewModel;
import com.lanreto.livechat.module.faceu.FaceFragment;
import com.lanreto.livechat.module.live.MiLiveActivity;
import com.lanreto.livechat.module.live.view.VideoChatFooter;
import com.lanreto.livechat.module.messages.converstions.ConversationsFragment;
import com.lanreto.livechat.ui.widgets.onerecycler.OneLoadingLayout;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.KeyboardHeightObserver;
import com.lanreto.livechat.utility.UIHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.EventListener;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.SurfaceViewRenderer;

import account.SessionManager;
import analytics.EventLogger;
import auth.AuthManager;
import app.databinding.ChatFragmentBinding;
import io.reactivex.functions.Cancellable;
import params.EventParams;
import app.config.ServerConfig;
import ui.activity.ActivityUtils.FileProgress;
import entries.EntryController.ResultCallback;
import emitters.FileEmitterProvider.FileEmitter;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import file.util.FileDeleter;
import friend.FriendManager;
import friends.FriendListManager;
import io.reactivex.functions.Consumer;
import gift.GiftUtils;
import imaging.ImageLoader.LoadListener;
import app.zenbevan.MatchAnchorViewModel;
import violation.MessageSubscriber;
import app.purchase.BrowserPaymentHandler.BrowserSession;
import profile.EditProfileFragment;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import app.network.ImageFileEmitter;
import app.network.ResultEmitter;
import config.ConfigCallback;
import data.resource.Resource;
import app.session.refresh.SessionRefresher;
import settings.AppSettings;
import purchase.UnlockType;
import chat.status.OnlineStatusTarget;
import app.download.FileDownloader;
import app.download.DownloadConfig;
import com.google.android.gms.tasks.TaskExecutors;
import userinfo.FillUserInfoViewModel;
import app.live.util.VideoCallManager;
import app.videocall.VideoChatFragment;

/** Shared callback holder; {@code type} selects which handler runs for the given target. */
public final class CoinStoreObserver implements
        MessageDatabaseHelper.MessageDatabaseListener,
        Continuation,
        Consumer,
        Observer,
        CompletableOnSubscribe,
        ResultEmitter,
        OneLoadingLayout.OnLoadMoreListener,
        MessageSubscriber.MessageListener,
        KeyboardHeightObserver.KeyboardListener,
        EventListener.Factory {
    /**
     * Picks the branch in accept, onChanged and subscribe(ImageFileEmitter). A value that no case
     * lists falls to that method's default branch, which then casts target to its own class, so
     * type and target must be chosen as a pair.
     */
    public final int type;
    /**
     * The object the handlers act on. Only case 3 of accept and case 17 of
     * subscribe(ImageFileEmitter) test it for null.
     */
    public final Object target;

    public CoinStoreObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onKeyboardVisibilityChanged(int height, boolean isShowing) {
        // Ignores type and always treats target as a VideoChatFooter; the static helper takes the
        // showing flag ahead of the height.
        VideoChatFooter videoChatFooter = (VideoChatFooter) target;
        VideoChatFooter.handleKeyboardVisibility(videoChatFooter, isShowing, height);
    }

    @Override
    public final void onLoadMore() {
        AnchorListFragment anchorListFragment = (AnchorListFragment) target;
        AnchorListViewModel anchorListViewModel = anchorListFragment.viewModel;
        // The next page is requested with loadAnchors(true) only when the network is up. Offline,
        // no request is made and toastState is set to 0 instead.
        if (DimensionUtils.isNetworkAvailable(MiApp.instance)) {
            anchorListViewModel.loadAnchors(true);
        } else {
            anchorListViewModel.toastState.setValue(0);
        }
    }

    @Override
    public final void accept(Object value) throws Exception {
        // Each case casts target and value to the classes it expects, so a value of the wrong
        // class throws ClassCastException from inside the stream callback.
        int kind = this.type;
        // Starts empty so the default branch publishes an empty token when the response is missing
        // or its resultCode is not 1.
        String tokenValue = "";
        // Starts as failed; only case 6 switches it to success, and only after its verify checks
        // pass.
        String result = "failed";
        Object obj = this.target;
        switch (kind) {
            // Progress is forwarded only when a callback was supplied; a null callback drops the
            // update. value must be non-null because its file is read first.
            case 3:
                ResultCallback progressListener = (ResultCallback) obj;
                FileProgress fileProgress = (FileProgress) value;
                fileProgress.file.getAbsolutePath();
                if (progressListener != null) {
                    progressListener.onSuccess(fileProgress);
                    return;
                }
                return;

            // Verify-error path: the session's extras are tagged as coming from the browser tab,
            // and the error text is logged (empty when the throwable is null). The session is then
            // told the result failed with reason exception.
            case 4:
                BrowserSession browserSession = (BrowserSession) obj;
                Throwable verifyError = (Throwable) value;
                Bundle bundle = browserSession.extras;
                bundle.putString("from", "chromeTab");
                String message = verifyError != null ? verifyError.getMessage() : "";
                EventLogger.logOtherPaymentPurchaseVerify("failed", "verify failed", bundle, message);
                browserSession.onResult("failed", "exception");
                return;

            case 6:
                BrowserPaymentActivity browserPaymentActivity = (BrowserPaymentActivity) obj;
                VCProto$PaymentVerifyResponse verifyResponse = (VCProto$PaymentVerifyResponse) value;
                int defaultInt = BrowserPaymentActivity.DEFAULT_INT;
                Objects.toString(verifyResponse);
                // Success needs all three: a non-null response, resultCode 1 and message exactly
                // TXN_SUCCESS. For example, resultCode 1 with message PENDING still finishes as
                // failed/exception. Account info is applied before finishing, so the session holds
                // it when the activity ends.
                if (verifyResponse != null && verifyResponse.resultCode == 1 && TextUtils.equals(verifyResponse.message, "TXN_SUCCESS")) {
                    SessionManager.getInstance().applyAccountInfo(verifyResponse.accountInfo);
                    result = "success";
                    browserPaymentActivity.finishWithResult("success", "success");
                } else {
                    browserPaymentActivity.finishWithResult("failed", "exception");
                }
                // Logging runs on both paths after finishing, with from=paymentVerify and the
                // result chosen above.
                Bundle resultBundle = browserPaymentActivity.resultBundle;
                resultBundle.putString("from", "paymentVerify");
                EventLogger.logOtherPaymentPurchaseVerify(result, null, resultBundle, null);
                return;

            // value is a LoadListener that binds itself to the target ImageView.
            case 7:
                ((LoadListener) value).bind((ImageView) obj);
                return;

            // value is ignored; the fragment is told it is not visible.
            case 8:
                MiAbsMessageFragment miAbsMessageFragment = (MiAbsMessageFragment) obj;
                miAbsMessageFragment.onFragmentVisible(false);
                return;

            case 9:
                MiMessageUserFragment miMessageUserFragment = (MiMessageUserFragment) obj;
                Boolean shouldRing = (Boolean) value;
                int userFragmentDefault = MiMessageUserFragment.DEFAULT_INT;
                ViewDataBinding viewDataBinding = miMessageUserFragment.binding;
                // Nothing happens unless the binding exists and the chat header reports online
                // status 1.
                if (viewDataBinding == null || ((ChatFragmentBinding) viewDataBinding).chatHeader.getOnlineStatus() != 1) {
                    return;
                }
                // true starts a fake ring to the chat's target jid with source coins_friends;
                // false animates the title text instead.
                if (shouldRing.booleanValue()) {
                    MiLiveActivity.startFakeRing(MiApp.instance, miMessageUserFragment.targetJid, "coins_friends", miMessageUserFragment.getRoot(), miMessageUserFragment.storyId, miMessageUserFragment.step, null, 3);
                    return;
                }
                // The binding is read and checked again before the animation, and animating is set
                // to true before it starts.
                ViewDataBinding currentBinding = miMessageUserFragment.binding;
                if (currentBinding == null) {
                    return;
                }
                miMessageUserFragment.animating = true;
                ChatFragmentBinding chatFragmentBinding = (ChatFragmentBinding) currentBinding;
                MiMessageUserFragment.startAnimation(chatFragmentBinding.titleText, new EmptyAnimatorListener());
                return;

            // The error value is not used; the listener's fragment gets its delayed start either
            // way.
            case 10:
                DelayedStartAnimatorListener delayedStartAnimatorListener = (DelayedStartAnimatorListener) obj;
                Throwable delayError = (Throwable) value;
                MiMessageUserFragment.onDelayedStart(delayedStartAnimatorListener.fragment);
                return;

            // Hands the fetched ServerConfig straight to the callback target.
            case 12:
                ((ConfigCallback) obj).onSuccess((ServerConfig) value);
                return;

            case 15:
                MatchAnchorViewModel matchAnchorViewModel = (MatchAnchorViewModel) obj;
                VCProto$QueryMatchRemainingResponse remainingResponse = (VCProto$QueryMatchRemainingResponse) value;
                Objects.toString(remainingResponse);
                // Only a remainingCount of exactly 1 posts remainingTime to distance, and
                // postValue lets this run off the main thread. A null response or any other count,
                // such as 0 or 2, changes nothing.
                if (remainingResponse != null && remainingResponse.remainingCount == 1) {
                    matchAnchorViewModel.distance.postValue(remainingResponse.remainingTime);
                    return;
                }
                return;

            case 16:
                // The reference holds the friend jid and is read again on each use rather than
                // once.
                AtomicReference atomicReference = (AtomicReference) obj;
                VeegoProto$AddFriendResponse addFriendResponse = (VeegoProto$AddFriendResponse) value;
                // A null response or a resultCode other than 1 only logs a failed request. On
                // success the friend is added, a recommend event is dispatched, the friend list
                // reloads, and success is logged last.
                if (addFriendResponse == null || addFriendResponse.resultCode != 1) {
                    EventLogger.logSendAddfriendRequestResult("recommend", (String) atomicReference.get(), false, "");
                    return;
                }
                UIHelper.addFriend((String) atomicReference.get());
                FriendManager.getInstance().dispatchEvent((String) atomicReference.get(), "recommend");
                FriendListManager.getInstance().reloadFriends();
                EventLogger.logSendAddfriendRequestResult("recommend", (String) atomicReference.get(), true, "");
                return;

            case 20:
                ConversationsFragment conversationsFragment = (ConversationsFragment) obj;
                Boolean refresh = (Boolean) value;
                int conversationsDefault = ConversationsFragment.TAB_INDEX;
                // The list refreshes only for true; value must not be null since it is unboxed.
                if (refresh.booleanValue()) {
                    conversationsFragment.refreshList();
                    return;
                }
                return;

            case 21:
                SessionRefresher sessionRefresher = (SessionRefresher) obj;
                Integer count = (Integer) value;
                ExecutorScheduler taskExecutor = SessionRefresher.executor;
                // The emitted count becomes SUCCESS data with a null message.
                sessionRefresher.setValue(new Resource(Resource.Status.SUCCESS, count, null));
                return;

            case 22:
                FriendListManager friendListManager = (FriendListManager) obj;
                Throwable friendsError = (Throwable) value;
                FriendListManager sharedManager = FriendListManager.instance;
                // Any friend-list error is published as an ERROR Resource with no data and an
                // empty message.
                friendListManager.setValue(new Resource(Resource.Status.ERROR, null, ""));
                String stackTraceString = Log.getStackTraceString(friendsError);
                return;

            case 24:
                EditProfileFragment editProfileFragment = (EditProfileFragment) obj;
                Throwable profileError = (Throwable) value;
                int profileDefault = EditProfileFragment.ZERO_INDEX;
                // On a profile error the loading state is cancelled; the error itself is not
                // shown.
                editProfileFragment.cancelLoading();
                return;

            case 25:
                Cancellable cancellable = (Cancellable) obj;
                Throwable cancelError = (Throwable) value;
                // The error must be non-null, since toString is called on it before the target is
                // cancelled.
                cancelError.toString();
                cancellable.cancel();
                return;

            default:
                // Reached by every type without its own case, not only by the token pull, so any
                // such type must come with a FillUserInfoViewModel target.
                FillUserInfoViewModel tokenPullViewModel = (FillUserInfoViewModel) obj;
                VCProto$PaymentHistoryTokenResponse tokenResponse = (VCProto$PaymentHistoryTokenResponse) value;
                // The pull is logged with true before the response is examined.
                EventLogger.logPaymentUserInfoTokenPullResult(tokenPullViewModel.extras, null, true);
                Objects.toString(tokenResponse);
                // The token is taken only when resultCode is 1; otherwise the empty string is set,
                // so observers always receive a value.
                if (tokenResponse != null && tokenResponse.resultCode == 1) {
                    tokenValue = tokenResponse.token;
                }
                tokenPullViewModel.tokenResult.setValue(tokenValue);
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        // Reads the rows of the per-transport count query run by EventPruner: column 0 is the
        // count and column 1 the transport name.
        MessageDatabaseHelper messageDatabaseHelper = (MessageDatabaseHelper) target;
        Cursor cursor = (Cursor) value;
        // Writes one drop record per row, each with reason MESSAGE_TOO_OLD. For rows (5, "a") and
        // (2, "b"), recordDropped runs twice, with 5 and 2. An empty cursor records nothing.
        while (cursor.moveToNext()) {
            int droppedCount = cursor.getInt(0);
            String transportName = cursor.getString(1);
            messageDatabaseHelper.recordDropped(droppedCount, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName);
        }
        // The listener result is always null here.
        return null;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
        java.util.concurrent.Executor executorService = TaskExecutors.MAIN_THREAD;
        // Copies the task's outcome into the completion source; the trySet calls return false
        // instead of throwing if the source has already completed. A task that failed with no
        // exception, as a cancelled task does, leaves the source unset.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());
        }
        return null;
    }

    @Override
    public final void onMessage(Message message) {
        VideoChatFragment videoChatFragment = (VideoChatFragment) target;
        String jid = (String) message.valueForKey("jid");
        String sid = (String) message.valueForKey("sid");
        // Hangs up only when the message names this user's own non-empty jid and the sid of the
        // current call; messages about other users or calls are ignored. The error reason is put
        // before hangUp is called.
        if (!TextUtils.isEmpty(jid) && TextUtils.equals(jid, SessionManager.getSelfJid()) && TextUtils.equals(sid, videoChatFragment.callSid)) {
            videoChatFragment.eventParams.put("error_reason", "video_over_violated");
            videoChatFragment.hangUp();
        }
    }

    /**
     * The call argument is not consulted; target must implement EventListener.
     */
    @Override
    public final EventListener create(Call call) {
        // Every call shares the target listener.
        return (EventListener) target;
    }

    @Override
    public final void onChanged(Object value) {
        // Only type 5 has its own case; every other type is handled as a FaceFragment anchor-list
        // update.
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            case 5:
                CoinStoreFragment coinStoreFragment = (CoinStoreFragment) obj;
                List list = (List) value;
                int defaultFlag = CoinStoreFragment.DEFAULT_FLAG;
                // A null list is ignored, and the adapter keeps its previous items.
                if (list != null) {
                    boolean hasFirstRecharge = false;
                    // Stops at the first SkuItem placed as FIRST_RECHARGE; items of other classes
                    // are skipped.
                    for (Object item : list) {
                        if (item instanceof SkuItem && ((SkuItem) item).getSkuPlacement() == UnlockType.FIRST_RECHARGE) {
                            hasFirstRecharge = true;
                            break;
                        }
                    }
                    // The fragment joins the reward countdown listeners only when such an item
                    // exists; loadSkus still runs, with false, otherwise.
                    if (hasFirstRecharge) {
                        RewardCountDownManager.getInstance().addListener(coinStoreFragment);
                    }
                    coinStoreFragment.loadSkus(hasFirstRecharge);
                    // The adapter gets the whole list, not only the SkuItems, followed by a full
                    // refresh.
                    coinStoreFragment.adapter.setItems(list);
                    coinStoreFragment.adapter.notifyDataSetChanged();
                    return;
                }
                return;

            default:
                FaceFragment faceFragment = (FaceFragment) obj;
                VCProto$MatchAnchorListResponse anchorListResponse = (VCProto$MatchAnchorListResponse) value;
                int faceDefault = FaceFragment.DEFAULT_INDEX;
                // The match background is hidden only while the effect panel is showing.
                if (faceFragment.binding.effectPanel.rootView.getVisibility() == View.VISIBLE) {
                    faceFragment.stopGradientBackground();
                    faceFragment.binding.contentLayout.setVisibility(View.VISIBLE);
                }
                // Marked ready whatever the response holds.
                faceFragment.matchReady = true;
                // Anchors are kept only when the items array is non-empty. A null response, null
                // items or length 0 all set anchors to null and skip showAnchorsIfReady.
                if (anchorListResponse != null && anchorListResponse.items != null && anchorListResponse.items.length > 0) {
                    faceFragment.anchors = Arrays.asList(anchorListResponse.items);
                    faceFragment.showAnchorsIfReady();
                    return;
                }
                faceFragment.anchors = null;
                return;
        }
    }

    @Override
    public final void subscribe(ImageFileEmitter imageFileEmitter) throws IOException {
        int kind = this.type;
        Object obj = this.target;
        // Types 17, 23 and 11 have their own cases; any other type lists gift assets, with target
        // as a Context.
        switch (kind) {
            case 17:
                SurfaceViewRenderer surfaceViewRenderer = (SurfaceViewRenderer) obj;
                CameraVideoCapturer cameraVideoCapturer = VideoCallManager.cameraCapturer;
                // Releases the renderer when one is given; this branch never signals the emitter.
                if (surfaceViewRenderer != null) {
                    surfaceViewRenderer.release();
                    return;
                }
                return;

            case 23:
                List list = (List) obj;
                ArrayList jids = new ArrayList();
                for (OnlineStatusTarget onlineStatusTarget : (List<OnlineStatusTarget>) list) {
                    // The size check runs before each item, capping the list at 100 jids; with 150
                    // valid targets, only the first 100 are emitted.
                    if (jids.size() >= 100) {
                        break;
                    }
                    String jid = onlineStatusTarget.getJid();
                    // Empty jids and the pay-help and support service jids are left out.
                    if (!TextUtils.isEmpty(jid) && !TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName()) && !TextUtils.equals(jid, AppSettings.settings.getSupportJid())) {
                        jids.add(jid);
                    }
                }
                // A non-empty list is emitted once, followed by completion; with no jids, only
                // completion is signalled.
                if (!jids.isEmpty()) {
                    FileEmitter fileEmitter = (FileEmitter) imageFileEmitter;
                    fileEmitter.onNext(jids);
                    fileEmitter.onComplete();
                    return;
                }
                ((FileEmitter) imageFileEmitter).onComplete();
                return;

            case 11:
                // FileDownloader starts its path set-up through Observable.create; the work is the
                // one below, and like it emits nothing.
                subscribe((CompletableEmitter) null);
                return;

            default:
                Context context = (Context) obj;
                EventParams<String, VCProto$VPBProp> giftProps = GiftUtils.ctx;
                // An IOException from listing the prefabs_gift asset folder propagates out of
                // subscribe. Otherwise the name array is emitted once and completion follows.
                String[] assetNames = context.getAssets().list("prefabs_gift");
                FileEmitter assetEmitter = (FileEmitter) imageFileEmitter;
                assetEmitter.onNext(assetNames);
                assetEmitter.onComplete();
                return;
        }
    }

    // Builds the message storage paths and creates their directories for the current user.
    @Override
    public final void subscribe(CompletableEmitter completionEmitter) {
        // Target is the FileDownloader whose path fields are filled in; the emitter is not used.
        FileDownloader messagePaths = (FileDownloader) target;
        StringBuilder builder = new StringBuilder();
        File externalFilesDir = MiApp.instance.getExternalFilesDir(null);
        // The base is the external files directory, or internal storage when that returns null.
        StringBuilder rootBuilder = builder.append((externalFilesDir == null ? MiApp.instance.getFilesDir() : externalFilesDir)
                .getAbsolutePath());
        String separator = File.separator;
        StringBuilder dirBuilder = rootBuilder.append(separator);
        String rootFolder = DownloadConfig.ROOT_DIR_NAME;
        // The shared root, <base>/<ROOT_DIR_NAME>/messages, is assigned and created on every run,
        // whether or not a user is signed in.
        FileDeleter.ensureDirectory(messagePaths.rootPath = dirBuilder.append(rootFolder).append(separator).append("messages").toString());
        // Per-user paths are set only for a signed-in user with a non-empty entity id; otherwise
        // those fields keep their earlier values.
        if (AuthManager.currentUser() != null && !TextUtils.isEmpty(AuthManager.currentUser().getEntityID())) {
            // Example: with root /base/R/messages and entity id u1, localPath is
            // /base/R/messages/u1 and tempPath becomes /base/R/messages/u1/voice/send.
            messagePaths.localPath = messagePaths.rootPath + separator + AuthManager.currentUser().getEntityID();
            StringBuilder downloadBuilder = new StringBuilder();
            File downloadFilesDir = MiApp.instance.getExternalFilesDir(null);
            // downloadDir sits beside messages under ROOT_DIR_NAME, not inside the user folder,
            // for example /base/R/download.
            messagePaths.downloadDir = downloadBuilder.append((downloadFilesDir == null ? MiApp.instance.getFilesDir() : downloadFilesDir)
                    .getAbsolutePath()).append(separator).append(rootFolder).append(separator).append("download").toString();
            // Voice, picture and thumbnail folders each get a send path and a receiver path under
            // localPath.
            messagePaths.tempPath = messagePaths.localPath + separator + "voice" + separator + "send";
            messagePaths.sourceUrl = messagePaths.localPath + separator + "voice" + separator + "receiver";
            messagePaths.cacheDir = messagePaths.localPath + separator + "picture" + separator + "send";
            messagePaths.originalUrl = messagePaths.localPath + separator + "picture" + separator + "receiver";
            messagePaths.format = messagePaths.localPath + separator + "thumbnail_picture" + separator + "send";
            messagePaths.thumbnailUrl = messagePaths.localPath + separator + "thumbnail_picture" + separator + "receiver";
            // All eight directories are created only after every path is assigned.
            FileDeleter.ensureDirectory(messagePaths.localPath);
            FileDeleter.ensureDirectory(messagePaths.downloadDir);
            FileDeleter.ensureDirectory(messagePaths.tempPath);
            FileDeleter.ensureDirectory(messagePaths.sourceUrl);
            FileDeleter.ensureDirectory(messagePaths.cacheDir);
            FileDeleter.ensureDirectory(messagePaths.originalUrl);
            FileDeleter.ensureDirectory(messagePaths.format);
            FileDeleter.ensureDirectory(messagePaths.thumbnailUrl);
        }
    }
}
