/*
 * Combines a SmartRefreshLayout, a RecyclerView, an empty-state view and a load-more footer into
 * one list widget. The constructor inflates the layout and picks a staggered or grid layout
 * strategy from an XML attribute. init must then run to install the adapter and listeners, and it
 * requests a first refresh at once. Callers answer a refresh with setData and a load-more with
 * addData or stopLoadingMore. Refresh and load-more exclude each other: load-more disables
 * pull-to-refresh until it ends, and refresh is skipped while the footer is loading.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.StyleableAttrs;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.bumptech.glide.Glide;

/**
 * S is the holder type for items of type T. The adapter field is null until init, so methods that
 * use it need init first, and getAdapter returns null before then.
 */
public class OneRecyclerView<S extends BaseViewHolder<T>, T> extends FrameLayout {

    private View emptyView;
    private OneLoadingLayout.OnLoadMoreListener onLoadMoreListener;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private DelegateAdapter<S, T> adapter;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private OneLoadingLayout oneLoadingLayout;
    /**
     * This flag gates only the scroll-triggered path; a direct onLoadMore call checks just the
     * listener.
     */
    private boolean enableLoadMore;
    /**
     * Records whether init got a refresh listener, so addData and stopLoadingMore know whether to
     * turn pull-to-refresh back on.
     */
    private boolean enableSwipeRefresh;
    /**
     * Chosen once in the constructor; span count, orientation and the bottom check all go through
     * it.
     */
    private RecyclerLayoutStrategy mLayoutManager;
    private GridLayoutManager.SpanSizeLookup customSpanSizeLookup;

    public OneRecyclerView(Context context) {
        this(context, null);
    }

    public OneRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getBindLayout runs inside the constructor, so a subclass override picks the layout. That
        // layout must hold srl_wrapper, rv_wrapper and view_empty with tv_reload, since each is
        // used without a null check.
        View.inflate(context, getBindLayout(), this);
        smartRefreshLayout = findViewById(R.id.srl_wrapper);
        // Both a pull gesture and autoRefresh end up here. Before init the listener is null, so a
        // pull does nothing.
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
        // Reads the first attribute of the set. When it is absent, the default false selects the
        // grid strategy.
        boolean useStaggered = array.getBoolean(0, false);
        array.recycle();

