/*
 * Shows the user's friends as a paged list with pull-to-refresh and load-more, and keeps it in
 * sync with FriendManager events and a local refresh broadcast. loadFriends pages with pageJid as
 * a cursor: an empty cursor fetches the first page and replaces the list, and a non-empty one
 * appends. Each successful page advances pageJid to the server's nextCursor and then refreshes
 * online status for all listed items. Network loads live in disposables and are disposed in
 * onDestroy, together with the listener and the receiver. The online-status subscription is kept
 * apart in pendingLoad and disposed when replaced or when the view is destroyed.
 */
package com.lanreto.livechat.module.friends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import account.SessionManager;
import fragment.BaseFragment;
import di.components.DispatchingCallback;
import app.ui.click.ClickDispatcher;
import app.contact.CardContact;
import friend.FriendManager;
import friendlist.FriendListHolder;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import operators.ObservableSubscriber;
import io.reactivex.Observable;
import com.facebook.StreamChecks;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$VeegoCard;
import com.lanreto.livechat.module.chat.content.ChatResultMapper;
import com.lanreto.livechat.module.notify.NotifyRequestDialogActivity;
import com.lanreto.livechat.ui.widgets.onerecycler.OneLoadingLayout;
import com.lanreto.livechat.utility.UIHelper;
import com.lanreto.livechat.utility.DimensionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.databinding.OneRecyclerBinding3;
import app.databinding.PlainBinding;
import app.databinding.TextBinding;
import app.databinding.TextOnlyBinding;

import functions.RxConsumers;
import schedulers.Schedulers;
import mainthread.MainThreadScheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.trello.rxlifecycle3.LifecycleTransformer;
import chat.status.OnlineStatusTarget;

import app.remote.FriendListMapper;
import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;
import app.remote.FriendListMapper2;
import app.remote.ResultCallback;
import app.remote.ThrowableDispatcher;
import app.remote.ActivityDispatcher;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import notification.NotificationChecker;

