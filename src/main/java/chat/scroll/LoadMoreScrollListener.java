/*
 * Starts loading older chat history when the user scrolls to the top of a message list. onScrolled
 * records the first visible adapter position, and onScrollStateChanged checks it on every
 * scroll-state change. When the load runs, a loading placeholder is inserted at index 0, the list
 * scrolls to it and the fragment's loadHistory is called. The listener assumes a
 * LinearLayoutManager and a host that is a MiAbsMessageFragment; either cast fails otherwise.
 */
package chat.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import app.chat.bubble.ChatListAdapter;

import api.request.MessageType;

import app.message.SilentMessage;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Must be a MiAbsMessageFragment at run time, because onScrollStateChanged casts it to one.
     */
    public Host host;
    public int firstVisiblePosition;
    /**
     * loadPending blocks repeat loads once one has started, and this class never clears it.
     * enabled must be set to true before any load can start.
     */
    public boolean loadPending = false, enabled = false;

    @Override
    public final void onScrollStateChanged(RecyclerView view, int state) {
        super.onScrollStateChanged(view, state);
        // A load starts only when the top item is visible (position 0), none is pending, a host is
        // set and the listener is enabled.
        if (firstVisiblePosition == 0 && !loadPending && null != host && enabled) {
            loadPending = true;
            final MiAbsMessageFragment fragment = (MiAbsMessageFragment) host;
            final ChatListAdapter adapter = fragment.messageAdapter;
            // Show a loading placeholder at the top while older messages are fetched
            if (fragment.statusItem == null) {
                // One placeholder object is created lazily and kept on the fragment, so later
                // loads insert that same instance again.
                fragment.statusItem = new SilentMessage();
                fragment.statusItem.type = MessageType.Load;
            }
            adapter.items.add(0, fragment.statusItem);
            adapter.notifyItemInserted(0);
            fragment.messageList.smoothScrollToPosition(0);
            fragment.loadHistory();
        }
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        // Read after every scroll so the next state change sees the current top position, and -1
        // while the list is empty.
        firstVisiblePosition = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
    }

    public interface Host {

    }
}
