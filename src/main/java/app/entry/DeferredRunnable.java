/*
 * A Runnable with two jobs, chosen by kind. Kind 0 opens a home tab at the stored position through
 * a ViewCallbacks' controller; ViewCallbacks.onJumpMain posts this form with position 0. Any other
 * kind removes one item from a video-history fragment's lists and its adapter.
 */
package app.entry;

import android.app.Activity;

import com.lanreto.livechat.module.messages.videohistory.DeleteClickListener;
import com.lanreto.livechat.module.messages.videohistory.MiMessageVideoHistoryFragment;

import java.util.ArrayList;


public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Tab index for kind 0; for other kinds, the adapter index of the removed item.
     */
    public final int position;

    public DeferredRunnable(Object target, int position, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int position = this.position;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    ViewCallbacks callbacks = (ViewCallbacks) target;
                    Activity activity = (Activity) payload;
                    callbacks.owner.openHomeTab(activity, position);
                    return;
                }
            default:
                {
                    MiMessageVideoHistoryFragment fragment = ((DeleteClickListener) target).fragment;
                    // The item is removed from all three lists so that the fragment's data and the
                    // adapter stay in step; notifyItemRemoved then updates only the row at
                    // position, which must be the item's adapter index.
                    fragment.loadedItems.remove(payload);
                    fragment.items.remove(payload);
                    fragment.binding.recyclerView.getAdapter().items.remove(payload);
                    fragment.binding.recyclerView.getAdapter().notifyItemRemoved(position);
                    // After the last item is removed, the recycler view is given a new empty list
                    // through setData.
                    if (fragment.binding.recyclerView.getAdapter().items.isEmpty()) {
                        fragment.binding.recyclerView.setData(new ArrayList<>());
                    }
                    return;
                }
        }
    }
}
