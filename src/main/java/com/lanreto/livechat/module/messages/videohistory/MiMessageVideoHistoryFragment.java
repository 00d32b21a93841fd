/*
 * Shows the user's video call history as a paged list and keeps it current. The observer fills
 * items with the full record list. resetAndLoad and loadMoreItems then copy that list into
 * loadedItems in pages of 20 after a 300 ms delay, and each page ends with reloadAdapterItems,
 * which refreshes the rows shown. Friend changes, a local refresh broadcast and becoming visible
 * all lead back to these paths, with the reset posted for later while the list scrolls.
 * Long-pressing a row opens a reusable delete popup.
 */
package com.lanreto.livechat.module.messages.videohistory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.dao.VideoHistoryInfo;

import com.facebook.ExecutorStreamSteps;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.mine.MiUserDetailActivity;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import fragment.BaseFragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import callback.ItemListener;

import app.databinding.EmptyBinding2;
import app.databinding.OneRecyclerBinding2;


import io.reactivex.disposables.CompositeDisposable;

import friend.FriendManager;

import functions.RxConsumers;

import friends.VideoHistoryManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mainthread.MainThreadScheduler;

import io.reactivex.disposables.Disposable;

import io.reactivex.ObservableSource;
import operators.ObservableSubscriber;

import io.reactivex.Observable;

import app.remote.ErrorDispatcher;
import app.remote.ListMapper;
import app.remote.ResponseDispatcher;
import app.remote.ResponseMapper;
import app.remote.ResultCallback;

import schedulers.Schedulers;

