/*
 * Bundles many single-method callbacks in one class, where each instance holds a payload object
 * and an int kind. The switch-based methods (accept, apply, create and subscribe) pick a branch by
 * kind and cast the payload and incoming value to the types that branch expects. The other methods
 * ignore kind and each assume one payload type. A caller must pair kind and payload consistently,
 * because a mismatch surfaces as a ClassCastException only when the callback runs. Any kind not
 * matched by a method's cases falls through to that method's default branch.
 */
package di.components;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultCallback;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.weldania.core.dao.Message;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMultiOnlineStatusResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaintananceStatusResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$OnlineStatusInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentVerifyResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$RecommendFriendListResponse;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;
import com.lanreto.livechat.module.chat.content.user.FriendCallReminderDialog;
import com.lanreto.livechat.module.chat.content.user.MiMessageUserFragment;
import com.lanreto.livechat.module.chat.content.user.UserFragmentCallback;
import com.lanreto.livechat.module.discovery.AnchorListFragment;
import com.lanreto.livechat.module.discovery.AnchorListViewModel;
import com.lanreto.livechat.module.friends.FriendsFragment;
import com.lanreto.livechat.module.home.ObraDexController;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.live.present.LivePresentPresenter;
import com.lanreto.livechat.module.messages.converstions.ConversationsFragment;
import com.lanreto.livechat.module.mine.DetailFragment;
import com.lanreto.livechat.module.paymenthistory.PaymentHistoryActivity;
import com.lanreto.livechat.module.register.RegisterNameActivity;
import com.lanreto.livechat.module.violation.ViolationActivity;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;
import com.lanreto.livechat.utility.AnimationHelper;

import account.SessionManager;
import analytics.EventLogger;
import fragment.BaseFragment;
import app.databinding.ProgressDialogBinding;
import app.databinding.OneRecyclerBinding3;
import app.databinding.WebContainerBinding;
import auth.AuthManager;
import chatdb.MessageCountQuery;
import fragment.BaseDialogFragment;
import friendlist2.OnlineUser;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import heartbeat.HeartbeatConsumer;
import heartbeat.HeartbeatTracker;
import io.reactivex.plugins.RxJavaPlugins;
import app.maintenance.MaintenanceDialog;
import app.maintenance.MaintenanceState;
import violation.MessageSubscriber;
import io.reactivex.internal.operators.observable.ObservableCreate;
import params.EventParams;
import app.purchase.BrowserPaymentHandler;
import app.model2.PresenceStatus;
import app.network.ImageFileEmitter;
import app.network.ResultEmitter;
import app.chat.message.MarkThreadReadSubscriber;
import app.remote.RequestFactory;
import search.ui.SearchViewModel;
import chat.status.OnlineStatusTarget;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.components.Qualified;
import io.reactivex.ObservableEmitter;
import mapping.AbstractFunction;
import toggle.ToggleCallback;
import useragent.AgentPublisher;
import app.videocall.BaseCallFragment2;
import app.videocall.CallFragment;
import app.videocall.VideoCallFragment;
import app.videocall.VideoCallFragment2;
import webview.PaymentUrlBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.webrtc.SurfaceViewRenderer;

/** Shared callback that picks its handler by {@code kind} and works on {@code payload}. */
public final class DispatchingCallback implements ComponentFactory, SynchronizationGuard.CriticalSection, Continuation, Consumer, SwipeRefreshLayout.OnRefreshListener, MessageSubscriber.MessageListener, ResultEmitter, CallFragment.CallListener, ActivityResultCallback, Function {
    /**
     * The same kind can mean different things in different methods: kind 3 reaches payment
     * verification in accept, but the default branch in apply. So an instance is only meaningful
     * through the interface it was created for.
     */
    public final int kind;
    /**
     * Cast to a branch-specific type on every call, from verification callbacks and fragments to a
     * Qualified key or a CountDownLatch.
     */
    public final Object payload;

