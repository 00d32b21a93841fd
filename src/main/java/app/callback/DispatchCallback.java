/*
 * Routes many unrelated framework callbacks through one class. Each interface method casts the
 * shared target to the type that its callback expects and acts on it. accept, onChanged and the
 * ObservableEmitter subscribe also switch on kind to pick a branch, so the creator must pair kind
 * with a matching target; a mismatched target fails with ClassCastException only when the callback
 * fires. The other methods ignore kind. Both fields are final and set once by the constructor, so
 * all effects land on the target or on objects reached through static accessors.
 */
package app.callback;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.protobuf.nano.MessageNano;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMultiOnlineStatusResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$InstalledAppInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$OnlineStatusInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PhoneBindingResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;
import com.lanreto.livechat.module.billing.ui.coinstore.LiveRechargeDialogFragment;
import com.lanreto.livechat.module.billing.ui.intent.IntentPaymentActivity;
import com.lanreto.livechat.module.billing.ui.webview.WebViewChannelActivity;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;
import com.lanreto.livechat.module.chat.content.user.MiMessageUserFragment;
import com.lanreto.livechat.module.dialog.SharedAnchorDialog;
import com.lanreto.livechat.module.maintanance.MaintenancePrepareDialogActivity;
import com.lanreto.livechat.module.register.RegisterNameActivity;
import com.lanreto.livechat.module.violation.ViolationActivity;
import com.lanreto.livechat.ui.widgets.LBEToast;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import com.lanreto.livechat.utility.UIHelper;
import com.lanreto.livechat.utility.DimensionUtils;

import java.io.File;
import java.util.List;
import java.util.Objects;

import io.reactivex.SingleOnSubscribe;

