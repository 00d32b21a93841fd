/*
 * Base of the conversation list screen. It works only as ConversationsFragment, since several
 * methods cast this to that subclass and use its list adapter. initView registers the fragment
 * with the shared thread event subscriber, wires the recycler view, loads a stored thread if one
 * is set, and listens for local delete broadcasts; onDestroy undoes these registrations and also
 * removes the friend listener that onResume adds. Thread removals and delete broadcasts both
 * funnel into findConversation and then deleteConversation. Becoming visible triggers refresh,
 * which re-fetches the listed rows' online states at most once per ten seconds.
 */
package com.lanreto.livechat.module.messages.converstions;

import auth.AuthManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.MultiCallback;
import app.chat.list.MainListAdapter;

import fragment.BaseFragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import callback.ItemListener;


import com.facebook.StreamFilters;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.ui.widgets.LinearLayoutManagerWrapper;
import com.lanreto.livechat.utility.UIHelper;

import functions.RxConsumers;

import app.contact.ChatContact;

import conversations.ChatManager;
import conversations.ThreadEventSubscriber;
import conversations.ThreadListener;

import app.databinding.EmptyBinding2;
import app.databinding.EmptyRecyclerBinding;


import friend.FriendManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.operators.observable.ObservableFromIterable;
import chat.status.OnlineStatusLoader;
import chat.status.OnlineStatusTarget;

import io.reactivex.Observable;
import io.reactivex.Single;

import mainthread.MainThreadScheduler;

import schedulers.Schedulers;


import settings.AppSettings;

import threads.ThreadLoader;

