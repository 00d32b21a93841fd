/*
 * One object serves three callers. Field a holds the caller, and each callback casts it to the
 * type it expects, so the instance must be built with the matching target. onChanged updates an
 * anchor list from a loaded page, onLoadMore asks a discovery fragment for the next page, and
 * accept updates a session's cached review value from a free-user info reply.
 */
package m0;

import android.content.Intent;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import account.SessionManager;
import app.databinding.RecyclerLayoutBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$FreeUserInfoV2Response;
import com.lanreto.livechat.module.discovery.AnchorListFragment;
import com.lanreto.livechat.module.discovery.DiscoveryFragment;
import com.lanreto.livechat.module.discovery.WrapperAnchorList;
import com.lanreto.livechat.ui.widgets.onerecycler.OneLoadingLayout;
import com.lanreto.livechat.ui.widgets.onerecycler.OneRecyclerView;

/**
 * The app's callbacks, one case per caller: AnchorListFragment's page observer (13),
 * DiscoveryFragment's load-more (14) and SessionManager's free-call info handler (27,
 * io.reactivex Consumer).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AnchorPageCallbacks implements Observer, OneLoadingLayout.OnLoadMoreListener, io.reactivex.functions.Consumer {
    public final Object a;
    public final int kind;

    public AnchorPageCallbacks(Object target, int kind) {
        this.a = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // Case 13: a loaded page replaces the list, or is appended to it for load-more.
        AnchorListFragment fragment = (AnchorListFragment) a;
        // A null binding means the fragment has no view to update, and a null value carries no
        // page; either way nothing changes, not even the loading indicators.
        if (fragment.binding == null || value == null) {
            return;
        }
        WrapperAnchorList page = (WrapperAnchorList) value;
        OneRecyclerView recyclerView = ((RecyclerLayoutBinding) fragment.binding).recyclerView;
        // Both indicators are stopped before the success check, so a failed page still ends the
        // refresh or load-more spinner.
        recyclerView.stopRefreshing();
        recyclerView.stopLoadingMore();
        if (page.isSuccess()) {
            // The anchors are copied into a new list before being handed to the view.
            ArrayList rows = new ArrayList(page.getAnchorList());
            if (page.isLoadMore()) {
                recyclerView.addData(rows);
            } else {
                recyclerView.setData(rows);
            }
        }
        // This runs for failed pages too, so load-more follows whatever hasMore the page carries,
        // success or not.
        recyclerView.setLoadMoreEnabled(page.getHasMore());
    }

    @Override
    public final void onLoadMore() {
        // Case 14: the next page.
        ((DiscoveryFragment) a).loadAnchors(true);
    }

    @Override
    public final void accept(Object o) {
        // Case 27: remaining 1 marks a usable reply, and expired becomes the cached review state;
        // a change of that state is broadcast.
        SessionManager manager = (SessionManager) a;
        VCProto$FreeUserInfoV2Response response = (VCProto$FreeUserInfoV2Response) o;
        // Replies whose remaining is anything other than 1, or null replies, leave the session
        // untouched.
        if (response != null && response.remaining == 1) {
            // Example: isForReview is false, the reply has remaining 1, and after its expired
            // value is cached isForReview gives true, so one ACTION_FREE_CALL_CHANGED broadcast
            // goes out; an unchanged answer sends none.
            boolean before = manager.isForReview();
            manager.cachedForReview = response.expired;
            if (before != manager.isForReview()) {
                LocalBroadcastManager.getInstance(MiApp.instance).sendBroadcast(new Intent("ACTION_FREE_CALL_CHANGED"));
            }
        }
    }
}
