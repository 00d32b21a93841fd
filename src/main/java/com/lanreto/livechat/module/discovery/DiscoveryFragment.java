/*
 * Shows the discovery screen: a language tab strip above a two-column, paged grid of user cards.
 * In initData, tab selections are routed through a MainThreadObservable whose subscriber is stored
 * in tabEmitter; onTabSelected pushes items into it, and the subscription delivers them wrapped
 * with elapsed time. loadAnchors fetches one page at a time using language, nextCursor and
 * nextPage, then appends or replaces the grid's data, advances paging state and may show the
 * language preference dialog. Failures and empty results go through showEmptyState. refresh can be
 * triggered by a local broadcast, by refresh(), or by onResume once at least 10 seconds have
 * passed since the last refresh.
 */
package com.lanreto.livechat.module.discovery;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.EventHelpers;

import account.SessionManager;

import app.config2.ConfigurationStore;
import app.databinding.HomeBinding;
import app.languagepref.LanguageDialogState;
import app.languagepref.LanguagePreferenceDialog;
import app.chat.anchor.HotAnchorList;
import app.chat.anchor.LanguageHeaderItem;
import app.remote.RequestHelper;
import app.remote.ResultCallback;
import tabconfig.LanguageTabConfig;
import app.ui.RootProvider;
import app.ui.adapter.UserInfoViewHolder;

import fragment.BaseFragment;

import io.reactivex.internal.operators.observable.ObservableTimeInterval;

import com.facebook.StreamSteps;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorListHotResponse;
import com.lanreto.livechat.module.discovery.tab.HomeTabLayout;
import com.lanreto.livechat.ui.widgets.Callback;
import com.lanreto.livechat.ui.widgets.onerecycler.BaseViewHolder;
import com.lanreto.livechat.ui.widgets.onerecycler.ItemDelegate;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.internal.operators.observable.ObservableDetach;
import io.reactivex.disposables.Disposable;