public abstract class MiConversationListFragment extends BaseFragment<EmptyRecyclerBinding>
        implements ItemListener, ThreadListener, FriendManager.FriendListener {
    public static final int TAB_INDEX = 0;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Wall-clock millis of the last online-status load; starting at 0 makes the first refresh
     * always pass the ten-second check.
     */
    public long lastLoadTime = 0L;
    /**
     * Running online-status load, disposed before a new load starts and when the fragment is
     * destroyed.
     */
    public Disposable loadDisposable;

    /**
     * May be null; findConversation and getCurrentItems check for that before reading items.
     */
    public MainListAdapter adapter;
    /**
     * Set through MessagesViewPager; the recycler forwards scroll-state changes to it when
     * present.
     */
    public RecyclerView.OnScrollListener scrollListener;
    public PopupWindow popupWindow;
    public EmptyBinding2 footer;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    public final void initView() {
        // The shared subscriber is created lazily both here and in onDestroy, so whichever runs
        // first creates it.
        ChatManager chatManager = ChatManager.getInstance();
        if (chatManager.eventSubscriber == null) {
            chatManager.eventSubscriber = new ThreadEventSubscriber();
        }
        // Registers for thread added, updated and removed callbacks until onDestroy removes it.
        chatManager.eventSubscriber.threads.add(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(getContext()));
        binding.recyclerView.setAdapter(((ConversationsFragment) this).getListAdapter());
        // Only scroll-state changes are forwarded; onScrolled offsets are not.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });

        binding.emptyView.hideRetry();
        binding.emptyView.setEmptyText(getString(R.string.no_data_empty));

        // When settings hold a thread id, that thread loads on the IO scheduler. Either result,
        // success or error, reloads the conversations on the main thread.
        String threadId = AppSettings.INSTANCE.getThreadId();
        if (!TextUtils.isEmpty(threadId)) {
            Single threadSource = ThreadLoader.load(threadId)
                    .subscribeOn(Schedulers.IO)
                    .observeOn(MainThreadScheduler.get());
            ConversationsRefreshConsumer onSuccess = new ConversationsRefreshConsumer(this);
            ConversationsErrorConsumer onError = new ConversationsErrorConsumer(this);
            threadSource.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
        }

        // Delete requests sent by local broadcast reach deleteReceiver, which stays registered
        // until onDestroy.
        IntentFilter filter = new IntentFilter("com.lanreto.live.chat.ACTION_DELETE_CONVERSATION");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(deleteReceiver, filter);
    }

    @Override
    public final void onLazyInit() {
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            refresh();
        }
    }

    @Override
    public void refresh() {
        long now = System.currentTimeMillis();
        // Math.abs also covers a clock set backwards. Example: last load at 5,000 ms and now
        // 14,000 ms gives 9 s, so nothing loads; at 15,000 ms it gives 10 s and loads.
        if (TimeUnit.MILLISECONDS.toSeconds(Math.abs(now - lastLoadTime)) >= 10)
            loadConversations();
    }

    @Override
    public final void onRelationChanged(String conversationId, String type) {
        if (!UIHelper.isValidActivity(getActivity()))
            return;

        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the first ChatContact whose jid equals the given id. Rows that are
     * not contacts are skipped. Returns null when there is no adapter, no items or no match.
     */
    public final ChatContact findConversation(String conversationJid) {
        if (adapter == null)
            return null;
        List<Object> data = adapter.items;
        if (data != null && data.size() > 0) {
            for (Object item : data) {
                if (item instanceof ChatContact) {
                    ChatContact c = (ChatContact) item;
                    if (TextUtils.equals(c.jid, conversationJid)) {
                        return c;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Runs the thread delete on IO and delivers its completion to DeleteThreadObserver on the main
     * thread. A null contact, which findConversation returns on no match, starts nothing.
     */
    public final void deleteConversation(ChatContact conversation) {
        if (null != conversation) {
            AuthManager.getInstance()
                    .deleteThread(conversation.getThread())
                    .subscribeOn(Schedulers.IO)
                    .observeOn(MainThreadScheduler.get())
                    .subscribe(new DeleteThreadObserver(this, conversation));
        }
    }

    public final BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            // Only the delete action carrying a non-empty jid extra goes on. An unknown jid yields
            // a null contact, so no delete starts.
            if (!TextUtils.isEmpty(action) )
                if (TextUtils.equals(action, "com.lanreto.live.chat.ACTION_DELETE_CONVERSATION")) {
                    String conversationId = intent.getStringExtra("jid");
                    if (TextUtils.isEmpty(conversationId)) return;
                    ChatContact c = findConversation(conversationId);
                    deleteConversation(c);
                }
        }
    };

    @Override
    public final void onMessageAdded(String threadEntityID, String jsonData) {

    }

    @Override
    public final void onRemoved(String threadEntityID) {
        if (!UIHelper.isValidActivity(getActivity()))
            return;
        // A removed thread's id is matched against row jids and then deleted through the same path
        // as a user-requested delete.
        ChatContact conversation = findConversation(threadEntityID);
        deleteConversation(conversation);
    }

    @Override
    public final boolean isHandled(String conversationId) {
        return false;
    }

    @Override
    public final void onThreadAdded(ChatContact thread) {
        // Threads with no profile are ignored; the rest are handed to the subclass's updateThread.
        if ((thread == null || thread.profile == null)) {
            return;
        }
        ((ConversationsFragment) this).updateThread(thread);
    }

    @Override
    public final void onThreadUpdated(ChatContact thread) {
        if ((thread == null || thread.profile == null)) {
            return;
        }
        ((ConversationsFragment) this).updateThread(thread);
    }

    public final void refreshList() {
        // Does nothing when the fragment is detached or its activity is invalid.
        if (!(isAdded() && UIHelper.isValidActivity(getActivity())))
            return;

        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    public final void updateEmptyView() {
        if (binding == null) return;

        ConversationsFragment fragment = (ConversationsFragment) this;
        // The empty view hides when the list has at least one item.
        if (fragment.getListAdapter().items != null && fragment.getListAdapter().items.size() > 0) {
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.showEmptyData();
        }
    }

    final void loadConversations() {
        if (binding == null) return;
        ConversationsFragment fragment = (ConversationsFragment) this;
        // Nothing loads while the list is empty, and lastLoadTime stays unchanged, so the next
        // visible refresh tries again.
        if (fragment.getListAdapter() == null || fragment.getListAdapter().items.isEmpty()) {
            return;
        }

        lastLoadTime = System.currentTimeMillis();

        // A load still in flight is cancelled, so only the newest results reach the list.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }

        // The rows' online states are fetched again; the list is redrawn when any changed.
        Observable<Object> source = Observable.fromIterable(fragment.getListAdapter().items);
        // Rows that carry an online status are gathered into one list and fetched together, bound
        // to this fragment's destruction; results go to MultiCallback and errors to StreamFilters.
        loadDisposable = source
                .filter(item -> item instanceof OnlineStatusTarget)
                .map(item -> (OnlineStatusTarget) item)
                .toList()
                .toObservable()
                .flatMap(targets -> OnlineStatusLoader.loadOnlineStatuses(targets, bindUntilDestroy()))
                .subscribe(new MultiCallback(this, 23), new StreamFilters(20), RxConsumers.EMPTY_ACTION);

        onLoadStarted();
    }

    /**
     * Hook for subclasses, called after a load has been subscribed; empty here.
     */
    public void onLoadStarted() {

    }

    @Override
    public void onResume() {
        super.onResume();

        FriendManager friendManager = FriendManager.getInstance();
        friendManager.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ChatManager chatManager = ChatManager.getInstance();
        // Created again if missing, so the removal below never meets a null subscriber.
        if (chatManager.eventSubscriber == null) {
            chatManager.eventSubscriber = new ThreadEventSubscriber();
        }
        chatManager.eventSubscriber.threads.remove(this);

        FriendManager friendManager = FriendManager.getInstance();
        friendManager.removeListener(this);

        // LocalBroadcastManager keeps one instance per process, so unregistering through the
        // application context matches the registration made with the fragment's context.
        LocalBroadcastManager.getInstance(MiApp.instance).unregisterReceiver(deleteReceiver);

        // Stops any pending online-status load so its results are not delivered after destruction.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    /** The rows the list shows now (empty before the adapter exists). */
    public final List<Object> getCurrentItems() {
        return adapter != null ? adapter.items : new java.util.ArrayList<>();
    }
}
