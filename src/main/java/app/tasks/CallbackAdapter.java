/*
 * Routes many unrelated callbacks through one class: each instance pairs a target object with an
 * integer kind, and each interface method casts target to the type that kind expects and runs one
 * branch of a switch. The kind passed to the constructor must match the method that will be
 * called, because a mismatched pair is only caught as a ClassCastException at the cast, not at
 * construction. Methods without a switch (execute, onEvent, handle, apply, then(Object) and the
 * SingleEmitter subscribe) ignore kind and use target directly. The two final fields are the only
 * state, so one instance can serve repeated callbacks.
 */
package app.tasks;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.WebContentBinding;
import app.network.ImageFileEmitter;
import app.network.ResultEmitter;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import app.config3.ActivityPermissions;
import app.languagepref.LanguageViewModel;
import app.maintenance.MaintenanceState;
import app.session.refresh.SessionRefresher;
import app.videocall.VideoChatFragment;
import analytics.EventLogger;
import analytics2.EventControl;
import data.resource.Resource;
import friends.VideoHistoryManager;
import friendstate.DefaultFriendState;
import friendstate.FriendStateView;
import material.MaterialCache;
import emitters.FileEmitterProvider;
import params.EventParams;
import events.ConnectionStateEvent;
import app.chat.anchor.LanguageHeaderItem;
import permission.PermissionHelper;
import app.permission.PermissionRequestDialog;
import io.reactivex.functions.Consumer;
import auth.AuthManager;
import progress.TaskProgressReporter;
import com.google.android.datatransport.Encoding;
import app.eventstore.MessageDatabaseHelper;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import fragment.FriendStatus;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import forwarding.EventForwarder;
import errors.ErrorSink;
import storage.EntityStore;
import receivers.EventReceiver;

import co.weldania.core.dao.User;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountServiceResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$EventsControlResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$FillUserInfoPageConfig;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaintananceStatusResponse;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.billing.util.RewardCountDownManager;
import com.lanreto.livechat.module.chat.content.user.DelayedHintAnimatorListener;
import com.lanreto.livechat.module.chat.content.user.MiMessageUserFragment;
import com.lanreto.livechat.module.dialog.MiCountDownActivity;
import com.lanreto.livechat.module.discovery.DiscoveryFragment;
import com.lanreto.livechat.module.home.HomeManager;
import com.lanreto.livechat.module.live.view.VideoChatInputView;
import com.lanreto.livechat.module.maintanance.MaintenanceDialogActivity;
import com.lanreto.livechat.module.maintanance.MaintenancePrepareDialogActivity;
import com.lanreto.livechat.module.mine.DetailVideoFragment;
import com.lanreto.livechat.module.register.RegisterNameActivity;
import com.lanreto.livechat.module.search.SearchActivity;
import com.lanreto.livechat.module.userInfo.FillUserInfoActivity;
import com.lanreto.livechat.utility.UIHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * Shared callback whose behaviour is selected by {@code kind}; each call is forwarded to {@code target}.
 */
