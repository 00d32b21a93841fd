/*
 * Routes many unrelated callbacks through one class. Each instance pairs a target object with an
 * integer kind, and every callback method casts the target to the one type it expects. An instance
 * therefore works only for the callbacks that match the target it was built with. The methods
 * onChanged, then and accept switch on the kind to pick a branch; the rest serve a single target
 * type. Results land in fragments, dialogs, view models, remote config, crash reporting and the
 * event store, mostly by updating their fields, bindings or LiveData.
 */
package app.callbacks;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountServiceResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$FreeUserInfoV2Response;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IABVerifyResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaintananceStatusResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MsgJalriToReplyResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentHistoryTokenResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$ReduceCardVideoRemainingResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$SearchAnchorResponse;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.billing.ui.support.ShowSupportView;
import com.lanreto.livechat.module.chat.content.user.FriendCallReminderDialog;
import com.lanreto.livechat.module.chat.content.user.MiMessageUserFragment;
import com.lanreto.livechat.module.chat.content.user.UnlockReminderDialog;
import com.lanreto.livechat.module.discovery.AnchorListFragment;
import com.lanreto.livechat.module.discovery.DiscoveryFragment;
import com.lanreto.livechat.module.discovery.WrapperAnchorList;
import com.lanreto.livechat.module.live.view.SendMessageListener;
import com.lanreto.livechat.module.maintanance.MaintenanceDialogActivity;
import com.lanreto.livechat.module.maintanance.MaintenancePrepareDialogActivity;
import com.lanreto.livechat.module.messages.converstions.ConversationsFragment;
import com.lanreto.livechat.module.paymenthistory.PaymentHistoryActivity;
import com.lanreto.livechat.ui.widgets.onerecycler.OneLoadingLayout;
import com.lanreto.livechat.utility.Callback;
import com.lanreto.livechat.utility.LogMessages;
import com.lanreto.livechat.utility.UIHelper;

import app.attribution.AttributionManager;
import app.audio.AmplitudeListener;
import app.audio.VoiceRecorder;
import app.contact.ChatContact;
import app.databinding.ChatFragmentBinding;
import app.databinding.ProgressDialogBinding;
import app.databinding.WebContainerBinding;
import app.zenbevan.MatchAnchorViewModel;
import io.reactivex.CompletableEmitter;
import app.network.ImageFileEmitter;
import app.network.ResultEmitter;
import app.maintenance.MaintenanceState;
import app.config2.ConfigurationStore;
import account.AccountHelper;
import account.SessionManager;
import analytics.EventLogger;
import jalrito.JalriToState;
import conversations.ThreadEventSubscriber;
import conversations.ThreadListener;
import profile.EditProfileFragment;
import search.ui.SearchViewModel;
import webview.PaymentUrlBuilder;
import actions.Action;
import events.ConnectionStateEvent;
import actions.Target;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.datatransport.Encoding;
import emitters.FileEmitterProvider;
import progress.TaskProgressReporter;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import app.eventstore.MessageDatabaseHelper;
import crash.CrashReportSettings;
import crash.CrashReporterTarget;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.TaskContinuation;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import androidx.lifecycle.MutableLiveData;

/**
 * The interfaces listed here do not limit which targets are valid. The cast inside each method
 * does, and a mismatched target or kind ends in a ClassCastException.
 */
public final class ResultDispatcher implements InputConnectionCompat.OnCommitContentListener, MessageDatabaseHelper.MessageDatabaseListener, TaskProgressReporter.TaskProgressListener, AccessibilityViewCommand, Deferred.DeferredHandler, OnCompleteListener, SuccessContinuation, Consumer, Observer, OneLoadingLayout.OnLoadMoreListener, SendMessageListener, ResultEmitter {
    /**
     * Picks the branch in the switching methods. In onChanged, 11 is the unlock dialog and any
     * other value is the anchor list. In then, 6 is remote config and any other value is an HTTP
     * connection. In accept, the cases run from 8 to 26, and unmatched values fall to the session
     * manager branch.
     */
    public final int dispatchId;
    /**
     * Held as Object and cast in each method, so its runtime type must fit the branch that
     * dispatchId selects.
     */
    public final Object target;

    public ResultDispatcher(Object obj, int i) {
        this.dispatchId = i;
        this.target = obj;
    }