public class FriendsFragment extends BaseFragment<PlainBinding> implements FriendManager.FriendListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Cursor for the next page. Empty means start from the first page: pull-to-refresh sets it to
     * empty, and each successful load replaces it with the server's nextCursor.
     */
    public String pageJid = "";

    /**
     * Holds every loadFriends subscription; it is disposed only in onDestroy, which is why the
     * success handler checks both bindings for null.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Inner recycler binding, inflated into the base fragment's root in initView; null until then.
     */
    public OneRecyclerBinding3 binding;

    /**
     * The single in-flight online-status request; a new refresh disposes the previous one first.
     */
    public Disposable pendingLoad;

    /**
     * Starts at 0, so the first onShown sees a huge gap (now minus 0) and always refreshes status.
     */
    public long lastRefreshMillis = 0;
    /**
     * A local broadcast with the refresh action and a non-empty jid extra asks the recycler to
     * refresh. It is registered in initView and unregistered in onDestroy.
     */
    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.isEmpty(intent.getAction())) {
                if (TextUtils.equals(intent.getAction(), "com.lanreto.live.chat.ACTION_REFRESH_VIDEO_HISTORY")) {
                    String jid = intent.getStringExtra("jid");
                    if (!TextUtils.isEmpty(jid) && binding != null) {
                        binding.recyclerView.onRefresh();
                    }
                }
            }
        }
    };

    @Override
    public boolean isHandled(String fromJid) {
        return false;
    }

    @Override
    public void onMessageAdded(String fromJid, String messageId) {
    }

    /**
     * Removes the removed friend's row in place instead of reloading. If that empties the list, it
     * switches to the empty view with the friends_empty text and stops both spinners.
     */
    @Override
    public void onRemoved(String jid) {
        if (!UIHelper.isValidActivity(getActivity())) {
            return;
        }
        if (binding != null && binding.recyclerView.getAdapter() != null) {
            List items = binding.recyclerView.getAdapter().items;
            if (items != null && !items.isEmpty()) {
                int index = 0;
                CardContact contact = null;
                for (Object obj : items) {
                    // Only the first CardContact with a matching jid is removed; a duplicate entry
                    // for the same jid would stay in the list.
                    if (obj instanceof CardContact && TextUtils.equals(((CardContact) obj).card.jid, jid)) {
                        contact = (CardContact) obj;
                        break;
                    }
                }
                if (contact != null) {
                    // The loop does not track positions, so the index is looked up afterwards; the
                    // >= 0 guard skips removal if it is not found.
                    index = items.indexOf(contact);
                    if (index >= 0) {
                        items.remove(index);
                        binding.recyclerView.getAdapter().notifyItemRemoved(index);
                    }
                }

                if (binding.recyclerView.getAdapter().items.isEmpty()) {
                    List<Object> data = new ArrayList<>();
                    // A fresh empty list is set, so the following isEmpty check always shows the
                    // empty view.
                    binding.recyclerView.setData(data);
                    if (data.isEmpty()) {
                        binding.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                        binding.recyclerView.stopRefreshing();
                        binding.recyclerView.stopLoadingMore();
                    }
                    binding.recyclerView.setEmptyText(R.string.friends_empty);
                }
            }
        }
    }

    /**
     * Any relation change reloads the whole list rather than patching one row.
     */
    @Override
    public void onRelationChanged(String jid, String status) {
        if (!UIHelper.isValidActivity(getActivity())) {
            return;
        }

        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.onRefresh();
        }
    }

    public void onReset() {
        //ignore this
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend_list;
    }

    @Override
    public void initView() {
        // Attached directly to the base fragment's root (attach = true), so no separate addView is
        // needed.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_friend_list, (ViewGroup) ((BaseFragment) this).binding.getRoot(), true);
        VCProto$MainInfoResponse mii = SessionManager.getInstance().getMainInfo();
        // Falls back to 0 when main info has not been loaded; that value reaches every
        // FriendViewHolder through FriendsItemFactory.
        long serverTime = mii == null ? 0 : mii.serverTime;
        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cursor makes the next response replace the list instead of
                // appending to it.
                pageJid = "";
                loadFriends();
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadFriends();
            }
        },
                new FriendsItemFactory(serverTime)
        );

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.recyclerView.getEmptyView().getLayoutParams();
        binding.recyclerView.getEmptyView().setLayoutParams(params);

        TextOnlyBinding footer = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_friend_empty, (ViewGroup) binding.recyclerView.getEmptyView(), true);
        footer.textView.setOnClickListener(new ClickDispatcher(this, 8));

        // Paired with removeListener in onDestroy; without it, onRemoved and onRelationChanged
        // would not be called.
        FriendManager.getInstance().addListener(this);

        TextBinding footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_friends_footer, null, false);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(56));
        footerBinding.getRoot().setLayoutParams(p);

        IntentFilter refreshFilter = new IntentFilter("com.lanreto.live.chat.ACTION_REFRESH_VIDEO_HISTORY");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, refreshFilter);
        // Initial load with an empty cursor, so it fetches the first page.
        loadFriends();

        FragmentActivity activity = getActivity();
        if (UIHelper.isValidActivity(activity)) {
            final NotificationChecker notificationManagerCompat =
                    new NotificationChecker(activity);
            // Opens the notification permission prompt (type 1002) only if notifications are off
            // and the session says the user was not asked yet.
            if (!notificationManagerCompat.isEnabled() && !SessionManager.getInstance().notifier.asked) {
                Intent intent = new Intent(activity, NotifyRequestDialogActivity.class);
                intent.putExtra("type", 1002);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Rechecks online status for every OnlineStatusTarget currently in the adapter. Any previous
     * request is cancelled first, so only the newest result reaches DispatchingCallback. It does
     * nothing while the list is empty.
     */
    public void refreshOnlineStatus() {
        if (binding == null) {
            return;
        }
        if (binding.recyclerView.getAdapter() != null &&
                binding.recyclerView.getAdapter().items != null
        && !binding.recyclerView.getAdapter().items.isEmpty()) {

            if (pendingLoad != null && !pendingLoad.isDisposed()) pendingLoad.dispose();
            // Stamped when the request starts, not when it finishes, so onShown throttles even
            // after a failed or still-running refresh.
            lastRefreshMillis = System.currentTimeMillis();
            List<OnlineStatusTarget> contactList = new ArrayList<>();
            for (Object obj : binding.recyclerView.getAdapter().items) {
                if (obj instanceof OnlineStatusTarget) {
                    OnlineStatusTarget contact = (OnlineStatusTarget) obj;
                    contactList.add(contact);
                }
            }
            // The snapshot list is emitted as a single item, so items added after this point are
            // not included.
            Observable updateStatus = Observable.just(contactList);
            pendingLoad = new ObservableSubscriber<>(updateStatus, new com.facebook.StreamSteps(1))
                    .flatMap(new ChatResultMapper(this, 1))
                    .subscribe(new DispatchingCallback(this, 9), new StreamChecks(16), RxConsumers.EMPTY_ACTION);
        }
    }

    public void loadFriends() {
        // Composed into the chain so the load is tied to the fragment's lifecycle.
        LifecycleTransformer chatContext = getChatContext();
        // The cursor is captured at request time for the request parameters. The success handler
        // ignores a response whose cursor no longer matches the live pageJid.
        final String cursor = pageJid;
        ResultCallback cb = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                FriendListHolder holder = (FriendListHolder) o;
                // The response may arrive after the view is gone, so both the base and the inner
                // binding are checked.
                if (((BaseFragment) FriendsFragment.this).binding == null) {
                    return;
                }
                if (binding == null) return;
                // Drops stale responses. Example: a load-more sent with cursor "c1" is still
                // running when the user pulls to refresh, which sets pageJid to "". The late "c1"
                // response no longer matches and is ignored. Likewise, of two loads sent with the
                // same cursor, the second to arrive is dropped because the first already advanced
                // pageJid.
                if (!TextUtils.equals(cursor, pageJid)) return;
                if (holder != null && holder.response != null) {
                    // An empty nextCursor means this is the last page, so load-more is switched
                    // off.
                    boolean hasMore = !TextUtils.isEmpty(holder.response.nextCursor);
                    binding.recyclerView.setLoadMoreEnabled(hasMore);
                    List<Object> data = new ArrayList<>();
                    for (VeegoProto$VeegoCard vcard : holder.response.cards) {
                        CardContact contact = new CardContact();
                        contact.card = vcard;
                        data.add(contact);
                    }

                    if (TextUtils.isEmpty(holder.response.nextCursor)) {
                    }
                    // An empty cursor marks a first-page load, which replaces the list; later
                    // pages are appended.
                    if (TextUtils.isEmpty(pageJid)) {
                        binding.recyclerView.setData(data);
                        if (data.isEmpty()) {
                            binding.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
                            binding.recyclerView.stopLoadingMore();
                        }
                    } else {
                        binding.recyclerView.addData(data);
                    }

                    // On the last page this becomes empty, so any later load starts again from the
                    // first page and replaces the list.
                    pageJid = holder.response.nextCursor;
                    for (VeegoProto$VeegoCard card : holder.response.cards) {
                        // Each received friend's jid is also recorded in the local friend state.
                        UIHelper.addFriend(card.jid);
                    }
                    // Runs after every page, so the status request covers all rows loaded so far.
                    refreshOnlineStatus();
                }
            }

            @Override
            public void onError(String message) {
                // Only the spinners are stopped; pageJid and the data are left unchanged, so a
                // retry asks for the same page.
                if (((BaseFragment) FriendsFragment.this).binding == null) {
                    return;
                }
                if (binding != null) {
                    binding.recyclerView.stopRefreshing();
                    binding.recyclerView.stopLoadingMore();
                }
            }
        };

        RequestParams params = new RequestParams();
        // The value comes first and the key second: the captured cursor is sent as pageJid, with a
        // page size of 20.
        params.putValue(cursor, "pageJid");
        params.putValue(20, "pageSize");
        Observable request = RemoteRequests.fetchWith("friend_list", new FriendListMapper(params));
        FriendListMapper2 mapper = new FriendListMapper2(0);
        // The request is mapped and bound to the lifecycle, runs on the IO scheduler and delivers
        // on the main thread, where the two dispatchers forward to cb.
        Disposable disposable = new ObservableSubscriber<>(request, mapper)
                .compose(chatContext)
                .map(new com.facebook.StreamSteps(0))
                .subscribeOn(Schedulers.io)
                .observeOn(MainThreadScheduler.get())
                .subscribe(new ThrowableDispatcher(cb, 1),
                        new ActivityDispatcher(cb, 1),
                        RxConsumers.EMPTY_ACTION);
        // Kept so onDestroy can cancel any load still running.
        disposables.add(disposable);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Only becoming visible matters; hiding the fragment triggers nothing.
        if (visible) {
            onShown();
        }
    }

    /**
     * Throttles status refreshes to one per 10 seconds. Example: 9,999 ms since the last refresh
     * truncates to 9 s and is skipped, while 10,000 ms gives 10 s and refreshes. The abs() keeps a
     * backwards clock change from blocking refreshes.
     */
    public void onShown() {
        long diff = Math.abs(System.currentTimeMillis() - lastRefreshMillis);
        long delta = TimeUnit.MILLISECONDS.toSeconds(diff);
        if (delta >= 10) {
            refreshOnlineStatus();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding list loads, then detaches from the FriendManager listener and the
        // local broadcast registered in initView.
        disposables.dispose();
        FriendManager.getInstance().removeListener(this);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The status request touches the recycler, so it is cancelled as soon as the view goes
        // away; list loads wait for onDestroy.
        if (pendingLoad != null && !pendingLoad.isDisposed()) pendingLoad.dispose();
    }
}
