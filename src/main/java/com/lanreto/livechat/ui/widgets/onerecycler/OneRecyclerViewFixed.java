/*
 * Provides the same refresh, empty-view and scroll-triggered load-more list as OneRecyclerView,
 * except that the footer comes from an item delegate handled by a FooterDelegateAdapter instead of
 * being built here. The view passes itself to the adapter as FooterCallback and takes the footer's
 * OneLoadingLayout in onCreateFooter or onFooterUpdate. oneLoadingLayout is therefore null until
 * then, and every use checks it. init or initWithFooter must run before the adapter-based methods,
 * and each requests a first refresh. A load-more keeps pull-to-refresh disabled until addData or
 * stopLoadingMore.
 */
package com.lanreto.livechat.ui.widgets.onerecycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.StyleableAttrs;
import com.lanreto.livechat.utility.UIHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.bumptech.glide.Glide;

/**
 * The adapter is null until init or initWithFooter, so getAdapter returns null and the other
 * adapter methods cannot work before then.
 */
public class OneRecyclerViewFixed<S extends BaseViewHolder<T>, T> extends FrameLayout implements
        FooterCallback<S> {

    private View emptyView;
    private OneLoadingLayout.OnLoadMoreListener onLoadMoreListener;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private FooterDelegateAdapter<S, T> adapter;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Not created here. It holds whichever footer item view the callbacks last reported as a
     * OneLoadingLayout.
     */
    private OneLoadingLayout oneLoadingLayout;
    /**
     * Read only by the scroll listener.
     */
    private boolean enableLoadMore;
    private boolean enableSwipeRefresh;
    private RecyclerLayoutStrategy mLayoutManager;
    private GridLayoutManager.SpanSizeLookup customSpanSizeLookup;

    public OneRecyclerViewFixed(Context context) {
        this(context, null);
    }

    public OneRecyclerViewFixed(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneRecyclerViewFixed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside the constructor, so the layout it returns must contain the ids looked up
        // below.
        View.inflate(context, getBindLayout(), this);
        smartRefreshLayout = findViewById(R.id.srl_wrapper);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });
        recyclerView = findViewById(R.id.rv_wrapper);

        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.OneRecyclerView, defStyleAttr, 0);
        // Reads the first attribute of the set; when it is absent, the grid strategy is used.
        boolean useStaggered = array.getBoolean(0, false);
        array.recycle();

        // No footer params are set here; the footer view is not touched until the callbacks hand
        // it over.
        if (useStaggered) {
            mLayoutManager = new StaggeredLayoutStrategy(recyclerView);
        } else {
            mLayoutManager = new GridLayoutStrategy(context, recyclerView);
        }
        recyclerView.setLayoutManager(mLayoutManager.getLayoutManager());
        recyclerView.addOnScrollListener(onScrollListener);

        emptyView = findViewById(R.id.view_empty);
        emptyView.findViewById(R.id.tv_reload).setOnClickListener(v -> onEmptyReloadClick(this, v));
    }

    public int getBindLayout() {
        return R.layout.layout_one_recycler_custom;
    }

    /**
     * Neither a footer nor load-more; both short overloads pass a null footer delegate.
     */
    public void init(ItemDelegate<S>... itemDelegates) {
        init(null, null, null, itemDelegates);
    }

    public void init(SwipeRefreshLayout.OnRefreshListener onRefreshListener, ItemDelegate<S>... itemDelegates) {
        init(onRefreshListener, null, null, itemDelegates);
    }

    /**
     * The footer delegate, with this view as its callback, reaches the adapter only when a
     * load-more listener is given. With none, both are passed as null, so a footerDelegate given
     * alone does not reach the adapter.
     */
    public void init(SwipeRefreshLayout.OnRefreshListener onRefreshListener,
                     OneLoadingLayout.OnLoadMoreListener onLoadMoreListener,
                     ItemDelegate<S> footerDelegate,
                     ItemDelegate<S>... itemDelegates) {
        if (onRefreshListener != null) {
            enableSwipeRefresh = true;
            this.onRefreshListener = onRefreshListener;
        } else {
            enableSwipeRefresh = false;
            smartRefreshLayout.setEnabled(false);
        }
        ArrayList delegates = new ArrayList<>(Arrays.asList(itemDelegates));
        if (onLoadMoreListener != null) {
            enableLoadMore = true;
            this.onLoadMoreListener = onLoadMoreListener;
            adapter = new FooterDelegateAdapter<S, T>(delegates, footerDelegate, this);
        } else {
            enableLoadMore = false;
            adapter = new FooterDelegateAdapter<S, T>(delegates, null, null);
        }
        recyclerView.setAdapter(adapter);
        // With no refresh listener nothing is requested, and the list stays empty until setData.
        onRefresh();
    }

    /**
     * Takes exactly the same steps as the four-argument init.
     */
    public void initWithFooter(SwipeRefreshLayout.OnRefreshListener onRefreshListener,
                               OneLoadingLayout.OnLoadMoreListener onLoadMoreListener,
                               ItemDelegate<S> footerDelegate,
                               ItemDelegate<S>... itemDelegates) {
        if (onRefreshListener != null) {
            enableSwipeRefresh = true;
            this.onRefreshListener = onRefreshListener;
        } else {
            enableSwipeRefresh = false;
            smartRefreshLayout.setEnabled(false);
        }
        ArrayList delegates = new ArrayList<>(Arrays.asList(itemDelegates));
        if (onLoadMoreListener != null) {
            enableLoadMore = true;
            this.onLoadMoreListener = onLoadMoreListener;
            adapter = new FooterDelegateAdapter<S, T>(delegates, footerDelegate, this);
        } else {
            enableLoadMore = false;
            adapter = new FooterDelegateAdapter<S, T>(delegates, null, null);
        }
        recyclerView.setAdapter(adapter);
        onRefresh();
    }

    /**
     * Appends a page and closes the load-more. A null or empty page adds nothing but still ends
     * loading and restores pull-to-refresh.
     */
    public void addData(List<Object> data) {
        if (data != null && !data.isEmpty()) {
            FooterDelegateAdapter<S, T> adapter = this.adapter;
            int size = adapter.items.size();
            adapter.items.addAll(data);
            // Inserted range starts at the old data size plus the headers; e.g. 20 existing plus
            // 10 new and no header notifies positions 20 to 29.
            adapter.notifyItemRangeInserted(size + adapter.headers.size(), data.size());
        }
        // The footer may not have been created yet; in that case only pull-to-refresh is restored.
        if (oneLoadingLayout != null) {
            oneLoadingLayout.setLoading(false);
        }
        if (enableSwipeRefresh) {
            smartRefreshLayout.setEnabled(true);
        }
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void hideEmptyReload(boolean hide) {
        View view = emptyView.findViewById(R.id.tv_reload);
        if (hide) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public static void onEmptyReloadClick(OneRecyclerViewFixed thiz, View v) {
        thiz.reloadFromEmpty(v);
    }

    /**
     * Ignored while a refresh runs. Otherwise the empty view is hidden before the new refresh, and
     * setData shows it again for an empty result.
     */
    private void reloadFromEmpty(View v) {
        //如果正在刷新中
        if (smartRefreshLayout.isRefreshing()) {
            return;
        }
        emptyView.setVisibility(GONE);
        onRefresh();
    }

    public void setEmptyImage(@DrawableRes int resId) {
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    public void setEmptyText(@StringRes int resId) {
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        if (textView != null) {
            textView.setText(resId);
        }
    }

    public void setSpanCount(int spanCount) {
        mLayoutManager.setSpanCount(spanCount);
    }

    /**
     * Each header shifts every item's position by one, hence the full notifyDataSetChanged rather
     * than a single insert.
     */
    public void addHeader(View item) {
        item.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FooterDelegateAdapter<S, T> adapter = this.adapter;
        adapter.headers.add(new BlankViewHolder(item));
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the scroll listener checks this flag; a direct onLoadMore still calls the listener.
     */
    public void setLoadMoreEnabled(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    /**
     * Ends a load-more that added nothing. The footer step is skipped if no footer has been
     * captured.
     */
    public void stopLoadingMore() {
        if (oneLoadingLayout != null) {
            oneLoadingLayout.setLoading(false);
        }
        if (enableSwipeRefresh) {
            smartRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Only ends the pull refresh; data and the empty view stay as they are.
     */
    public void stopRefreshing() {
        smartRefreshLayout.finishRefresh();
    }

    /**
     * No refresh starts while the footer is loading. If autoRefresh starts the animation, the
     * layout fires the listener through the constructor's OnRefreshListener, so calling it here
     * too would run it twice. The listener is called directly only when autoRefresh returns false.
     */
    public void onRefresh() {
        if (onRefreshListener != null) {
            if ((oneLoadingLayout != null && oneLoadingLayout.isLoading())) {
                return;
            }
            if (smartRefreshLayout.autoRefresh()) {
                return;
            }
            onRefreshListener.onRefresh();
        }
    }

    /**
     * Disables pull-to-refresh and marks the footer as loading before the listener runs. If no
     * footer has been captured, nothing marks the load as running, so only enableLoadMore and the
     * refresh state gate the scroll listener's next call.
     */
    public void onLoadMore() {
        if (onLoadMoreListener != null) {
            if (enableSwipeRefresh) {
                smartRefreshLayout.setEnabled(false);
            }
            if (oneLoadingLayout != null) {
                oneLoadingLayout.setLoading(true);
            }
            onLoadMoreListener.onLoadMore();
        }
    }

    /**
     * Removing first keeps the listener from being added twice, since the constructor already
     * registered it.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(onScrollListener);
            recyclerView.addOnScrollListener(onScrollListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (recyclerView != null) {
            // Re-added in onAttachedToWindow, so scroll-driven load-more resumes after a
            // re-attach.
            recyclerView.removeOnScrollListener(onScrollListener);
        }
        super.onDetachedFromWindow();
    }

    /**
     * The caller's list is stored as it is, not copied, so later addData calls append into that
     * same list and changes the caller makes reach adapter.items. Null becomes a fresh empty list.
     * The empty view shows for a null or empty result; otherwise the list scrolls to the top.
     */
    public void setData(List<Object> data) {
        FooterDelegateAdapter<S, T> adapter = this.adapter;
        adapter.items = data != null ? data : new ArrayList<>();
        adapter.notifyDataSetChanged();
        if (data == null || data.isEmpty()) {
            emptyView.setVisibility(VISIBLE);
        } else {
            emptyView.setVisibility(GONE);
            recyclerView.scrollToPosition(0);
        }
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Takes an adapter position, so the header count must be included: with one header, data index
     * 0 is position 1.
     */
    public void notifyPosition(int position) {
        adapter.notifyItemChanged(position);
    }

    public FooterDelegateAdapter<S, T> getAdapter() {
        return adapter;
    }

    public void setOrientation(@RecyclerView.Orientation int orientation) {
        if (mLayoutManager != null) {
            mLayoutManager.setOrientation(orientation);
        }
    }

    /**
     * Pauses Glide requests during scrolling and resumes them at rest. Load-more needs a rest at
     * the bottom, load-more enabled, no refresh running and no footer in the loading state; a
     * footer not yet captured counts as not loading.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Failing this check skips both the Glide calls and load-more.
            if (UIHelper.isValidActivity(getContext())) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getContext()).resumeRequests();
                } else {
                    Glide.with(getContext()).pauseRequests();
                }

                if (!enableLoadMore || (oneLoadingLayout != null && oneLoadingLayout.isLoading())
                        || smartRefreshLayout.isRefreshing()
                        || newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                if (mLayoutManager.isAtBottom()) {
                    onLoadMore();
                }
            }
        }
    };

    /**
     * Delegates to the refresh layout instead of FrameLayout's own answer.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return smartRefreshLayout.canScrollVertically(direction);
    }

    /**
     * Takes effect now only for a GridLayoutManager; under the staggered strategy the lookup is
     * just stored.
     */
    public void setCustomSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.customSpanSizeLookup = spanSizeLookup;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(spanSizeLookup);
        }
    }

    /**
     * Keeps the holder's item view only when it is a OneLoadingLayout. Any other footer view
     * leaves oneLoadingLayout unchanged, so the loading state is not shown on that footer.
     */
    @Override
    public void onCreateFooter(S baseViewHolder) {
        if (baseViewHolder.itemView instanceof OneLoadingLayout) {
            oneLoadingLayout = (OneLoadingLayout) baseViewHolder.itemView;
        }
    }

    /**
     * Repeats the check on every footer update, so the layout used by addData, onLoadMore and the
     * scroll listener follows the holder most recently reported.
     */
    @Override
    public void onFooterUpdate(S baseViewHolder) {
        if (baseViewHolder.itemView instanceof OneLoadingLayout) {
            oneLoadingLayout = (OneLoadingLayout) baseViewHolder.itemView;
        }
    }

}