    /**
     * Paging trigger for the discovery list.
     */
    @Override // com.lanreto.livechat.ui.widgets.onerecycler.OneLoadingLayout.OnLoadMoreListener
    public void onLoadMore() {
        DiscoveryFragment fragment = (DiscoveryFragment) this.target;
        // A nextPage of 0 or -1 stops paging, so the call is ignored. Any other value makes the
        // fragment load the next batch of anchors.
        if (fragment.nextPage == 0 || fragment.nextPage == -1) {
            return;
        }
        fragment.loadAnchors(false);
    }

    /**
     * Returns true only when the target view consumes all of the content. performReceiveContent
     * returns null when nothing is left over and returns the unhandled remainder otherwise.
     */
    public boolean onCommitContent(InputContentInfoCompat source, int flags, Bundle opts) {
        View view = (View) this.target;
        // Flag bit 1 is the compat request to grant read permission on the content URI. The
        // permission must be granted before any receiver reads the URI, and a failed grant rejects
        // the whole commit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & 1) != 0) {
            try {
                source.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) source.unwrap();
            // The caller's bundle is copied rather than changed, and a missing bundle becomes an
            // empty one, before the content info is added.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            // Receivers can read the platform content info back from the extras under this key.
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // Builds a one-item clip from the content URI, labelled with the content's description.
        ClipData cd = new ClipData(source.getDescription(), new ClipData.Item(source.getContentUri()));
        // Source 2 marks the content as coming from an input method.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(cd, 2);
        builder.setLinkUri(source.getLinkUri());
        builder.setExtras(opts);
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            return true;
        }
        return false;
    }

    /**
     * LiveData observer. Kind 11 receives SKU lists for the unlock dialog; every other kind
     * receives anchor pages for the anchor list.
     */
    @Override // Observer
    public void onChanged(Object result) {
        Object obj = this.target;
        switch (this.dispatchId) {
            case 11:
                UnlockReminderDialog dialog = (UnlockReminderDialog) obj;
                List<SkuItem> skuItems = (List) result;
                int arg = UnlockReminderDialog.DEFAULT_ARG;
                dialog.getClass();
                // Only the first SKU is used. A null or empty list leaves the dialog untouched.
                if (skuItems != null && !skuItems.isEmpty() && (skuItems.get(0) instanceof SkuItem)) {
                    dialog.sku = skuItems.get(0);
                    // The price text is replaced only when it is non-blank, so the current text
                    // stays otherwise.
                    if (!TextUtils.isEmpty(dialog.sku.getPrice())) {
                        dialog.binding.fourthText.setText(dialog.sku.getPrice());
                    }
                    // If the dialog is showing and its activity is valid, the arrival of the SKU
                    // goes straight on to purchase and closes the dialog. Otherwise the SKU is
                    // only stored in the field.
                    if (dialog.isShowing && UIHelper.isValidActivity(dialog.getActivity())) {
                        dialog.hideLoading();
                        dialog.viewModel.purchase(dialog.getActivity(), dialog.sku);
                        // dismissAllowingStateLoss avoids the IllegalStateException a plain
                        // dismiss throws after the activity has saved its state.
                        dialog.dismissAllowingStateLoss();
                    }
                }
                return;
            default:
                AnchorListFragment anchorListFragment = (AnchorListFragment) obj;
                WrapperAnchorList wrapperAnchorList = (WrapperAnchorList) result;
                int index = AnchorListFragment.DEFAULT_INDEX;
                // A null page leaves the placeholder image and the list untouched.
                if (wrapperAnchorList != null) {
                    anchorListFragment.binding.imageView.setVisibility(View.GONE);
                    if (wrapperAnchorList.isSuccess()) {
                        // Load-more stays enabled only while the page reports more data, and the
                        // same holds in the failure branch below.
                        anchorListFragment.binding.recyclerView.setLoadMoreEnabled(wrapperAnchorList.getHasMore());
                        // The list is replaced when it holds no data or the page is a fresh load.
                        // A load-more page on a list that has data is appended after a 500 ms
                        // delay.
                        if (!anchorListFragment.hasData() || !wrapperAnchorList.isLoadMore()) {
                            anchorListFragment.binding.recyclerView.setData((List) wrapperAnchorList.getAnchorList());
                        } else {
                            anchorListFragment.binding.recyclerView.postDelayed(() -> anchorListFragment.binding.recyclerView.addData((List) wrapperAnchorList.getAnchorList()), 500L);
                        }
                    } else {
                        anchorListFragment.binding.recyclerView.setLoadMoreEnabled(wrapperAnchorList.getHasMore());
                    }
                } else {
                    anchorListFragment.getClass();
                }
                return;
        }
    }

    /**
     * The argument must be an Action and the target an action Target; the action is attached to
     * that target.
     */
    @Override // progress.TaskProgressReporter.TaskProgressListener
    public void handle(Object listener) {
        ((Action) listener).attach((Target) this.target);
    }

    /**
     * Prepares the profile photo in place. The temp file is rotated by the stored degree. It is
     * then cropped back onto the same file with the size arguments 3 and 4, or 3 and 3 when
     * useSquareCrop is set. Finally the file is emitted.
     */
    @Override // app.network.ResultEmitter
    public void subscribe(ImageFileEmitter emitter) {
        EditProfileFragment fragment = (EditProfileFragment) this.target;
        UIHelper.rotateImageFile(fragment.tempPhotoFile.getAbsolutePath(), fragment.photoDegree);
        UIHelper.cropPhoto(Uri.fromFile(fragment.tempPhotoFile), Uri.fromFile(fragment.tempPhotoFile), 3, !fragment.useSquareCrop ? 4 : 3, fragment.getActivity());
        File imageFile = fragment.tempPhotoFile;
        emitter.onNext(imageFile);
    }

    /**
     * Runs when the deferred settings provider becomes available and stores its settings in the
     * target's settingsRef, where other code reads them.
     */
    @Override // components.Deferred.DeferredHandler
    public void handle(Provider provider) {
        CrashReporterTarget reporterTarget = (CrashReporterTarget) this.target;
        reporterTarget.getClass();
        Log.isLoggable("FirebaseCrashlytics", 3);
        CrashReportSettings settings = (CrashReportSettings) provider.get();
        reporterTarget.settingsRef.set(settings);
    }

    /**
     * Marks every row of the cursor as dropped with the max-retries reason, reading column 0 as
     * the row id and column 1 as its unique id. It always returns null.
     */
    @Override
    public Object apply(Object result) {
        MessageDatabaseHelper helper = (MessageDatabaseHelper) this.target;
        Cursor cursor = (Cursor) result;
        Encoding schema = MessageDatabaseHelper.DEFAULT_TABLE;
        helper.getClass();
        // Each row is handled on its own; an empty cursor does nothing.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String uniqueId = cursor.getString(1);
            helper.markDropped(id, LogEventDropped.Reason.MAX_RETRIES_REACHED, uniqueId);
        }
        return null;
    }

    /**
     * Kind 6 continues remote config once its trigger task is done. Any other kind puts the
     * installation auth token on an HTTP connection and completes with null.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object result) {
        Object obj = this.target;
        switch (this.dispatchId) {
            case 6:
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) obj;
                Void unused = (Void) result;
                // After the trigger task, both config tasks are awaited together even if either
                // fails. TaskContinuation combines them on the config's executor.
                Task<ConfigContainer> fetchedTask = firebaseRemoteConfig.fetchedConfigsCache.get();
                Task<ConfigContainer> activatedTask = firebaseRemoteConfig.activatedConfigsCache.get();
                return Tasks.whenAllComplete(fetchedTask, activatedTask).continueWithTask(firebaseRemoteConfig.executor, new TaskContinuation(firebaseRemoteConfig, fetchedTask, activatedTask));
            default:
                HttpURLConnection httpURLConnection = (HttpURLConnection) obj;
                InstallationTokenResult installationTokenResult = (InstallationTokenResult) result;
                int[] intervals = com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient.BACKOFF_TIME_DURATIONS_IN_MINUTES;
                // The token comes from the preceding installations task. HttpURLConnection rejects
                // request properties after it has connected, so this has to run before the
                // connection opens.
                httpURLConnection.setRequestProperty("X-Goog-Firebase-Installations-Auth", installationTokenResult.getToken());
                // An already completed task lets the chain move on at once.
                return Tasks.forResult(null);
        }
    }

    /**
     * Cancels the scheduled future when the task finishes, whether it succeeded or failed; false
     * means a running job is not interrupted.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    /**
     * RxJava consumer for many response types, with the branch chosen by dispatchId.
     */
    @Override
    public void accept(Object result) {
        Object obj = this.target;
        switch (this.dispatchId) {
            case 8:
                VCProto$IABVerifyResponse verifyR = (VCProto$IABVerifyResponse) result;
                Callback callback = (Callback) obj;
                // A null callback simply drops the verification result.
                if (callback != null) {
                    callback.onResult(verifyR);
                    return;
                }
                return;
            case 9:
                ShowSupportView view = (ShowSupportView) obj;
                // The emitted Long goes straight to the view's static timeout handler.
                ShowSupportView.onShotTimeout(view, (Long) result);
                return;
            case 10:
                FriendCallReminderDialog dialog = (FriendCallReminderDialog) obj;
                VCProto$AccountServiceResponse res = (VCProto$AccountServiceResponse) result;
                int flag = FriendCallReminderDialog.DEFAULT_FLAG;
                // The price changes only on resultCode 1 with a non-null first account info. The
                // progress bar is hidden and the description rebound in every case, including a
                // null response.
                if (res != null) {
                    dialog.getClass();
                    if (res.resultCode == 1) {
                        VCProto$AccountInfo info = res.accountInfos[0];
                        if (info != null) {
                            dialog.price = AccountHelper.getRequiredLevel(dialog.targetJid, info);
                        }
                    }
                }
                ProgressDialogBinding progressDialogBinding = dialog.binding;
                if (progressDialogBinding != null) {
                    progressDialogBinding.progressBar.setVisibility(View.GONE);
                }
                dialog.bindDescriptionText();
                return;
            case 12:
                VoiceRecorder vr = (VoiceRecorder) obj;
                Double volumeAmplitude = (Double) result;
                // Amplitudes are dropped when no listener is set. The listener must be the chat
                // fragment's input controller, and updates are dropped when that fragment's
                // binding is null.
                AmplitudeListener listener = vr.callback;
                if (listener != null) {
                    double d = volumeAmplitude.doubleValue();
                    MiMessageUserFragment.InputController inputController = (MiMessageUserFragment.InputController) listener;
                    int fragmentIndex = MiMessageUserFragment.DEFAULT_INDEX;
                    MiMessageUserFragment userFragment = inputController.fragment;
                    ViewDataBinding viewDataBinding = userFragment.binding;
                    if (viewDataBinding != null) {
                        ((ChatFragmentBinding) viewDataBinding).recorderView.onAmplitudeUpdate(d);
                        return;
                    }
                    return;
                }
                return;
            case 15:
                MatchAnchorViewModel matchAnchorViewModel = (MatchAnchorViewModel) obj;
                VCProto$ReduceCardVideoRemainingResponse reduceCardVideoRemainingResponse = (VCProto$ReduceCardVideoRemainingResponse) result;
                matchAnchorViewModel.getClass();
                Objects.toString(reduceCardVideoRemainingResponse);
                // reducedVideos is posted only when remainingVideos is 1. postValue hands delivery
                // to the main thread, so this branch can run on any thread.
                if (reduceCardVideoRemainingResponse != null && reduceCardVideoRemainingResponse.remainingVideos == 1) {
                    int reduceVideo = reduceCardVideoRemainingResponse.reducedVideos;
                    matchAnchorViewModel.distance.postValue(reduceVideo);
                    return;
                }
                return;
            case 16:
                // Any error from the call-user step is replaced by a fixed
                // IllegalArgumentException sent to the emitter, and the incoming throwable is not
                // passed on.
                CompletableEmitter callUserTarget = (CompletableEmitter) obj;
                Throwable callUserFailed = (Throwable) result;
                callUserTarget.onError(new IllegalArgumentException("callUser user null"));
                return;
            case 18:
                MaintenanceState maintenanceState = (MaintenanceState) obj;
                VCProto$MaintananceStatusResponse resp = (VCProto$MaintananceStatusResponse) result;
                // The fetch flag is cleared before anything else, so it resets on every response,
                // a null one included.
                maintenanceState.configFetched.set(false);
                if (resp != null && resp.status == 1) {
                    resp.toString();
                    // A dialog appears only when status is 1, retryAfter is nonzero, and both
                    // title and message are non-blank. A retryAfter of 1 opens the prepare dialog,
                    // 2 opens the maintenance dialog, and any other value shows nothing.
                    if (resp.retryAfter != 0 && !TextUtils.isEmpty(resp.message) && !TextUtils.isEmpty(resp.title)) {
                        int type = resp.retryAfter;
                        if (1 == type) {
                            MaintenancePrepareDialogActivity.show(resp.title, resp.message);
                            return;
                        }
                        if (2 == type) {
                            MaintenanceDialogActivity.show(resp.title, resp.message);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 19:
                JalriToState jalriToState = (JalriToState) obj;
                VCProto$MsgJalriToReplyResponse msg = (VCProto$MsgJalriToReplyResponse) result;
                jalriToState.getClass();
                // On resultCode 1 with status 1, the stored reply count goes up by one; for
                // example, a stored 3 becomes 4.
                if (msg.resultCode == 1) {
                    if (msg.status == 1) {
                        int count = ConfigurationStore.getInstance().getInt(JalriToState.replyCountKey(), 0);
                        // a non-positive stored count restarts at 1
                        int next = (count > 0 ? count : 0) + 1;
                        ConfigurationStore.getInstance().putInt2(next, JalriToState.replyCountKey());
                        LogMessages.format("处理自动回复消息成功！概率命中");
                        return;
                    }
                    LogMessages.format("处理自动回复消息成功！未命中");
                    return;
                }
                // A result code other than 1 is only logged as a warning.
                Log.w("VideoChat", LogMessages.format("处理自动回复消息失败！"));
                return;
            case 20:
                ConversationsFragment fragment = (ConversationsFragment) obj;
                List contactList = (List) result;
                // All list handling is delegated to the fragment's static handler.
                ConversationsFragment.handleList(fragment, contactList);
                return;
            case 21:
                ThreadEventSubscriber threadEventSubscriber = (ThreadEventSubscriber) obj;
                ChatContact contact = (ChatContact) result;
                // Every registered thread listener receives the updated contact, in the
                // collection's iteration order.
                Iterator iterator = threadEventSubscriber.threads.iterator();
                while (iterator.hasNext()) {
                    ((ThreadListener) iterator.next()).onThreadUpdated(contact);
                }
                return;
            case 24:
                PaymentHistoryActivity activity = (PaymentHistoryActivity) obj;
                VCProto$PaymentHistoryTokenResponse response = (VCProto$PaymentHistoryTokenResponse) result;
                int code24 = PaymentHistoryActivity.requestCode;
                activity.getClass();
                Objects.toString(response);
                // Nothing happens once the binding is gone. Otherwise the token is taken from a
                // response with resultCode 1 and is empty in every other case, including null,
                // before the page loads.
                if (activity.binding != null) {
                    String token = response != null && response.resultCode == 1 ? response.token : "";
                    activity.token = token;
                    activity.hideLoading();
                    WebView webView = ((WebContainerBinding) activity.binding).webView;
                    try {
                        String url = PaymentUrlBuilder.buildUrl(activity.url);
                        webView.loadUrl(url);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 25:
                SearchViewModel searchViewModel = (SearchViewModel) obj;
                VCProto$SearchAnchorResponse response2 = (VCProto$SearchAnchorResponse) result;
                // Loading ends first in both outcomes.
                searchViewModel.loading.setValue(Boolean.FALSE);
                MutableLiveData<VCProto$SearchAnchorResponse> resultData = searchViewModel.searchResult;
                if (response2 != null && response2.code == 1) {
                    resultData.setValue(response2);
                    EventLogger.logSearchResult("success", "success");
                    return;
                }
                // A failure is logged with the response code, or with -2 when the response is
                // null; for example, a null response publishes null and logs "failed" with "-2".
                int code = response2 != null ? response2.code : -2;
                resultData.setValue(null);
                EventLogger.logSearchResult("failed", String.valueOf(code));
                return;
            case 26:
                AttributionManager attributionManager = (AttributionManager) obj;
                ConnectionStateEvent event = (ConnectionStateEvent) result;
                // Every connection-state event triggers an attribution request, and the event's
                // content is not read.
                attributionManager.requestAttribution("message");
                return;
            default:
                // The review state is refreshed only when remaining is 1. expired becomes the
                // cached flag, and a local ACTION_FREE_CALL_CHANGED broadcast goes out only if
                // isForReview() gives a different answer after the update.
                SessionManager manager = (SessionManager) obj;
                VCProto$FreeUserInfoV2Response response3 = (VCProto$FreeUserInfoV2Response) result;
                manager.getClass();
                Objects.toString(response3);
                if (response3 != null && response3.remaining == 1) {
                    boolean before = manager.isForReview();
                    manager.cachedForReview = response3.expired;
                    if (before != manager.isForReview()) {
                        Intent intent = new Intent("ACTION_FREE_CALL_CHANGED");
                        LocalBroadcastManager.getInstance(MiApp.instance).sendBroadcast(intent);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Accessibility action on the drag handle; returns whether the bottom sheet could be expanded
     * or collapsed.
     */
    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View v, AccessibilityViewCommand.CommandArguments arguments) {
        return ((BottomSheetDragHandleView) this.target).expandOrCollapseBottomSheetIfPossible();
    }

    /**
     * Kind 17: the call footer's send button; the text goes out through the fragment's presenter,
     * which turns blank text away with a toast.
     */
    @Override // com.lanreto.livechat.module.live.view.SendMessageListener
    public void onSendMessage(View view, String message) {
        ((app.videocall.VideoChatFragment) this.target).presenter.sendTextMessage(message);
    }
}