    /**
     * Takes the payload first and the kind second, the reverse of the field order above.
     */
    public DispatchingCallback(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object execute() {
        // Ignores kind; the payload must be an EventStore, and this returns whatever its cleanUp
        // returns.
        return ((EventStore) this.payload).cleanUp();
    }

    @Override
    public void accept(Object value) {
        // Kinds 3 to 24 that have a case get their own handler; every other kind, such as 0, 1 or
        // 8, lands in the search-failure default.
        switch (this.kind) {
            case 3: {
                BrowserPaymentHandler.BrowserSession callback = (BrowserPaymentHandler.BrowserSession) this.payload;
                VCProto$PaymentVerifyResponse response = (VCProto$PaymentVerifyResponse) value;
                // Starts as failed, and only the success branch changes it; it becomes the status
                // recorded in the verify event.
                String s = "failed";
                if (response == null) {
                    callback.onResult("failed", "exception");
                }
                else if (response.resultCode != 1 || !TextUtils.equals(response.message, "TXN_SUCCESS")) {
                    callback.onResult("failed", "exception");
                }
                else {
                    // Account info is applied before the callback hears success, so anything the
                    // callback reads from the session already reflects the purchase.
                    SessionManager.getInstance().applyAccountInfo(response.accountInfo);
                    s = "success";
                    callback.onResult("success", "success");
                }
                // The callback's own extras bundle is tagged with the source before logging, so
                // this tag stays on that bundle after the event is sent.
                Bundle bundle = callback.extras;
                bundle.putString("from", "chromeTab");
                EventLogger.logOtherPaymentPurchaseVerify(s, null, bundle, null);
                return;
            }
            case 4: {
                MiAbsMessageFragment fragment = (MiAbsMessageFragment) this.payload;
                co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) value;
                // The thread is attached: its newest messages load before the mark-read observable
                // is assembled.
                fragment.showProgress(true);
                MarkThreadReadSubscriber subscriber = new MarkThreadReadSubscriber(thread);
                // Passing the creation through RxJavaPlugins.onAssembly lets any global assembly
                // hooks see it. doFinally hides the progress on completion, error or dispose, and
                // errors are only printed.
                RxJavaPlugins.onAssembly(new ObservableCreate<>(subscriber))
                        .doFinally(() -> fragment.showProgress(false))
                        .subscribe(v -> { }, Throwable::printStackTrace);
                return;
            }
            case 5: {
                BaseDialogFragment dialog = (BaseDialogFragment) this.payload;
                ViewDataBinding binding = dialog.binding;
                // The progress bar is reset only while the dialog still has a binding, and that
                // binding is assumed to be a ProgressDialogBinding.
                if (binding != null) {
                    ((ProgressDialogBinding) binding).progressBar.setProgress(0);
                }
                return;
            }
            case 6: {
                FriendCallReminderDialog dialog = (FriendCallReminderDialog) this.payload;
                ProgressDialogBinding binding = dialog.binding;
                if (binding != null) {
                    // The failure handler runs even when there is no binding.
                    binding.progressBar.setVisibility(View.GONE);
                }
                dialog.bindDescriptionText();
                return;
            }
            case 7: {
                UserFragmentCallback callback = (UserFragmentCallback) this.payload;
                // Reloads through the static helper, using the fragment held by the callback
                // rather than the callback itself.
                MiMessageUserFragment.refreshMessages(callback.fragment);
                return;
            }
            case 9: {
                FriendsFragment fragment = (FriendsFragment) this.payload;
                Boolean changed = (Boolean) value;
                // Only a true value triggers a redraw; false leaves the list alone.
                if (changed) {
                    OneRecyclerBinding3 binding = fragment.binding;
                    // Both the binding and the adapter must exist, and notifyDataSetChanged then
                    // rebinds every visible row.
                    if (binding != null && binding.recyclerView.getAdapter() != null) {
                        fragment.binding.recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
                return;
            }
            case 12: {
                BaseCallFragment2 fragment = (VideoCallFragment) this.payload;
                VCProto$GetMultiOnlineStatusResponse response = (VCProto$GetMultiOnlineStatusResponse) value;
                Objects.toString(response);
                if (response != null) {
                    VCProto$OnlineStatusInfo[] infos = response.statusList;
                    // Only the first entry of the status list is used; a null or empty list leaves
                    // the fragment's status unchanged.
                    if (infos != null && infos.length > 0) {
                        VCProto$OnlineStatusInfo info = infos[0];
                        if (info != null) {
                            int status = info.statusCode;
                            // Status 1 maps to online and 2 to busy, and any other code is treated
                            // as offline. For example, statusCode 2 gives busy and statusCode 0
                            // gives offline.
                            fragment.anchorStatus = status != 1 ? status != 2 ? PresenceStatus.offline : PresenceStatus.busy : PresenceStatus.online;
                        }
                    }
                }
                return;
            }
            case 15: {
                VideoCallFragment2 fragment = (VideoCallFragment2) this.payload;
                List list = (List) value;
                // The album frames start cycling only for a fragment with a valid activity and a
                // non-empty list; the animator is kept so that stopAnimations cancels it.
                if (UIHelper.isValidActivity(fragment.getActivity()) && list != null && !list.isEmpty()) {
                    fragment.animators.add(AnimationHelper.animateBitmapFrames(fragment.binding, list));
                }
                return;
            }
            case 16: {
                Fragment fragment = (MaintenanceDialog) this.payload;
                VCProto$MaintananceStatusResponse response = (VCProto$MaintananceStatusResponse) value;
                // The activity is finished only when the status is 0 and the activity is still valid.
                if (response != null) {
                    int status = response.status;
                    if (2 != status && status == 0 && UIHelper.isValidActivity(fragment.getActivity())) {
                        fragment.getActivity().finish();
                    }
                }
                return;
            }
            case 17: {
                ((MaintenanceState) this.payload).configFetched.set(false);
                return;
            }
            case 18: {
                BaseFragment fragment = (ConversationsFragment) this.payload;
                // The value is ignored, and the conversations loading indicator is hidden.
                fragment.hideLoading();
                return;
            }
            case 22: {
                DetailFragment fragment = (DetailFragment) this.payload;
                Boolean isFriend = (Boolean) value;
                // A true value shows the forward image; false never hides it here, so the view
                // keeps its earlier visibility.
                if (isFriend) {
                    fragment.binding.headerInclude.forwardImage.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 23: {
                ToggleCallback callback = (ToggleCallback) this.payload;
                // Unboxes the value and calls exactly one of the two toggle callbacks.
                if ((Boolean) value) {
                    callback.onEnabled();
                } else {
                    callback.onDisabled();
                }
                return;
            }
            case 24: {
                PaymentHistoryActivity activity = (PaymentHistoryActivity) this.payload;
                // Nothing happens without a binding. Loading is hidden before the page loads, and
                // a failure while building or loading the URL is printed and swallowed, so the web
                // view stays empty.
                if (activity.binding != null) {
                    activity.hideLoading();
                    WebView webView = ((WebContainerBinding) activity.binding).webView;
                    try {
                        webView.loadUrl(PaymentUrlBuilder.buildUrl(activity.url));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                // Reached by every kind not listed above: clears loading and the result, then logs
                // the error's message with a failed status.
                SearchViewModel viewModel = (SearchViewModel) this.payload;
                Throwable error = (Throwable) value;
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.searchResult.setValue(null);
                EventLogger.logSearchResult("failed", error.getMessage());
            }
        }
    }

    @Override
    public Object apply(Object input) {
        // Kind 0 maps an anchor to a friend request, kind 1 maps an error to a fallback response,
        // and any other kind maps a thread onto the presenter.
        switch (this.kind) {
            case 0: {
                AtomicReference reference = (AtomicReference) this.payload;
                VCProto$AnchorInfo info = (VCProto$AnchorInfo) input;
                EventLogger.logRecommendShow("recommend", info.name);
                // Stores the anchor name in the shared reference so code outside the chain can
                // read which anchor was requested.
                reference.set(info.name);
                return RequestFactory.autoAddFriend(info.name, "recommend", "");
            }
            case 1: {
                Throwable error = (Throwable) input;
                Log.getStackTraceString(error);
                EventLogger.logAskforRecommendFriends(error.toString(), false);
                // The error becomes a response with errorCode -1 instead of being rethrown, so the
                // stream continues and consumers must check the code.
                VCProto$RecommendFriendListResponse response = new VCProto$RecommendFriendListResponse();
                response.errorCode = -1;
                return response;
            }
            default: {
                LivePresentPresenter presenter = (LivePresentPresenter) this.payload;
                co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) input;
                // Passes the thread and the presenter's chatThreadHolder to AbstractFunction.map,
                // then returns the same thread so the chain carries it on.
                AbstractFunction.map(thread, presenter.chatThreadHolder);
                return thread;
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // Ignores the result. dismissAllowingStateLoss avoids the IllegalStateException that a
        // normal dismiss throws after the host state is saved.
        DialogFragment dialog = (DialogFragment) this.payload;
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public Object create(StreamCloser container) {
        // Kind 0 acts like a constant factory and returns the payload. Any other kind treats the
        // payload as the Qualified key that names the executor.
        switch (this.kind) {
            case 0:
                return this.payload;
            default: {
                Qualified key = (Qualified) this.payload;
                // Every dependency is looked up from the container at creation time: the context,
                // the app's persistence key, the set of heartbeat consumers, the agent publisher
                // provider and the keyed executor.
                return new HeartbeatTracker(container.getService(Context.class), container.getService(FirebaseApp.class).getPersistenceKey(),
                        container.getSetProvider(HeartbeatConsumer.class), container.getProvider(AgentPublisher.class),
                        (Executor) container.getServiceFor(key));
            }
        }
    }

    @Override
    public Object then(Task task) {
        // Ignores the task's outcome, so success and failure release the waiter alike. Each call
        // counts down once, and waiters resume when the count reaches zero; the returned value is
        // always null.
        CountDownLatch latch = (CountDownLatch) this.payload;
        latch.countDown();
        return null;
    }

    @Override
    public void onMessage(Message message) {
        Context context = (HomeActivity) this.payload;
        // The three values are read as strings without null checks, and whatever they hold goes
        // both into the event and into the intent.
        String jid = (String) message.valueForKey("jid");
        String liveId = (String) message.valueForKey("liveId");
        String sid = (String) message.valueForKey("sid");
        EventParams params = EventLogger.createParams();
        // The event is sent before the activity starts, so it is logged even if the start fails.
        androidx.appcompat.widget.EventParamHelpers.putWithSelfJid(params, "star_jid", "target_jid", jid);
        params.put("liveId", liveId);
        params.put("sid", sid);
        EventLogger.sendEvent("event_video_chat_anchor_violation_end", params);
        Intent intent = new Intent(context, ViolationActivity.class);
        intent.putExtra("jid", jid);
        intent.putExtra("sid", sid);
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        AnchorListViewModel viewModel = ((AnchorListFragment) this.payload).viewModel;
        // With a network connection, the paging state is reset to no cursor and page 0 before a
        // fresh load. Without one, only toast state 0 is posted and the list is not reloaded.
        if (DimensionUtils.isNetworkAvailable(MiApp.instance)) {
            viewModel.setCursor(null);
            viewModel.setNextPage(0);
            viewModel.loadAnchors(false);
        } else {
            viewModel.toastState.setValue(0);
        }
    }

    @Override
    public void subscribe(ImageFileEmitter emitter) {
        // Kinds 11, 19, 20 and 21 have their own branches; any other kind decodes the registration
        // avatar.
        switch (this.kind) {
            case 11: {
                SurfaceViewRenderer renderer = (SurfaceViewRenderer) this.payload;
                // Only releases the renderer and neither emits nor completes.
                if (renderer != null) {
                    renderer.release();
                }
                return;
            }
            case 19: {
                String jid = (String) this.payload;
                Cursor cursor = null;
                try {
                    // Counts messages for the current user and the given jid, and emits the
                    // ALLCOUNT column of the first row at most once.
                    cursor = MessageCountQuery.queryCount(AuthManager.currentUser().getId(), jid);
                    if (cursor != null && cursor.moveToNext()) {
                        Integer count = cursor.getInt(cursor.getColumnIndex("ALLCOUNT"));
                        ((ObservableEmitter) emitter).onNext(count);
                    }
                } catch (Exception e) {
                    // Errors are printed, not passed to the emitter, so the stream still completes
                    // below with or without a count.
                    e.printStackTrace();
                } finally {
                    // Closing is guarded on its own so that a close failure cannot skip the
                    // completion that follows.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                ((ObservableEmitter) emitter).onComplete();
                return;
            }
            case 20: {
                OnlineStatusTarget target = (OnlineStatusTarget) this.payload;
                // A jid is emitted only when it is non-empty and is an anchor id, and the stream
                // completes either way, possibly with no item.
                if (target != null && !TextUtils.isEmpty(target.getJid()) && SessionManager.isAnchorId(target.getJid())) {
                    String jid = target.getJid();
                    ((ObservableEmitter) emitter).onNext(jid);
                }
                ((ObservableEmitter) emitter).onComplete();
                return;
            }
            case 21: {
                List list = (List) this.payload;
                ArrayList<String> jids = new ArrayList<>();
                for (OnlineUser user : (List<OnlineUser>) list) {
                    // Collects at most 200 distinct jids that start with anchor, in list order.
                    // For example, [anchorA, userB, anchorA, empty] yields [anchorA].
                    if (jids.size() >= 200) {
                        break;
                    }
                    String jid = user.getJid();
                    if (TextUtils.isEmpty(jid) || !jid.startsWith("anchor") || jids.contains(jid)) {
                        continue;
                    }
                    jids.add(jid);
                }
                // The list is emitted only when something was collected, so subscribers never
                // receive an empty list.
                if (!jids.isEmpty()) {
                    ObservableEmitter createEmitter = (ObservableEmitter) emitter;
                    createEmitter.onNext(jids);
                    createEmitter.onComplete();
                } else {
                    ((ObservableEmitter) emitter).onComplete();
                }
                return;
            }
            default: {
                Bitmap bitmap = BitmapFactory.decodeFile(((RegisterNameActivity) this.payload).avatarFile.getAbsolutePath());
                // A thumbnail is made only when the width exceeds 320, and extractThumbnail
                // center-crops it to 320 by 320. For example, 640x480 becomes 320x320, while a
                // 300x900 image passes through unchanged because its height is not checked.
                Bitmap thumbnail = bitmap.getWidth() > 320 ? ThumbnailUtils.extractThumbnail(bitmap, 320, 320)
                        : bitmap;
                ((ObservableEmitter) emitter).onNext(thumbnail);
            }
        }
    }
}