public class DiscoveryFragment extends BaseFragment<HomeBinding>
        implements HomeTabLayout.HomeTabCallback, Callback, RootProvider, MainThreadObservable.SubscriberHost {

    public static final int DEFAULT_VALUE = 0;

    public BroadcastReceiver refreshReceiver;

    public String language;
    /**
     * source is null until initData sets it to "discover".
     */
    @Override
    public final String describe() {
        return source;
    }
    @Override
    public final void initData() {
        UIHelper.fixStatusBar2(binding.statusBarView);
        int height = UIHelper.getStatusBarHeight(MiApp.instance);
        binding.tabLayout.setPadding(0, height, 0, 0);
        // With subscribeOn(mainThread) the subscription runs on the main looper, which satisfies
        // MainThreadObservable's thread check. tabEmitter is assigned only when that subscription
        // actually executes, and onTabSelected does not forward items before then.
        MainThreadObservable service = new MainThreadObservable(this);
        Observable tabObservable = service.compose(bindToLifecycle());
        Observable tabSource = new ObservableDetach<>(tabObservable);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Each tab item is paired with the milliseconds elapsed since the previous item, measured
        // on the computation scheduler's clock.
        Observable timedSource = new ObservableTimeInterval<>(tabSource, unit, scheduler);
        // The consumer receives these timed items, errors go to StreamSteps, and completion is
        // ignored.
        tabDisposable = new ObservableDetach<>(timedSource).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new k5.CachePathAndTabSteps(this, 12), new StreamSteps(15), Functions.EMPTY_ACTION);
        source = "discover";
        // rootKey starts as "discover" and is replaced per tab by onTabSelected.
        rootKey = "discover";
        // Tabs are loaded lazily the first time they are needed; the same check appears in
        // onComplete.
        if (dk.LanguageTabs.tabs == null) {
            dk.LanguageTabs.load();
        }
        binding.tabLayout.setHomeTabInterface(this);
        Typeface normal = Typeface.create("sans-serif", Typeface.NORMAL);
        Typeface bold = Typeface.create("sans-serif", Typeface.BOLD);
        LanguageTabConfig tabStyle = new LanguageTabConfig();
        tabStyle.regularFont = normal;
        tabStyle.boldFont = bold;
        tabStyle.defaultLine = 2;
        tabStyle.spanSize = 4;

        ((HomeBinding) binding).tabLayout.initData(dk.LanguageTabs.tabs, tabStyle);

        binding.recyclerView.setSpanCount(2);
        ((HomeBinding) binding).recyclerView.initWithFooter(new y.AnchorListCallbacks(this, 17), new m0.AnchorPageCallbacks(this, 14), new LoadingFactory(), hotFactory, normalFactory);

        //create Broadcast
        IntentFilter refreshFilter = new IntentFilter();
        // This action string must match the one DiscoveryFragment$2 compares against, or refresh
        // broadcasts are ignored.
        refreshFilter.addAction("com.lanreto.live.chat.ACTION_REFRESH_DISCOVERY");
        refreshReceiver = new DiscoveryFragment$2(this);
        // The receiver is registered only when an activity is attached; onDestroyView unregisters
        // it under the same condition.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.refreshReceiver, refreshFilter);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
    }

    // method: refresh
    @Override
    public final void refresh() {
        // Guards against calls that arrive while no view binding exists, for example from the
        // broadcast receiver.
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.onRefresh();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_new_anchor_list;
    }

    // method: on TabSelected
    public final void onTabSelected(LanguageHeaderItem item) {
        if (binding == null) {
            return;
        }
        // With subtitle "en", for example, language becomes "en" and rootKey becomes
        // "discover_en".
        language = item.subtitle;
        rootKey = "discover_" + item.subtitle;
        // The item is forwarded only while the tab subscription is live and its subscriber has
        // been captured; otherwise only language and rootKey change.
        if (tabDisposable != null && !tabDisposable.isDisposed()
                && tabEmitter != null) {
            tabEmitter.onNext(item);
        }
    }

    // method: on Complete
    @Override
    public final void onComplete() {
        // If no tab has been chosen yet, the first tab's key is used. When the tab list is missing
        // or empty, language stays empty and the event is still sent with it.
        if (TextUtils.isEmpty(language)) {
            if (dk.LanguageTabs.tabs == null) {
                dk.LanguageTabs.load();
            }
            if (dk.LanguageTabs.tabs != null && dk.LanguageTabs.tabs.length > 0
                    && dk.LanguageTabs.tabs[0] != null) {
                language = dk.LanguageTabs.tabs[0].getKey();
            }
        }
        EventHelpers.sendEvent("language_page", language, "event_discover_videochat_show");
    }

    // method: on DestroyView
    @Override
    public final void onDestroyView() {
        // Any exception from unregistering is swallowed so that super.onDestroyView and the
        // disposals below still run.
        try {
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
            }
        } catch (Exception ignored) {
        }
        super.onDestroyView();
        // Disposing the in-flight request and the tab subscription stops their callbacks from
        // touching the binding after the view is gone.
        if (anchorDisposable != null) {
            anchorDisposable.dispose();
        }
        if (tabDisposable != null) {
            tabDisposable.dispose();
        }
    }

    @Override
    public final String getRoot() {
        return rootKey;
    }

    @Override
    public final void onResume() {
        super.onResume();
        long currentTimeMillis = System.currentTimeMillis();
        // Math.abs also catches a clock that moved backwards. With the last refresh at 0 ms, a
        // resume at 9000 does nothing, while a resume at 12000 refreshes and stores 12000.
        if (Math.abs(currentTimeMillis - lastRefreshTime) >= 10000L) {
            refresh();
            lastRefreshTime = currentTimeMillis;
        }
    }




    /**
     * Set at construction and again after every successful load, so a resume within 10 s of either
     * point does not refresh.
     */
    public long lastRefreshTime = System.currentTimeMillis();
    public String rootKey;

    public Disposable tabDisposable;
    public Disposable anchorDisposable;


    public String source;

    // method: has Data
    public final boolean hasData() {
        List list = null;
        if (binding != null && binding.recyclerView.getAdapter() != null) {
            list = binding.recyclerView.getAdapter().items;
        }
        return list != null && !list.isEmpty();
    }

    public final void loadAnchors(final boolean loadMore) {
        // When offline, no request is made: load-more is turned off and the network-error state
        // (0) is shown.
        if (!DimensionUtils.isNetworkAvailable(MiApp.instance)) {
            binding.recyclerView.setLoadMoreEnabled(false);
            showEmptyState(0);
            return;
        }
        // Cancelling the previous request keeps at most one page fetch in flight, and the stale
        // callback never runs.
        if (anchorDisposable != null) {
            anchorDisposable.dispose();
        }
        // The page number is captured before the request because the callback overwrites nextPage.
        // firstPage is true when the grid is empty or this is page 0.
        final int page = nextPage;
        final boolean firstPage = !hasData() || page == 0;
        anchorDisposable = RequestHelper.loadAnchorList(language, nextCursor, page, new ResultCallback() {

            @Override
            public final void onError(String errMsg) {
                showEmptyState(2);
            }

            @Override
            public final void onSuccess(Object data) {
                HotAnchorList result = (HotAnchorList) data;
                VCProto$AnchorListHotResponse response = result.response;
                // A missing response or code -1 is handled in the else branches below as a failed
                // load.
                if (response != null && response.code != -1) {
                    nextCursor = response.nextCursor;
                    if (response.anchors == null || response.anchors.length <= 0) {
                        // nextPage -1 marks the end of paging; otherwise the next page number is
                        // taken from response.total.
                        nextPage = -1;
                    } else {
                        nextPage = response.total;
                    }
                    binding.placeholderView.setVisibility(View.GONE);
                    // For an empty result, page 0 shows the no-data state. If more pages remain,
                    // the next one is fetched at once with the same loadMore flag, repeating until
                    // items arrive or paging ends. Paging that ends on a first page shows no-data;
                    // paging that ends later falls through and applies the empty item list.
                    if (result.empty) {
                        if (page == 0) {
                            showEmptyState(1);
                            return;
                        }
                        if (nextPage != -1) {
                            loadAnchors(loadMore);
                            return;
                        }
                        if (firstPage) {
                            showEmptyState(1);
                            return;
                        }
                    }
                    // Load-more stays enabled only while another page exists.
                    binding.recyclerView.setLoadMoreEnabled(nextPage != -1);
                    if (!loadMore) {
                        // show the language dialog once the counter has reached its limit
                        LanguageDialogState languageDialog = SessionManager.getInstance().getLanguageConfig();
                        boolean show = true;
                        if (languageDialog.loading && !ConfigurationStore.getInstance().readBoolean("language_update") && !languageDialog.refreshing) {
                            int count = languageDialog.selectionMode;
                            if (count >= languageDialog.pageSize) {
                                languageDialog.refreshing = true;
                            } else {
                                languageDialog.selectionMode = count + 1;
                                show = false;
                            }
                        } else {
                            show = false;
                        }
                        if (show) {
                            LanguagePreferenceDialog.showDialog(getParentFragmentManager(), "discover");
                        }
                    }
                    // Data is appended only for a non-first page that is a load-more; every
                    // other case replaces the list.
                    if (!firstPage && loadMore) {
                        // Appending is followed by stopping the refresh indicator and a full
                        // adapter notify.
                        binding.recyclerView.addData(result.items);
                        binding.recyclerView.stopRefreshing();
                        if (binding.recyclerView.getAdapter() != null) {
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    } else {
                        binding.recyclerView.setData(result.items);
                    }
                    binding.recyclerView.stopLoadingMore();
                    // A successful load counts as a refresh for onResume's 10-second throttle.
                    lastRefreshTime = System.currentTimeMillis();
                } else if (page == 0) {
                    showEmptyState(1);
                } else if (hasData()) {
                    binding.recyclerView.stopRefreshing();
                    binding.recyclerView.stopLoadingMore();
                } else {
                    showEmptyState(1);
                }
            }
        });
    }

    // method: empty Data
    public final void showEmptyState(int state) {
        // State 0 means no network, state 1 means no data, and any other value (onError passes 2)
        // means a load error. Only that last case passes true to hideEmptyReload, and every case
        // ends by replacing the grid's data with an empty list.
        binding.recyclerView.stopRefreshing();
        binding.recyclerView.stopLoadingMore();
        switch (state) {
            case 0:
                binding.recyclerView.setEmptyImage(R.drawable.internet_error);
                binding.recyclerView.setEmptyText(R.string.internet_error_des);
                binding.recyclerView.hideEmptyReload(false);
                break;
            case 1:
                binding.recyclerView.setEmptyImage(R.drawable.default_empty);
                binding.recyclerView.setEmptyText(R.string.no_data_des);
                binding.recyclerView.hideEmptyReload(false);
                break;
            default:
                binding.recyclerView.setEmptyImage(R.drawable.load_error);
                binding.recyclerView.setEmptyText(R.string.load_error_des);
                binding.recyclerView.hideEmptyReload(true);
                break;
        }
        binding.recyclerView.setData(new ArrayList<>());
    }


    /**
     * Paging starts with no cursor at page 0. Both fields are volatile because the request
     * callback writes them.
     */
    public volatile String nextCursor = null;
    public volatile int nextPage = 0;
    public final ItemDelegate hotFactory = new ItemDelegate() {
        @Override
        public final BaseViewHolder create(ViewGroup parent) {
            // isFeatureEnabled is declared below this initializer but is read only inside create,
            // which runs after construction has finished, so it already holds
            // SessionManager.isSight().
            return new UserInfoViewHolder(parent, DiscoveryFragment.this, true, isFeatureEnabled).holder;
        }

        @Override
        public final boolean matches(int type, Object item) {
            // Accepts only item type 0, while normalFactory accepts every type and item.
            return type == 0;
        };
    };
    public final ItemDelegate normalFactory = new ItemDelegate() {
        @Override
        public final BaseViewHolder create(ViewGroup parent) {
            return new UserInfoViewHolder(parent, DiscoveryFragment.this, false, isFeatureEnabled).holder;
        }

        @Override
        public final boolean matches(int type, Object item) {
            return true;
        }
    };
    public final boolean isFeatureEnabled = SessionManager.isSight();
    public boolean firstLoad = true;
    /**
     * Assigned by MainThreadObservable when the tab subscription runs, and read by onTabSelected.
     */
    public Observer<? super LanguageHeaderItem> tabEmitter;
}
