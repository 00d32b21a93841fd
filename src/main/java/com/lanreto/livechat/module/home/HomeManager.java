/*
 * Loads the activity configuration for the home screen and caches it in
 * RequestHelper.activityConfig. When the main entry is active and not yet shown, it shows that
 * entry over HomeActivity's container. fetchActivityConfig runs the request on an io thread and
 * handles the result on the main thread, and the loading flag allows one request at a time. As an
 * account listener, onChange starts a fetch for VIP accounts, and a successful response removes
 * this manager from the session's account listeners.
 */
package com.lanreto.livechat.module.home;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import account.AccountInfoListener;
import account.SessionManager;
import app.config2.ConfigurationStore;
import app.databinding.MainPagerBinding;
import activitycenter.ActivityModel;
import entries.EntryController;
import ui.activity.ActivityItem;
import entrytype.EntryType;
import app.remote.RequestHelper;
import app.tasks.CallbackAdapter;
import app.remote.ActivityDispatcher;
import app.remote.ErrorLogger;
import app.remote.RankingMapper;
import app.remote.RemoteRequests;
import app.remote.RequestParams;
import app.remote.ResultCallback;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$ActivityResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserAccount;

import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;

public final class HomeManager implements AccountInfoListener {
    /**
     * True from the start of a request until onSuccess or onError. While it is set, further fetch
     * calls return at once.
     */
    public boolean loading = false;

    public HomeEntryListener listener;

    public interface HomeEntryListener {
    }

    public final void fetchActivityConfig(final HomeEntryListener listener, final boolean flag) {
        ActivityModel config = RequestHelper.activityConfig;
        // With flag false, a cached config whose main entry is already shown needs no new request.
        // With flag true the call always goes on to the loading check.
        if (config != null && config.getEntry(EntryType.ENTRY_TYPE_MAIN) != null && !flag && config.getEntry(EntryType.ENTRY_TYPE_MAIN).shown) {
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        ResultCallback callback = new ResultCallback() {
            @Override
            public final void onSuccess(Object o) {
                VCProto$ActivityResponse response = (VCProto$ActivityResponse) o;
                Objects.toString(response);
                SessionManager.getInstance().removeAccountListener(HomeManager.this);
                ActivityItem activityItem = null;
                // Each failing case clears the cached config, so later readers see null rather
                // than an older entry. Status 2 also overwrites the stored
                // "current_activity_config" with an empty string.
                if (response == null) {
                    RequestHelper.activityConfig = null;
                } else if (response.status == 2) {
                    ConfigurationStore.getInstance().putString2("current_activity_config", "");
                    RequestHelper.activityConfig = null;
                } else if (TextUtils.isEmpty(response.message) || response.mainEntryInfo == null) {
                    RequestHelper.activityConfig = null;
                } else {
                    activityItem = new ActivityItem(response);
                    RequestHelper.activityConfig = activityItem;
                }
                loading = false;
                if (activityItem != null) {
                    EntryController entry = activityItem.getEntry(EntryType.ENTRY_TYPE_MAIN);
                    if (entry != null && entry.isActive() && !entry.shown && listener != null) {
                        // listener must be a CallbackAdapter whose target is a HomeActivity, or
                        // this cast throws.
                        HomeActivity activity = (HomeActivity) ((CallbackAdapter) listener).target;
                        // The response may arrive after the activity was closed, so a finishing or
                        // destroyed activity gets no overlay.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            ViewDataBinding binding = activity.binding;
                            if (binding != null) {
                                ViewGroup container = (ViewGroup) ((MainPagerBinding) binding).container;
                                // HomeOverlayListener hides the bottom bar and pauses the face
                                // fragment when the entry is confirmed, and restores both on
                                // dismiss.
                                entry.showIn(container, container, new HomeOverlayListener(activity));
                            }
                        }
                    }
                }
            }

            @Override
            public final void onError(String str) {
                // Resetting loading lets the next fetch call send a new request; the cached config
                // is left as it was.
                loading = false;
            }
        };
        RequestParams requestParams = new RequestParams();
        RemoteRequests.fetchWith("ranking_activity", new RankingMapper(requestParams)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityDispatcher(callback, 0), new ErrorLogger(callback, 0), Functions.EMPTY_ACTION);
    }

    @Override
    public final void onChange(VCProto$AccountInfo accountInfo) {
        HomeEntryListener listener = this.listener;
        if (accountInfo != null) {
            VCProto$UserAccount userAccount = accountInfo.userAccount;
            if (userAccount != null && userAccount.isVip) {
                // Passes flag false, so an already shown main entry suppresses the request.
                fetchActivityConfig(listener, false);
            }
        }
    }
}