import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import app.databinding.VoiceRecordBinding;
import androidx.activity.result.ActivityResultCallback;
import io.reactivex.functions.Consumer;
import androidx.lifecycle.Observer;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import androidx.collection.ArrayMap;
import io.reactivex.SingleEmitter;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.ObservableEmitter;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class DispatchCallback implements ActivityResultCallback, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, app.eventstore.MessageDatabaseHelper.MessageDatabaseListener, Continuation, Consumer,
        Observer, SingleOnSubscribe, ObservableOnSubscribe, SwipeRefreshLayout.OnRefreshListener, com.lanreto.livechat.module.live.view.OnShowListener,
        OnFailureListener {
    /**
     * Selects the branch in accept, onChanged and subscribe(ObservableEmitter); every other
     * callback method ignores it.
     */
    public final int kind;

    /**
     * Cast to a different type by each method or branch, so one instance is valid only for the
     * callback that matches what was passed in here.
     */
    public final Object target;

    public DispatchCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object execute() {
        // Used as a synchronization-guard critical section: the target must be a
        // ClientHealthMetricsStore, and its loaded metrics become the section's result.
        return ((com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore) this.target).loadClientMetrics();
    }

    @Override
    public final void accept(Object object) {
        // Kinds 5, 6, 8, 10, 11, 14, 15, 19, 20, 21, 23, 25, 26 and 27 have their own branches;
        // any other value reaches default, which treats the target as a ViolationActivity.
        switch (this.kind) {
            case 5: {
                app.remote.ResultCallback resultCallback = (app.remote.ResultCallback) this.target;

                VCProto$PhoneBindingResponse response = (VCProto$PhoneBindingResponse) object;
                // With a null callback the response is dropped without any signal.
                if (resultCallback != null) {
                    resultCallback.onSuccess(response);
                    return;
                }
                return;
            }
            case 6: {
                cache.CurrentUserCache currentUserCache = (cache.CurrentUserCache) this.target;

                VCProto$InstalledAppInfo[] appInfos = (VCProto$InstalledAppInfo[]) object;
                // Only a changed app list refreshes the cache; a failed comparison counts as unchanged
                boolean updated = false;
                // Both lists null means nothing to compare, so updated stays false. Example: the
                // cache holds 3 apps and 3 arrive, and the second one differs, so changed ends
                // true. Different lengths, or exactly one side null, skip the loop and leave
                // changed true.
                if (currentUserCache.installedApps != null || appInfos != null) {
                    try {
                        boolean changed = true;
                        if (currentUserCache.installedApps != null && appInfos != null && currentUserCache.installedApps.length == appInfos.length) {
                            changed = false;
                            for (int i = 0; i < appInfos.length; i++) {
                                if (!MessageNano.messageNanoEquals(currentUserCache.installedApps[i], appInfos[i])) {
                                    changed = true;
                                    break;
                                }
                            }
                        }
                        updated = changed;
                    } catch (Exception unused) {
                    }
                }
                if (!updated) {
                    return;
                }
                // The new list and a zeroed timestamp are stored before requestChannels runs, so
                // that call sees the updated cache.
                currentUserCache.installedApps = appInfos;
                currentUserCache.timestamp = 0L;
                currentUserCache.requestChannels(null, app.config2.ConfigurationStore.getInstance().readString("gp_currency"));
                return;
            }
            case 8: {
                IntentPaymentActivity intentPaymentActivity = (IntentPaymentActivity) this.target;

                Throwable error = (Throwable) object;
                intentPaymentActivity.resultBundle.putString("from", "paymentVerify");

                // A null error is logged with an empty message instead of failing.
                String message = error != null ? error.getMessage() : "";
                analytics.EventLogger.logOtherPaymentPurchaseVerify("failed", "paytm verify failed", intentPaymentActivity.resultBundle, message);

                intentPaymentActivity.showResult("failed", "exception", null);
                return;
            }
            case 10: {
                WebViewChannelActivity webViewChannelActivity = (WebViewChannelActivity) this.target;

                Throwable error = (Throwable) object;
                // Unlike case 8, this branch calls toString on the error directly, so it requires
                // a non-null throwable.
                analytics.EventLogger.logPaymentCreateOrderResult("failed", "create order failed", webViewChannelActivity.eventParams, error.toString());
                analytics.EventLogger.reportOrderError("create order failed", error.toString());
                // Logging happens regardless; the toast is shown only while the activity is still
                // valid.
                if (UIHelper.isValidActivity(webViewChannelActivity)) {
                    UIHelper.showToast(webViewChannelActivity.getResources().getString(R.string.payment_unavailable));
                    return;
                }
                return;
            }
            case 11: {
                ((VoiceRecordBinding) ((adapter.ViewHolder) this.target).binding).progressLayout.setProgress(0);
                return;
            }
            case 14: {
                ((config.ConfigCallback) this.target).onError((Throwable) object);
                return;
            }
            case 15: {
                SharedAnchorDialog dialog = (SharedAnchorDialog) this.target;

                VCProto$GetMultiOnlineStatusResponse response = (VCProto$GetMultiOnlineStatusResponse) object;

                // Only resultCode 1 with a non-empty status list is handled, and only its first
                // entry is read. Status 1 paints the second avatar green and 2 paints it orange;
                // any other status, or a null binding, leaves the view untouched.
                if (response != null && response.resultCode == 1) {
                    VCProto$OnlineStatusInfo[] statusList = response.statusList;
                    if (statusList != null && statusList.length > 0) {
                        VCProto$OnlineStatusInfo statusInfo = statusList[0];
                        if (dialog.binding != null) {
                            int statusCode = statusInfo.statusCode;

                            if (statusCode != 1) {
                                if (statusCode != 2) {
                                    return;
                                }

                                dialog.binding.secondAvatar.setImageDrawable(new ColorDrawable(MiApp.instance.getResources().getColor(R.color.orange_ff5c28)));
                                dialog.binding.secondAvatar.setVisibility(View.VISIBLE);
                                return;

                            } else {

                                RoundedImageView roundedImageView = dialog.binding.secondAvatar;
                                roundedImageView.setImageDrawable(new ColorDrawable(MiApp.instance.getResources().getColor(R.color.green_0fcb0c)));
                                roundedImageView.setVisibility(View.VISIBLE);
                                return;

                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 19: {
                com.lanreto.livechat.module.home.ObraDexController controller = (com.lanreto.livechat.module.home.ObraDexController) this.target;
                // Dereferences the controller up front, so a null target throws here before
                // anything is logged.
                controller.getClass();

                Throwable error = (Throwable) object;
                // The failure is logged with a false flag, and the controller still advances so
                // the flow does not stall on the error.
                analytics.EventLogger.logAskforRecommendFriends(error.toString(), false);
                controller.advanceState();
                return;
            }
            case 20: {
                app.languagepref.LanguageViewModel languageViewModel = (app.languagepref.LanguageViewModel) this.target;

                Throwable error = (Throwable) object;
                // Publishes false to updateResult so observers learn the language update failed;
                // the error itself is not inspected.
                languageViewModel.updateResult.setValue(Boolean.FALSE);
                return;
            }
            case 21: {
                app.videocall.VideoCallFragment videoCallFragment = (app.videocall.VideoCallFragment) this.target;

                List list = (List) object;
                // Frames are animated only while the fragment's activity is valid and the list is
                // non-empty; the animator is kept in the fragment's animators list.
                if (UIHelper.isValidActivity(videoCallFragment.getActivity())) {
                    if (!(list == null || list.isEmpty())) {
                        videoCallFragment.animators.add(com.lanreto.livechat.utility.AnimationHelper.animateBitmapFrames(videoCallFragment.binding, list));
                        return;
                    }
                    return;
                }
                return;
            }
            case 23: {
                app.maintenance.MaintenanceState maintenanceState = (app.maintenance.MaintenanceState) this.target;

                events.ConnectionStateEvent event = (events.ConnectionStateEvent) object;

                // A missing payload, a non-String title or any other exception ends the handler
                // silently, and no dialog is shown.
                try {
                    event.payload.getTextString();
                    Objects.toString(event.payload.valueForKey("message-title"));
                    MaintenancePrepareDialogActivity.show((String) event.payload.valueForKey("message-title"), event.payload.getTextString());
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            case 25: {
                RegisterNameActivity registerNameActivity = (RegisterNameActivity) this.target;

                Throwable error = (Throwable) object;
                int defaultValue = RegisterNameActivity.DEFAULT_VALUE;
                registerNameActivity.hideLoading();
                return;
            }
            case 26: {
                app.account.DeleteAccountFragment deleteAccountFragment = (app.account.DeleteAccountFragment) this.target;

                Throwable error = (Throwable) object;
                // Loading is hidden first, then the failure is logged and a short toast is shown
                // through the application context rather than the fragment.
                deleteAccountFragment.hideLoading();
                analytics.EventLogger.logAccountDeletionReport("fail");
                Context context = MiApp.instance;
                Toast.makeText(context, context.getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
                return;
            }
            case 27: {
                account.SessionManager sessionManager = (account.SessionManager) this.target;

                String str = (String) object;
                Boolean bool = sessionManager.cachedForReview;
                // Only an explicit false skips the reload; a null or true cachedForReview both
                // lead to loadFreeCallInfo. The incoming string is not read.
                if (bool != null && !bool.booleanValue()) {
                    return;
                }
                sessionManager.loadFreeCallInfo();
                return;
            }
            default: {
                ViolationActivity violationActivity = (ViolationActivity) this.target;

                Throwable error = (Throwable) object;
                // Clears loading and then opens the report dialog with an empty string.
                violationActivity.hideLoading();
                violationActivity.showReportDialog("");
                return;
            }
        }
    }

    @Override
    public final Object apply(Object input) {
        // As a database continuation, this clears every row of log_event_dropped and then stamps
        // last_metrics_upload_ms with the helper's current clock time. Both statements run on the
        // given connection, and null is returned because no result is needed.
        app.eventstore.MessageDatabaseHelper eventStore = (app.eventstore.MessageDatabaseHelper) this.target;

        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) input;

        com.google.android.datatransport.Encoding tableSchema = app.eventstore.MessageDatabaseHelper.DEFAULT_TABLE;
        eventStore.getClass();
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
        return null;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Forwards the activity result to the stored Kotlin function; checkNotNullParameter throws
        // if the target is null.
        kotlin.jvm.functions.Function1 resultHandler = (kotlin.jvm.functions.Function1) this.target;

        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(resultHandler, "$tmp0");
        resultHandler.invoke(activityResult);
    }

    /**
     * Value 0 shows no panel and leaves the offset at 0, 1 shows gifts, 2 shows emojis, and any
     * other value hides both for the keyboard. The offset is the negated height of whatever is
     * shown; for example, an emoji height of 300 gives -300. It is passed together with the
     * original value to slideInput.
     */
    public final void updatePanelOffset(int i) {
        app.videocall.VideoChatFragment videoChatFragment = (app.videocall.VideoChatFragment) this.target;
        float f = 0.0f;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    // When the emoji height still reads zero, showView receives a callback holding
                    // the fragment, and the offset computed below is then zero.
                    if (videoChatFragment.binding.bottomBar.emojisView.getEmojiHeight() == 0.0f) {
                        videoChatFragment.binding.bottomBar.emojisView.showView(new app.videocall.EmojiHeightCallback(videoChatFragment));
                    } else {
                        videoChatFragment.binding.bottomBar.emojisView.showView();
                    }
                    videoChatFragment.binding.bottomBar.giftsView.hideView();
                    f = -videoChatFragment.binding.bottomBar.emojisView.getEmojiHeight();
                } else {
                    videoChatFragment.binding.bottomBar.giftsView.hideView();
                    videoChatFragment.binding.bottomBar.emojisView.hideView();
                    // The keyboard height is looked up under the "default" key and negated, like
                    // the panel heights.
                    f = -UIHelper.ensureKeyboardHeight("default");
                }
            } else {
                // The gift-guide flag is stored only the first time this fragment shows gifts,
                // because loaded stays true afterwards.
                if (!videoChatFragment.loaded) {
                    videoChatFragment.loaded = true;
                    app.config2.ConfigurationStore.getInstance().putBoolean2("video_gift_guide_has_show", true);
                }
                if (videoChatFragment.binding.bottomBar.giftsView.getGiftHeight() == 0) {
                    videoChatFragment.binding.bottomBar.giftsView.showView(new app.videocall.GiftHeightCallback(videoChatFragment));
                } else {
                    videoChatFragment.binding.bottomBar.giftsView.showView();
                }
                videoChatFragment.binding.bottomBar.emojisView.hideView();
                String peerJid = videoChatFragment.getPeerJid();
                ArrayMap params = analytics.EventLogger.createParams();
                VCProto$UserInfo userInfo = account.SessionManager.getInstance().getUserInfo();
                // is_user is "true" unless user info exists with role 1, so missing user info
                // counts as a regular user.
                params.put("is_user", String.valueOf(!(userInfo != null && userInfo.role == 1)));
                params.put("target_jid", peerJid);
                params.put("is_goddess", String.valueOf(UIHelper.isAnchor(peerJid)));
                params.put("is_robot", String.valueOf(false));
                analytics.EventLogger.sendEvent("event_video_chat_click_gift_menu", params);
                analytics.EventLogger.logGiftMenuShow("video", videoChatFragment.getPeerJid(), videoChatFragment.getCallPhoneSource(), videoChatFragment.getRoot());
                // The gift height is read after showView, so a height that was zero on entry may
                // still be zero here.
                f = -videoChatFragment.binding.bottomBar.giftsView.getGiftHeight();
            }
        } else {
            // Nothing is shown in this branch, and the offset stays 0.
            int noValue = app.videocall.VideoChatFragment.NO_VALUE;
        }
        videoChatFragment.slideInput(f, i);
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 7 expects a LiveRechargeDialogFragment; every other kind treats the target as an
        // AnchorListFragment.
        switch (this.kind) {
            case 7: {
                LiveRechargeDialogFragment liveRechargeDialogFragment = (LiveRechargeDialogFragment) this.target;

                com.lanreto.livechat.module.billing.ui.coinstore.PurchaseResult purchaseResult = (com.lanreto.livechat.module.billing.ui.coinstore.PurchaseResult) obj;
                liveRechargeDialogFragment.getClass();
                if (purchaseResult != null) {
                    // Result 1 reports success, notifies the listener, sets recharge status 257
                    // and dismisses the dialog. Result 2 reports failure and notifies the listener
                    // but keeps the dialog open. Any other result, or null, does nothing.
                    if (purchaseResult.getResult() == 1) {
                        LBEToast.createToast(liveRechargeDialogFragment.getActivity(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
                        app.live.util.LiveUtils.notifyCoinStoreListener(liveRechargeDialogFragment.rechargeCallback, true);
                        com.lanreto.livechat.module.billing.util.RechargeStatusNotifier.getInstance().setStatus(257);
                        liveRechargeDialogFragment.dismissAllowingStateLoss();
                        return;
                    }
                    if (purchaseResult.getResult() == 2) {
                        LBEToast.createToast(liveRechargeDialogFragment.getActivity(), R.string.purchase_failed, Toast.LENGTH_SHORT).show();
                        app.live.util.LiveUtils.notifyCoinStoreListener(liveRechargeDialogFragment.rechargeCallback, false);
                    }
                }
                return;
            }
            default: {
                com.lanreto.livechat.module.discovery.AnchorListFragment anchorListFragment = (com.lanreto.livechat.module.discovery.AnchorListFragment) this.target;

                Integer num = (Integer) obj;
                anchorListFragment.getClass();
                // A null value is ignored. Otherwise refresh and load-more always stop, but the
                // empty state is set up only when the list holds no data.
                if (num != null) {
                    int intValue = num;
                    anchorListFragment.binding.recyclerView.stopRefreshing();
                    anchorListFragment.binding.recyclerView.stopLoadingMore();
                    if (!anchorListFragment.hasData()) {
                        anchorListFragment.binding.recyclerView.setData(null);
                        // The value picks the empty-state message: 0 shows the network error, 1
                        // shows no data, and anything else shows a load error with the reload
                        // option passed true instead of false.
                        if (intValue == 0) {
                            anchorListFragment.binding.recyclerView.setEmptyImage(R.drawable.internet_error);
                            anchorListFragment.binding.recyclerView.setEmptyText(R.string.internet_error_des);
                            anchorListFragment.binding.recyclerView.hideEmptyReload(false);
                            return;
                        } else if (intValue == 1) {
                            anchorListFragment.binding.recyclerView.setEmptyImage(R.drawable.default_empty);
                            anchorListFragment.binding.recyclerView.setEmptyText(R.string.no_data_des);
                            anchorListFragment.binding.recyclerView.hideEmptyReload(false);
                            return;
                        } else {
                            anchorListFragment.binding.recyclerView.setEmptyImage(R.drawable.load_error);
                            anchorListFragment.binding.recyclerView.setEmptyText(R.string.load_error_des);
                            anchorListFragment.binding.recyclerView.hideEmptyReload(true);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // The target is declared as a VisionDetector but must actually be a FrameDetector. A
        // failure is forwarded only when a listener is set, and the exception details are not
        // passed on.
        detector.FrameDetector frameDetector = (detector.FrameDetector) ((vision.detect.VisionDetector) this.target);
        frameDetector.getClass();
        Objects.toString(exc);
        detection.DetectionListener detectionListener = frameDetector.listener;
        if (detectionListener != null) {
            detectionListener.onError();
        }
    }

    @Override
    public final void onRefresh() {
        com.lanreto.livechat.module.discovery.DiscoveryFragment discoveryFragment = (com.lanreto.livechat.module.discovery.DiscoveryFragment) this.target;
        int i = com.lanreto.livechat.module.discovery.DiscoveryFragment.DEFAULT_VALUE;
        discoveryFragment.getClass();
        // When offline, empty state 0 is shown and nothing is requested. Otherwise the paging
        // cursor and page are reset before loadAnchors(true), so loading starts from the first
        // page.
        if (!DimensionUtils.isNetworkAvailable(MiApp.instance)) {
            discoveryFragment.showEmptyState(0);
        } else {
            discoveryFragment.nextCursor = null;
            discoveryFragment.nextPage = 0;
            discoveryFragment.loadAnchors(true);
        }
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        app.message.TranslatableMessage translatableMessage = (app.message.TranslatableMessage) this.target;

        int i = MiMessageUserFragment.DEFAULT_VALUE;

        // The message is looked up by the Id property using the value stored in expiresAt.
        Message message = DaoCore.fetchEntityWithProperty(Message.class, MessageDao.Properties.Id, translatableMessage.expiresAt);
        api.request.ChatItem chatItem;
        if (message != null) {
            chatItem = app.chat.message.MessageConverter.toViewModel(message);
            // For a FlaggedMessage, message-reply is set to true and the row is written back
            // before the item is emitted.
            if (chatItem instanceof app.message.FlaggedMessage) {
                message.setValueForKey(Boolean.TRUE, "message-reply");
                DaoCore.updateEntity(message);
            }
        } else {
            chatItem = null;
        }
        // chatItem is null when no stored message matched, and that value is what gets passed to
        // onSuccess.
        emitter.onSuccess(chatItem);
    }

    @Override
    public final Object then(Task task) {
        ((SessionReportingCoordinator) this.target).getClass();
        boolean enqueued;
        // A successful enqueue deletes the report file and returns true even if deletion fails;
        // that case only logs a warning. A failed task logs its exception and returns false.
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
            report.getSessionId();
            Log.isLoggable("FirebaseCrashlytics", 3);
            File file = report.getReportFile();
            if (file.delete()) {
                file.getPath();
                Log.isLoggable("FirebaseCrashlytics", 3);
            } else {
                Log.w("FirebaseCrashlytics", "Crashlytics could not delete report file: " + file.getPath(), null);
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                    task.getException());
            enqueued = false;
        }
        return enqueued;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (this.kind) {
            case 13: {
                // Kind 13 checks whether any stored messages exist between the current user and
                // targetJid.
                MiAbsMessageFragment miAbsMessageFragment = (MiMessageUserFragment) this.target;
                int i = MiMessageUserFragment.DEFAULT_VALUE;

                String str = miAbsMessageFragment.targetJid;
                boolean z = false;
                Cursor cursor = null;
                try {
                    Integer[] types = chatdb.MessageCountQuery.TYPES;
                    cursor = chatdb.MessageCountQuery.queryCount(auth.AuthManager.getCurrentUser().getId(), str);
                    // The result is true only when a first row exists and its ALLCOUNT column is
                    // above zero. Any query exception is printed and leaves the result false.
                    if (cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("ALLCOUNT")) > 0) {
                        z = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The cursor is closed in finally even when the query throws, and errors from
                    // close are ignored.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception unused) {
                        }
                    }
                }
                Boolean bool = z;
                ObservableEmitter observableEmitter = emitter;
                // Exactly one Boolean is emitted, followed by completion.
                observableEmitter.onNext(bool);
                observableEmitter.onComplete();
                return;
            }
            default: {
                // Every other kind holds an AnchorInfo array as its target and emits that array
                // once, followed by completion.
                VCProto$AnchorInfo[] anchorInfos = (VCProto$AnchorInfo[]) this.target;

                ObservableEmitter observableEmitter = emitter;
                observableEmitter.onNext(anchorInfos);
                observableEmitter.onComplete();
                return;
            }
        }
    }
}
