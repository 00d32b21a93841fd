/*
 * Keeps the adapter's item list as the sorted conversation list. reloadConversations loads every
 * thread and hands them to handleList, which keeps only ChatContact items and sorts them by
 * ThreadOrderComparator for the device language. It then replaces the items and refreshes.
 * updateThread merges one thread by jid and sorts again. onItemClick shows a small delete popup
 * beside the row, and onItemAction opens the row's chat.
 */
package com.lanreto.livechat.module.messages.converstions;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.chat.MiMessageChatActivity;
import com.lanreto.livechat.utility.DimensionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.chat.list.MainListAdapter;
import app.contact.ChatContact;
import app.databinding.EmptyBinding2;
import conversations.ThreadListLoader;
import conversations.ThreadOrderComparator;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The messages tab's conversation list: the stored conversations, newest first; a tap opens the
 * chat, a long press offers to delete the conversation.
 */
public final class ConversationsFragment extends MiConversationListFragment {

    public final MainListAdapter getListAdapter() {
        // The adapter is made on first use, so both getters return the same instance.
        if (adapter == null) {
            adapter = new MainListAdapter(this);
        }
        return adapter;
    }

    public final MainListAdapter getAdapter() {
        return getListAdapter();
    }

    /** Loads the conversations from the database again and shows them. */
    public final void reloadConversations() {
        // The load runs on an io thread and the results arrive on the main thread.
        // bindUntilDestroy is applied before subscribing, and errors are only printed.
        Observable.create(new ThreadListLoader())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy())
                .subscribe(list -> handleList(this, (List) list), Throwable::printStackTrace);
    }

    /** Shows the loaded conversations in the list's order, then refreshes their online states. */
    public static void handleList(ConversationsFragment fragment, List contactList) {
        ArrayList<ChatContact> contacts = new ArrayList<>();
        // Any item in the loaded list that is not a ChatContact is dropped.
        for (Object item : contactList) {
            if (item instanceof ChatContact) {
                contacts.add((ChatContact) item);
            }
        }
        Collections.sort(contacts, new ThreadOrderComparator(Locale.getDefault().getLanguage()));
        List<Object> items = fragment.getListAdapter().items;
        // The adapter's own list is edited in place before refreshList, so the adapter keeps the
        // same list object.
        items.clear();
        items.addAll(contacts);
        fragment.refreshList();
        fragment.loadConversations();
    }

    /** Puts a new or changed conversation in its place in the list. */
    public final void updateThread(ChatContact thread) {
        List<Object> items = getListAdapter().items;
        // Matching is by jid, so an existing row for that jid is replaced, not duplicated.
        ChatContact shown = findConversation(thread.jid);
        if (shown != null) {
            items.remove(shown);
        }
        items.add(thread);
        // Example: items [A, B] plus a new A' become [B, A'], then take the comparator's order.
        // Any item that is not a ChatContact is dropped by this rebuild.
        ArrayList<ChatContact> contacts = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof ChatContact) {
                contacts.add((ChatContact) item);
            }
        }
        Collections.sort(contacts, new ThreadOrderComparator(Locale.getDefault().getLanguage()));
        items.clear();
        items.addAll(contacts);
        refreshList();
    }

    @Override
    public final void onItemClick(View view, Object item) {
        if (!(item instanceof ChatContact)) {
            return;
        }
        // The popup and its layout are built once and reused.
        if (popupWindow == null) {
            footer = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popwindow_delete_conversation, null, false);
            popupWindow = new PopupWindow(footer.getRoot(), DimensionUtils.dpToPx(122), DimensionUtils.dpToPx(64));
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
        }
        // The listener is reset on every show, so delete acts on the row just clicked and not an
        // earlier one.
        footer.getRoot().setOnClickListener(new DeleteClickListener(this, (ChatContact) item));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Example: a row 720 wide and 80 high whose top sits at screen y 300 gets the popup at x
        // 360, y 340. Only y uses the row's screen position.
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, view.getMeasuredWidth() / 2, location[1] + view.getMeasuredHeight() / 2);
    }

    @Override
    public final void onItemAction(Object item) {
        // A row with an empty jid opens nothing.
        if (item instanceof ChatContact && !TextUtils.isEmpty(((ChatContact) item).jid)) {
            // Falls back to the application context when the fragment has no context.
            MiMessageChatActivity.startChat(getContext() != null ? getContext() : MiApp.instance,
                    ((ChatContact) item).jid, "message_list", getRoot());
        }
    }
}
