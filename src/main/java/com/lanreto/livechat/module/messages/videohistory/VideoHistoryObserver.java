/*
 * Reacts to each video history result by replacing the fragment's records and resetting its
 * paging. The first success also sets up the list, handing it a new observer whose onLoadMore
 * pages on, the row factory and the empty view. Null results and results that are not SUCCESS are
 * ignored.
 */
package com.lanreto.livechat.module.messages.videohistory;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.facebook.ExecutorStreamSteps;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.onerecycler.OneLoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import account.SessionManager;

import analytics.EventLogger;

import app.databinding.TextViewBinding;

import functions.RxConsumers;

import friendlist2.FriendListBuilder;

import data.resource.Resource;

import app.callback.DeferredAction;

public final class VideoHistoryObserver implements Observer, OneLoadingLayout.OnLoadMoreListener {
    public final MiMessageVideoHistoryFragment fragment;

    public VideoHistoryObserver(MiMessageVideoHistoryFragment miMessageVideoHistoryFragment) {
        this.fragment = miMessageVideoHistoryFragment;
    }

    @Override
    public final void onChanged(Object resource) {
        Object data;
        Resource resource2 = (Resource) resource;
        if (resource2 != null) {
            Resource.Status status = resource2.status;
            Resource.Status status2 = Resource.Status.SUCCESS;
            if (status == status2) {
                // isMatch chooses which list in the result map to show. The items are cleared even
                // when that list is missing or empty, so the page then shows nothing.
                data = ((Map) resource2.data).get(fragment.isMatch ? "match" : "video");
                fragment.items.clear();
                if (data != null && ((List) data).size() > 0) {
                    fragment.items.addAll((List<Object>) data);
                    // This build runs only when SessionManager.isShowVip() is true. The builder
                    // gets a copy of the list, and a true result refreshes the adapter.
                    if (SessionManager.isShowVip()) {
                        FriendListBuilder.build(new ArrayList<>((List<Object>) data), fragment.bindToLifecycle())
                                .subscribe(new AdapterRefreshConsumer(fragment, AdapterRefreshConsumer.TAG_ON_RESULT), new ExecutorStreamSteps(19), RxConsumers.EMPTY_ACTION);
                    }
                }
                // This check runs before the flag is set below, so the first result takes only the
                // setup path and loads just once.
                if (fragment.initialized) {
                    if (fragment.binding != null) {
                        // A non-zero scroll state defers the reset through a posted action.
                        if (fragment.binding.recyclerView.getRecyclerView().getScrollState() != 0) {
                            fragment.binding.recyclerView.getRecyclerView().post(new DeferredAction(fragment, 15));
                        } else {
                            fragment.resetAndLoad();
                        }
                    }
                }
                if (!fragment.initialized) {
                    fragment.initialized = true;
                    fragment.binding.recyclerView.init(null, new VideoHistoryObserver(fragment), new ViewHolderFactory(fragment));
                    TextViewBinding emptyBinding = (TextViewBinding) DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.layout_video_history_empty, (ViewGroup) fragment.binding.recyclerView.getEmptyView(), true);
                    fragment.resetAndLoad();
                    EventLogger.logEvent("event_video_history_page_show");
                }
            }
        }
    }

    @Override
    public final void onLoadMore() {
       // Each load-more request pages on from the fragment's loadedCount.
       fragment.loadMoreItems();
    }
}