        oneLoadingLayout = new OneLoadingLayout(getContext());
        //默认距离
        int h = DimensionUtils.dpToPx(48);
        // A staggered grid needs its own LayoutParams type, and full span stretches the 48 dp
        // footer across every column instead of a single cell.
        if (useStaggered) {
            StaggeredGridLayoutManager.LayoutParams loadingParams =
                    new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
            loadingParams.setFullSpan(true);
            oneLoadingLayout.setLayoutParams(loadingParams);
        } else {
            oneLoadingLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, h));
        }

        if (useStaggered) {
            mLayoutManager = new StaggeredLayoutStrategy(recyclerView);
        } else {
            mLayoutManager = new GridLayoutStrategy(context, recyclerView);
        }
        recyclerView.setLayoutManager(mLayoutManager.getLayoutManager());
        recyclerView.addOnScrollListener(onScrollListener);

        emptyView = findViewById(R.id.view_empty);
        // The click is routed through the static onEmptyReloadClick to reloadFromEmpty.
        emptyView.findViewById(R.id.tv_reload).setOnClickListener(v -> onEmptyReloadClick(this, v));
    }

    public int getBindLayout() {
        return R.layout.layout_one_recycler;
    }

    public void init(ItemDelegate<S>... itemDelegates) {
        init(null, null, itemDelegates);
    }

    public void init(SwipeRefreshLayout.OnRefreshListener onRefreshListener, ItemDelegate<S>... itemDelegates) {
        init(onRefreshListener, null, itemDelegates);
    }

    /**
     * Without a refresh listener, pull-to-refresh stays off, because only addData and
     * stopLoadingMore enable it again and both check enableSwipeRefresh. The footer reaches the
     * adapter only when a load-more listener is given. A second call builds a new adapter, so the
     * old adapter's items and headers are not carried over.
     */
    public void init(SwipeRefreshLayout.OnRefreshListener onRefreshListener,
                     OneLoadingLayout.OnLoadMoreListener onLoadMoreListener,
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
            adapter = new DelegateAdapter<S, T>(oneLoadingLayout, delegates);
        } else {
            enableLoadMore = false;
            adapter = new DelegateAdapter<S, T>(null, delegates);
        }
        recyclerView.setAdapter(adapter);
        // Asks for the first page at once. With no refresh listener this does nothing, and the
        // list stays empty until setData.
        onRefresh();
    }

    /**
     * Appends one page and ends the load-more. A null or empty page adds nothing but still hides
     * the footer and re-enables pull-to-refresh. For example, 20 items, 1 header and 10 new ones
     * notify positions 21 to 30.
     */
    public void addData(List<Object> data) {
        if (data != null && !data.isEmpty()) {
            DelegateAdapter<S, T> adapter = this.adapter;
            int size = adapter.items.size();
            adapter.items.addAll(data);
            // Positions are based on the old data size, offset by the headers placed before the
            // items.
            adapter.notifyItemRangeInserted(size + adapter.headers.size(), data.size());
        }
        oneLoadingLayout.setLoading(false);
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

    public static void onEmptyReloadClick(OneRecyclerView view, View v) {
        view.reloadFromEmpty(v);
    }

    /**
     * A click during a running refresh is ignored. Otherwise the empty view is hidden first, and
     * setData shows it again if the refresh returns nothing.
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
     * Headers get full width and wrapped height. A full notifyDataSetChanged is used because each
     * new header shifts every item's adapter position by one.
     */
    public void addHeader(View item) {
        item.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        DelegateAdapter<S, T> adapter = this.adapter;
        adapter.headers.add(new BlankViewHolder(item));
        adapter.notifyDataSetChanged();
    }

    /**
     * Stored on the adapter with no change notification; init must have run first.
     */
    public void setFooter(BaseViewHolder<Object> footer) {
        adapter.footerHolder = footer;
    }

    /**
     * Only the scroll listener reads this flag.
     */
    public void setLoadMoreEnabled(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    /**
     * Ends a load-more without adding items and restores pull-to-refresh if init enabled it.
     */
    public void stopLoadingMore() {
        oneLoadingLayout.setLoading(false);
        if (enableSwipeRefresh) {
            smartRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Ends only the pull-refresh state; items and the empty view are left as they are.
     */
    public void stopRefreshing() {
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Skipped while the footer is loading, so a refresh never overlaps a load-more. When
     * autoRefresh starts the refresh animation, the layout itself calls the listener through the
     * constructor's OnRefreshListener. The direct call therefore runs only when autoRefresh
     * returns false, and the listener is not called twice.
     */
    public void onRefresh() {
        if (onRefreshListener != null && !oneLoadingLayout.isLoading()) {
            if (smartRefreshLayout.autoRefresh()) {
                return;
            }
            onRefreshListener.onRefresh();
        }
    }

    /**
     * Disables pull-to-refresh and shows the footer before the listener runs. isLoading is then
     * already true, so both the scroll listener and onRefresh back off until addData or
     * stopLoadingMore.
     */
    public void onLoadMore() {
        if (onLoadMoreListener != null) {
            if (enableSwipeRefresh) {
                smartRefreshLayout.setEnabled(false);
            }
            oneLoadingLayout.setLoading(true);
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (recyclerView != null) {
            // Removed first so the listener added in the constructor is never registered twice.
            recyclerView.removeOnScrollListener(onScrollListener);
            recyclerView.addOnScrollListener(onScrollListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (recyclerView != null) {
            // Removed on detach and added again on attach, so a re-attached view keeps
            // scroll-triggered loading.
            recyclerView.removeOnScrollListener(onScrollListener);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Replaces the 48 dp params set in the constructor. Params that are not the staggered type
     * lose the full-span setting.
     */
    public void setDefaultFooterLayoutParams(ViewGroup.LayoutParams params) {
        if (oneLoadingLayout != null) {
            oneLoadingLayout.setLayoutParams(params);
        }
    }

    /**
     * Replaces all items and ends the pull refresh. A null or empty result shows the empty view;
     * otherwise the empty view is hidden and the list returns to the first position. Headers are
     * kept.
     */
    public void setData(List<Object> data) {
        DelegateAdapter<S, T> adapter = this.adapter;
        // The list is copied, since addData later appends to it; a null becomes an empty list.
        adapter.items = data != null ? new ArrayList<>(data) : new ArrayList<>();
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
     * Takes an adapter position, not a data index. With two headers, data item 3 is position 5,
     * the same offset addData applies.
     */
    public void notifyPosition(int position) {
        adapter.notifyItemChanged(position);
    }

    public DelegateAdapter<S, T> getAdapter() {
        return adapter;
    }

    public void setOrientation(@RecyclerView.Orientation int orientation) {
        if (mLayoutManager != null) {
            mLayoutManager.setOrientation(orientation);
        }
    }

    /**
     * Glide requests pause while the list moves and resume when it settles. Load-more fires only
     * when scrolling comes to rest at the bottom with load-more enabled and no load or refresh
     * running. Each rest at the bottom after the previous load has ended can therefore start the
     * next one.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // When the context fails this check, neither the Glide calls nor the load-more check
            // run.
            if (UIHelper.isValidActivity(getContext())) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getContext()).resumeRequests();
                } else {
                    Glide.with(getContext()).pauseRequests();
                }

                if (!enableLoadMore || oneLoadingLayout.isLoading()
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
     * Answers with the refresh layout's scrollability rather than FrameLayout's own.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return smartRefreshLayout.canScrollVertically(direction);
    }

    /**
     * Applied at once only when the current manager is a GridLayoutManager. With the staggered
     * strategy, the lookup is only kept in the field.
     */
    public void setCustomSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.customSpanSizeLookup = spanSizeLookup;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(spanSizeLookup);
        }
    }

}