public class MiMessageVideoHistoryFragment extends BaseFragment<OneRecyclerBinding2> implements ItemListener, FriendManager.FriendListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set once from the arguments. It picks the match list over the video list in the observer's
     * result map.
     */
    public boolean isMatch = false;
    /**
     * Holds every record from the latest successful result; paging reads slices of this list.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * Holds the records handed to the list so far. When it is empty, the next page replaces the
     * data instead of appending to it.
     */
    public final ArrayList<Object> loadedItems = new ArrayList<>();
    /**
     * Start index of the next page, kept equal to loadedItems.size() after each page.
     */
    public int loadedCount = DEFAULT_INDEX;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Disposable loadDisposable;
    /**
     * Turns true once, on the first successful result. After that, results reset the paging
     * instead of setting up the list.
     */
    public volatile boolean initialized = false;
    public long lastLoadTime = 0L;
    public EmptyBinding2 popupBinding;
    public PopupWindow deletePopup;

    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        public static final int receiverIndex = DEFAULT_INDEX;
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Only the refresh action with a non-empty jid extra triggers a reload. Other intents,
            // or a missing binding, are ignored.
            if (!TextUtils.isEmpty(intent.getAction()) &&
                    TextUtils.equals(intent.getAction(), "com.lanreto.live.chat.ACTION_REFRESH_VIDEO_HISTORY")) {
                if (TextUtils.isEmpty(intent.getStringExtra("jid"))) return;
                if (binding != null) {
                    // During a scroll, the reset is posted to run on a later UI-thread pass
                    // instead of replacing data mid-scroll.
                    if (binding.recyclerView.getRecyclerView().getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        binding.recyclerView.getRecyclerView().post(new ReloadRunnable(MiMessageVideoHistoryFragment.this, ReloadRunnable.ACTION_RESET_FROM_BROADCAST));
                    } else {
                        resetAndLoad();
                    }
                }
            }
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_message_video_history;
    }

    @Override
    public final void initData() {
        // getArguments() must be non-null here, and a missing flag reads as false.
        isMatch = getArguments().getBoolean("EXTRA_IS_MATCH");
        // The broadcast and friend registrations below are undone in onDestroy. The observer is
        // given this fragment as its owner.
        VideoHistoryManager.getInstance().observe(this, new VideoHistoryObserver(this));
        IntentFilter intentFilter = new IntentFilter("com.lanreto.live.chat.ACTION_REFRESH_VIDEO_HISTORY");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, intentFilter);
        FriendManager.getInstance().addListener(this);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) refresh();
    }

    // Refreshes the shown items when the last refresh is at least 10 seconds old.
    @Override
    public final void refresh() {
        // Math.abs keeps the gap positive if the clock moves back. Integer division means 9,999 ms
        // counts as 9 seconds and skips the reload.
        long diff = Math.abs(System.currentTimeMillis() - lastLoadTime);
        long seconds = diff / 1000L;
        if (seconds >= 10L) {
            reloadAdapterItems();
        }
    }

    @Override
    public final void onItemClick(View view, Object item) {
        // The popup and its binding are built once and reused; each call only rebinds the
        // listeners to the pressed row.
        if (deletePopup == null) {
            popupBinding = (EmptyBinding2) DataBindingUtil.inflate(getLayoutInflater(), R.layout.popwindow_delete_conversation, null, false);
            deletePopup = new PopupWindow(popupBinding.getRoot(), DimensionUtils.dpToPx(122), DimensionUtils.dpToPx(64));
            deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            deletePopup.setFocusable(true);
            deletePopup.setOutsideTouchable(true);
            deletePopup.update();
        }
        deletePopup.setOnDismissListener(new PopupDismissListener(view));
        popupBinding.getRoot().setOnClickListener(new DeleteClickListener(this, item));
        // The row stays disabled while the popup is open, and PopupDismissListener re-enables it.
        view.setEnabled(false);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // x becomes half the row's width, and y the row's screen top plus half its height. For
        // example, a 300 px wide, 80 px tall row at y 500 gives (150, 540).
        location[0] = view.getMeasuredWidth() / 2;
        location[1] += view.getMeasuredHeight() / 2;
        // The offsets are measured from the window's top-left corner.
        deletePopup.showAtLocation(view, Gravity.TOP | Gravity.START, location[0], location[1]);
    }

    @Override
    public final void onItemAction(Object item) {
        if (item instanceof VideoHistoryInfo) {
            VideoHistoryInfo info = (VideoHistoryInfo) item;
            Context context = getContext();
            MiUserDetailActivity.start(context, info.getJId(), "video_history", "video_history");
        }
    }

    @Override
    public final void onRelationChanged(String entityId, String relation) {
        // A relation change rebuilds the paging from the start, posted for later if the list is
        // mid-scroll.
        if (!UIHelper.isValidActivity(getActivity())) return;
        if (binding != null) {
            if (binding.recyclerView.getRecyclerView().getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                binding.recyclerView.getRecyclerView().post(new ReloadRunnable(MiMessageVideoHistoryFragment.this, ReloadRunnable.ACTION_RELOAD_ADAPTER));
            } else {
                resetAndLoad();
            }
        }
    }

    @Override
    public final void onMessageAdded(String entityId, String fromId) {
    }

    @Override
    public final void onRemoved(String entityId) {
        // Applies the same reset as onRelationChanged when an entity is removed.
        if (!UIHelper.isValidActivity(getActivity())) return;
        if (binding != null) {
            if (binding.recyclerView.getRecyclerView().getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                binding.recyclerView.getRecyclerView().post(new ReloadRunnable(MiMessageVideoHistoryFragment.this, ReloadRunnable.ACTION_RESET_FROM_LISTENER));
            } else {
                resetAndLoad();
            }
        }
    }

    public final void onCleared() {}

    @Override
    public final boolean isHandled(String entityId) {
        return false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes initData's broadcast and friend registrations and stops any pending page or
        // reload stream.
        disposables.dispose();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        FriendManager.getInstance().removeListener(this);
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    public final void resetAndLoad() {
        // Clearing loadedItems sends the next page down the setData branch, so the list is
        // replaced rather than appended to.
        loadedCount = DEFAULT_INDEX;
        loadedItems.clear();
        loadMoreItems();
    }

    public final void reloadAdapterItems() {
        if (binding == null) return;
        // Nothing reloads while the adapter is empty, so lastLoadTime stays unchanged and the next
        // refresh tries again.
        if (binding.recyclerView.getAdapter() == null || binding.recyclerView.getAdapter().items == null || binding.recyclerView.getAdapter().items.isEmpty())
            return;
        // The time is stamped before the work starts, so refresh throttles from the start of this
        // reload.
        lastLoadTime = System.currentTimeMillis();
        // Only one reload runs at a time, because a newer call cancels the earlier stream.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        // The stream starts from the adapter's current items and ends in AdapterRefreshConsumer,
        // which calls notifyDataSetChanged when it receives true.
        ObservableSource source = Observable.just(binding.recyclerView.getAdapter().items);
        ListMapper mapper = new ListMapper(2);
        loadDisposable = new ObservableSubscriber<>(source, mapper)
                .flatMap(new ResponseMapper(this, 3))
                .subscribe(
                        new AdapterRefreshConsumer(this, AdapterRefreshConsumer.TAG_RELOAD_ADAPTER),
                        new ExecutorStreamSteps(18),
                        RxConsumers.EMPTY_ACTION
                );
    }

    // Loads the next page of up to 20 items after a short delay.
    public final void loadMoreItems() {
        ResultCallback callback = new ResultCallback() {
            @Override
            public final void onSuccess(Object obj) {
                List<Object> page = (List<Object>) obj;
                if (binding != null) {
                    page.size();
                    // The first page after a reset replaces the data with a copy of loadedItems;
                    // later pages are appended.
                    if (!loadedItems.isEmpty()) {
                        loadedItems.addAll(page);
                        binding.recyclerView.addData(page);
                    } else {
                        loadedItems.addAll(page);
                        binding.recyclerView.setData(new ArrayList<>(loadedItems));
                    }
                    loadedCount = loadedItems.size();
                    // Load-more stays on only while the page was non-empty and records remain.
                    // With 45 records, pages of 20, 20 and 5 leave it off after the third.
                    if (!page.isEmpty() && loadedItems.size() < items.size()) {
                        binding.recyclerView.setLoadMoreEnabled(true);
                    } else {
                        binding.recyclerView.setLoadMoreEnabled(false);
                    }
                    binding.recyclerView.stopRefreshing();
                    binding.recyclerView.stopLoadingMore();
                    reloadAdapterItems();
                }
            }
            @Override
            public final void onError(String msg) {
                if (binding != null) {
                    binding.recyclerView.stopRefreshing();
                    binding.recyclerView.stopLoadingMore();
                }
            }
        };
        addSubscription(callback);

        // The slice runs from loadedCount to at most 20 records further, capped at items.size().
        // With 45 records and loadedCount 40 it is 40..45; at 45 it is empty.
        final int from = Math.max(DEFAULT_INDEX, loadedCount);
        final int size = items.size();
        final int end = loadedCount + 20;
        final int to = Math.max(DEFAULT_INDEX, Math.min(size < end ? items.size() : end, items.size()));
        List<Object> source;
        if (to <= from) {
            source = new ArrayList<>();
        } else {
            source = items.subList(from, to);
        }
        // The slice is delivered after 300 ms, observed on MainThreadScheduler, and the
        // subscription is disposed with the others in onDestroy.
        disposables.add(
                Observable.just(source)
                        .delay(300L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.IO)
                        .observeOn(MainThreadScheduler.get())
                        .subscribe(
                                new ResponseDispatcher(callback, 2),
                                new ErrorDispatcher(callback, 1),
                                RxConsumers.EMPTY_ACTION
                        )
        );
    }

}