public final class CallbackAdapter implements SynchronizationGuard.CriticalSection, MessageDatabaseHelper.MessageDatabaseListener, TaskProgressReporter.TaskProgressListener, EventReceiver, Continuation, SuccessContinuation, Consumer, Observer, ResultEmitter, HomeManager.HomeEntryListener, SingleOnSubscribe {
    /**
     * Selects the branch in accept, onChanged, then(Task) and subscribe(ImageFileEmitter); any
     * value not matched by a case falls to that method's default branch, so an unknown kind is
     * handled as if target had the default branch's type.
     */
    private final int kind;
    /**
     * Object the callback acts on; its runtime type depends on kind and is checked only by the
     * casts inside each method.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Consumer entry point; obj is the emitted value or Throwable, and the default branch treats
     * it as an events-control response for any kind other than 8, 9, 12 and 16 to 22.
     */
    public final void accept(Object obj) {
        int i = kind;
        Object obj2 = target;
        switch (i) {
            case 8:
                // Kind 8: the error itself is not inspected; the fragment held by the listener is
                // told that loading failed.
                Throwable th = (Throwable) obj;
                DelayedHintAnimatorListener delayedHintAnimatorListener = (DelayedHintAnimatorListener) obj2;
                int i2 = DelayedHintAnimatorListener.DEFAULT_FLAG ;
                delayedHintAnimatorListener.getClass();
                int i3 = MiMessageUserFragment.DEFAULT_STATE;
                delayedHintAnimatorListener.fragment.onLoadError();
                return;
            case 9:
                // Kind 9: the new relation is stored before showStateView runs so that it sees the
                // current value, and the attached view is refreshed only when one is present.
                FriendStatus friendRelation = (FriendStatus) obj;
                DefaultFriendState defaultFriendState = (DefaultFriendState) obj2;
                defaultFriendState.friendState = friendRelation;
                FriendStateView friendStateView = defaultFriendState.view;
                if (friendStateView != null) {
                    defaultFriendState.view.updateFriendState(friendRelation);
                }
                defaultFriendState.showStateView();
                return;
            case 12:
                // Kind 12: the header item is not read; the load-more and refresh indicators are
                // stopped before refresh, and the show event is logged on every completion except
                // the first, which only clears firstLoad (first call: no event, second call: event
                // sent).
                LanguageHeaderItem languageHeaderItem = (LanguageHeaderItem) obj;
                DiscoveryFragment discoveryFragment = (DiscoveryFragment) obj2;
                int i6 = DiscoveryFragment.DEFAULT_VALUE;
                discoveryFragment.binding.recyclerView.stopLoadingMore();
                discoveryFragment.binding.recyclerView.stopRefreshing();
                discoveryFragment.refresh();
                if (discoveryFragment.firstLoad) {
                    discoveryFragment.firstLoad = false;
                    return;
                } else {
                    androidx.activity.EventHelpers.sendEvent("language_page", discoveryFragment.language, "event_discover_videochat_show");
                    return;
                }
            case 16:
                // Kind 16: any error clears the response data by setting null, so observers of
                // responseData receive null on failure.
                Throwable th2 = (Throwable) obj;
                ((LanguageViewModel) obj2).responseData.setValue(null);
                return;
            case 17:
                // Kind 17 hands the account response to the fragment's static handler together
                // with the fragment.
                VideoChatFragment.onAccountInfo((VideoChatFragment) obj2, (VCProto$AccountServiceResponse) obj);
                return;
            case 18:
                // Kind 18: on any error the translation tip of the enclosing input view is hidden.
                Throwable th3 = (Throwable) obj;
                ((VideoChatInputView.TranslationTipAnimatorListener) obj2).outer.hideTranslationTip();
                return;
            case 19:
                // Kind 19: configFetched is reset on every response, including null ones, before
                // the content is checked.
                VCProto$MaintananceStatusResponse vCProto$MaintananceStatusResponse = (VCProto$MaintananceStatusResponse) obj;
                MaintenanceState maintenanceState = (MaintenanceState) obj2;
                maintenanceState.configFetched.set(false);
                if (vCProto$MaintananceStatusResponse != null && vCProto$MaintananceStatusResponse.status == 1) {
                    vCProto$MaintananceStatusResponse.toString();
                    // A dialog needs status 1, a nonzero retryAfter and non-empty title and
                    // message; retryAfter 1 shows the prepare dialog, 2 the maintenance dialog,
                    // and any other value, such as 3, returns without showing anything.
                    if (vCProto$MaintananceStatusResponse.retryAfter != 0 && !TextUtils.isEmpty(vCProto$MaintananceStatusResponse.message) && !TextUtils.isEmpty(vCProto$MaintananceStatusResponse.title)) {
                        int i7 = vCProto$MaintananceStatusResponse.retryAfter;
                        if (1 == i7) {
                            MaintenancePrepareDialogActivity.show(vCProto$MaintananceStatusResponse.title, vCProto$MaintananceStatusResponse.message);
                            return;
                        } else if (2 == i7) {
                            MaintenanceDialogActivity.show(vCProto$MaintananceStatusResponse.title, vCProto$MaintananceStatusResponse.message);
                            return;
                        }
                    }
                }
                return;
            case 20:
                // Kind 20: a refresh runs only for a non-null, non-empty list; an empty list is a
                // no-op.
                List list2 = (List) obj;
                SessionRefresher sessionRefresher = (SessionRefresher) obj2;
                ExecutorScheduler taskRunner = SessionRefresher.executor;
                sessionRefresher.getClass();
                if (list2 != null && !list2.isEmpty()) {
                    sessionRefresher.refresh();
                    return;
                }
                return;
            case 21:
                // Kind 21: the map is published as a SUCCESS Resource with a null third argument.
                Map map = (Map) obj;
                VideoHistoryManager videoHistoryManager = (VideoHistoryManager) obj2;
                VideoHistoryManager videoHistoryManager2 = VideoHistoryManager.instance;
                videoHistoryManager.getClass();
                videoHistoryManager.setValue(new Resource(Resource.Status.SUCCESS, map, null));
                return;
            case 22:
                // Kind 22: on error the loading animation is stopped and hidden before the empty
                // view is updated, then the stack trace is printed.
                Throwable th4 = (Throwable) obj;
                DetailVideoFragment detailVideoFragment = (DetailVideoFragment) obj2;
                detailVideoFragment.binding.animationView.cancelAnimation();
                detailVideoFragment.binding.animationView.setVisibility(View.GONE);
                detailVideoFragment.updateEmptyView();
                th4.printStackTrace();
                return;
            default:
                // Default: only a non-null response with status 1 changes the filter; anything
                // else leaves the stored state untouched.
                VCProto$EventsControlResponse vCProto$EventsControlResponse = (VCProto$EventsControlResponse) obj;
                EventControl eventControl = (EventControl) obj2;
                eventControl.getClass();
                if (vCProto$EventsControlResponse != null && vCProto$EventsControlResponse.status == 1) {
                    // Enabled with no event names sets allowedEvents to null; enabled with names
                    // reuses the set, clears it and refills it, so ["a", "b", "a"] becomes {a, b};
                    // disabled stores an empty set.
                    if (vCProto$EventsControlResponse.enabled) {
                        String[] strArr = vCProto$EventsControlResponse.events;
                        if (strArr == null || strArr.length == 0) {
                            eventControl.allowedEvents = null;
                        } else {
                            if (eventControl.allowedEvents == null) {
                                eventControl.allowedEvents = new HashSet<>();
                            }
                            eventControl.allowedEvents.clear();
                            Collections.addAll(eventControl.allowedEvents, vCProto$EventsControlResponse.events);
                        }
                    } else {
                        eventControl.allowedEvents = new HashSet<>();
                    }
                    // Flag and set are written to the "events_control" preferences with apply,
                    // which commits asynchronously, so an immediate re-read of the file may not
                    // yet see them.
                    eventControl.biEnabled = vCProto$EventsControlResponse.enabled;
                    eventControl.contextHolder.context.getSharedPreferences("events_control", 0).edit().putBoolean("enable_bi_events", eventControl.biEnabled).apply();
                    eventControl.contextHolder.context.getSharedPreferences("events_control", 0).edit().putStringSet("bi_accept_events", eventControl.allowedEvents).apply();
                }
                return;
        }
    }
    /**
     * SuccessContinuation entry point: ignores its input and returns an already completed Task
     * holding target as a fetch response.
     */
    public final Task then(Object obj) {
        return Tasks.forResult(((com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) target));
    }
    /**
     * Observer entry point for kinds 11, 23 and 25; any other kind treats the value as a String
     * for the fill-user-info screen.
     */
    public final void onChanged(Object obj) {
        int i = kind;
        Object obj2 = target;
        switch (i) {
            case 11:
                // Kind 11: only the first SKU is used, and a null or empty list leaves the screen
                // unchanged.
                List<SkuItem> list = (List) obj;
                MiCountDownActivity miCountDownActivity = (MiCountDownActivity) obj2;
                int i4 = MiCountDownActivity.DEFAULT_STATE;
                miCountDownActivity.getClass();
                if (list != null && !list.isEmpty()) {
                    miCountDownActivity.sku = list.get(0);
                    String productId = miCountDownActivity.sku.getProductId();
                    // The show event is logged once per activity instance, guarded by shown; type
                    // is "passive" when autoClose is set and "initiative" otherwise.
                    if (!miCountDownActivity.shown) {
                        miCountDownActivity.shown = true;
                        boolean z = miCountDownActivity.autoClose;
                        EventParams eventParams = androidx.appcompat.widget.EventParamHelpers.twoEntries("sku", productId, "source", miCountDownActivity.source);
                        eventParams.put("type", z ? "passive" : "initiative");
                        EventLogger.sendEvent("event_limited_time_offer_show", eventParams);
                    }
                    miCountDownActivity.binding.descText.setText(String.valueOf(miCountDownActivity.sku.getCounts()));
                    int rewardCounts = miCountDownActivity.sku.getRewardCounts();
                    // The reward text is shown only for a positive count and hidden otherwise.
                    if (rewardCounts > 0) {
                        miCountDownActivity.binding.statusText.setVisibility(View.VISIBLE);
                        miCountDownActivity.binding.statusText.setText(miCountDownActivity.getString(R.string.give_coins, String.valueOf(rewardCounts)));
                    } else {
                        miCountDownActivity.binding.statusText.setVisibility(View.GONE);
                    }
                    miCountDownActivity.binding.levelText.setText(String.valueOf(miCountDownActivity.sku.getPrice()));
                    // The discount must lie strictly between 0 and 1 and is truncated to a whole
                    // percentage, e.g. 0.25 gives 25; that percentage goes to every listener
                    // registered with the RewardCountDownManager singleton, and any other discount
                    // hides the text.
                    float discount = miCountDownActivity.sku.getDiscount();
                    if (discount > 0.0f && discount < 1.0f) {
                        int i5 = (int) (discount * 100.0f);
                        miCountDownActivity.binding.countryText.setVisibility(View.VISIBLE);
                        String format = String.format("%s%s", new Object[]{miCountDownActivity.getResources().getString(R.string.discount_percent, new Object[]{Integer.valueOf(i5)}), miCountDownActivity.getResources().getString(R.string.coin_off)});
                        miCountDownActivity.binding.countryText.setText(format);
                        for (RewardCountDownManager.CountDownListener updateDiscount : (List<RewardCountDownManager.CountDownListener>) RewardCountDownManager.getInstance().listeners) {
                            updateDiscount.updateDiscount(i5);
                        }
                        return;
                    }
                    miCountDownActivity.binding.countryText.setVisibility(View.GONE);
                }
                return;
            case 23:
                // Kind 23: the list replaces the adapter's items, and the button reads "done" only
                // when every permission in ActivityPermissions.PERMISSIONS is granted; the label
                // is left as is when the fragment has no activity.
                List<String> list3 = (List) obj;
                PermissionRequestDialog permissionGuideFragment = (PermissionRequestDialog) obj2;
                permissionGuideFragment.adapter.setItems(list3);
                permissionGuideFragment.adapter.notifyDataSetChanged();
                if (permissionGuideFragment.getActivity() != null) {
                    if (PermissionHelper.hasPermissions(permissionGuideFragment.getActivity(), ActivityPermissions.PERMISSIONS)) {
                        permissionGuideFragment.binding.secondButton.setText(R.string.done);
                        return;
                    }
                    permissionGuideFragment.binding.secondButton.setText(R.string.permission_allow_all);
                    return;
                }
                return;
            case 25:
                // Kind 25: true starts loading and false hides it; the value must be non-null
                // because it is unboxed.
                Boolean bool = (Boolean) obj;
                SearchActivity searchActivity = (SearchActivity) obj2;
                searchActivity.getClass();
                if (bool.booleanValue()) {
                    searchActivity.setLoading(true);
                    return;
                } else {
                    searchActivity.hideLoading();
                    return;
                }
            default:
                // Default: a null string is ignored entirely; any non-null value hides the loading
                // overlay, an empty one means failure and a non-empty one only signals readiness.
                String str = (String) obj;
                FillUserInfoActivity fillUserInfoActivity = (FillUserInfoActivity) obj2;
                if (str != null) {
                    ViewDataBinding viewDataBinding = fillUserInfoActivity.binding;
                    if (viewDataBinding != null) {
                        ((WebContentBinding) viewDataBinding).loadingInclude.getRoot().setVisibility(View.GONE);
                    }
                    // On an empty result a toast is shown only when the page config asks for it,
                    // and the activity finishes either way.
                    if (TextUtils.isEmpty(str)) {
                        VCProto$FillUserInfoPageConfig pageConfig = fillUserInfoActivity.viewModel.pageConfig;
                        if (pageConfig != null && pageConfig.toastOnError) {
                            UIHelper.showToast(MiApp.instance.getResources().getString(R.string.error_toast));
                        }
                        fillUserInfoActivity.finish();
                    } else {
                        // The page loaded is the view model's URL, not the observed string; any
                        // exception from the WebView calls is printed and swallowed, leaving the
                        // screen open.
                        WebView webView = fillUserInfoActivity.binding.webView;
                        try {
                            webView.setBackgroundColor(fillUserInfoActivity.getResources().getColor(R.color.white_alpha_90));
                            webView.loadUrl(fillUserInfoActivity.viewModel.getPageUrl());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
        }
    }
    /**
     * Continuation entry point; kind 5 mirrors a task into a completion source, and every other
     * kind unwraps a registration reply Bundle.
     */
    public final Object then(Task task) throws Exception {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 5:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
                // A failed task with no exception, such as a cancelled one, leaves the completion
                // source unset.
                if (task.isSuccessful()) {
                    taskCompletionSource.setResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource.setException(task.getException());
                }
                return null;
            default:
                // getResult(IOException.class) rethrows an IOException failure of the task
                // directly instead of wrapping it.
                Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (bundle != null) {
                    // Keys are tried in order: "registration_id", then "unregistered", then
                    // "error"; "RST" maps to INSTANCE_ID_RESET, other error text becomes the
                    // message (e.g. "TIMEOUT" throws IOException("TIMEOUT")), and a bundle with
                    // none of them is logged and reported as SERVICE_NOT_AVAILABLE.
                    String string = bundle.getString("registration_id");
                    if (string == null) {
                        string = bundle.getString("unregistered");
                        if (string == null) {
                            String string2 = bundle.getString("error");
                            if ("RST".equals(string2)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            } else if (string2 != null) {
                                throw new IOException(string2);
                            } else {
                                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                                throw new IOException("SERVICE_NOT_AVAILABLE");
                            }
                        }
                    }
                    return string;
                }
                // A null bundle is reported as SERVICE_NOT_AVAILABLE as well.
                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }
    /**
     * Critical-section body run under a SynchronizationGuard: target must be a LoadContext, and
     * each active transport context read from its event store is reported to its listener with
     * value 1.
     */
    public final Object execute() {
        LoadContext loadContext = (LoadContext) target;
        for (TransportContext loadItem : loadContext.dataSource.loadActiveContexts()) {
            loadContext.listener.onItemLoaded(loadItem, 1);
        }
        return null;
    }
    /**
     * Passes the bundle unchanged to the forwarder's delegate.
     */
    public final void onEvent(Bundle bundle) {
        ((EventForwarder) target).delegate.onEvent(bundle);
    }
    /**
     * Roles are reversed here: the argument is the sink, and target is the exception it receives.
     */
    public final void handle(Object obj) {
        ((ErrorSink) obj).report((Exception) target);
    }
    /**
     * Groups cursor rows into target, a map from the long in column 0 to a set of metadata built
     * from columns 1 and 2; rows (7, a, b) and (7, c, d) give {7: {(a, b), (c, d)}}.
     */
    public final Object apply(Object obj) {
        Map map = (Map) target;
        Cursor cursor = (Cursor) obj;
        Encoding tableSchema = MessageDatabaseHelper.DEFAULT_TABLE;
        // Iteration starts from the cursor's current position, so the cursor must be positioned
        // before the first row; the cursor is not closed here, and the result lives only in the
        // map, so null is returned.
        while (cursor.moveToNext()) {
            long j2 = cursor.getLong(0);
            Set set = (Set) map.get(j2);
            // The set for an id is created on its first row and reused for later rows; the key is
            // boxed as a Long so that get and put match.
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(j2), set);
            }
            set.add(new MessageDatabaseHelper.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
    /**
     * target is an identifier string; the local entity store is tried first and the auth manager's
     * lookup only when it returns null, and whichever result comes last is emitted as is.
     */
    public final void subscribe(SingleEmitter streamCloser) {
        Object obj = target;
        User user = EntityStore.fetchUser((String) obj);
        if (user == null) {
            user = AuthManager.getInstance().loadUserFromJid((String) obj);
        }
        streamCloser.onSuccess(user);
    }
    /**
     * Kind 13 emits the cache path and completes; kind 15 marks the entity read, saves it and
     * completes without emitting; every other kind works on the registration photo.
     */
    public final void subscribe(ImageFileEmitter imageFileEmitter) {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 13:
                MaterialCache materialCache = (MaterialCache) obj;
                MaterialCache materialCache2 = MaterialCache.instance;
                materialCache.getClass();
                String cachePath = MaterialCache.getCachePath();
                ((FileEmitterProvider.FileEmitter) imageFileEmitter).onNext(cachePath);
                ((FileEmitterProvider.FileEmitter) imageFileEmitter).onComplete();
                return;
            case 15:
                ((ConnectionStateEvent) obj).entity.setIsRead(Boolean.valueOf(true));
                ((ConnectionStateEvent) obj).entity.update();
                ((FileEmitterProvider.FileEmitter) imageFileEmitter).onComplete();
                return;
            default:
                // The photo is rotated by the stored rotation before cropping, and cropping uses
                // the same file as both source and destination, so the emitted file is the edited
                // one.
                UIHelper.rotateImageFile(((RegisterNameActivity) obj).photoFile.getAbsolutePath(), ((RegisterNameActivity) obj).rotation);
                UIHelper.cropPhoto(Uri.fromFile(((RegisterNameActivity) obj).photoFile), Uri.fromFile(((RegisterNameActivity) obj).photoFile), 3, 3, (RegisterNameActivity) obj);
                ((FileEmitterProvider.FileEmitter) imageFileEmitter).onNext(((RegisterNameActivity) obj).photoFile);
                return;
        }
    }
}
