/*
 * Shows a two-column list of user cards that is configured from fragment arguments and backed by
 * AnchorListViewModel. initData needs both arguments and a valid activity before it creates the
 * view model and copies the "language" and "source" arguments into it. It also takes a flag from
 * the session's main info and observes two view-model streams. initView wires refresh and
 * load-more listeners plus two item delegates into the recycler. onDestroy disposes whatever the
 * view model still holds.
 */
package com.lanreto.livechat.module.discovery;

import android.os.BaseBundle;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import account.SessionManager;

import app.databinding.RecyclerLayoutBinding;
import app.ui.RootProvider;
import app.ui.adapter.UserInfoViewHolder;

import fragment.BaseFragment;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.ui.widgets.onerecycler.BaseViewHolder;
import com.lanreto.livechat.ui.widgets.onerecycler.ItemDelegate;
import com.lanreto.livechat.utility.UIHelper;

import java.util.Iterator;
import java.util.List;
import io.reactivex.disposables.Disposable;

public class AnchorListFragment extends BaseFragment<RecyclerLayoutBinding> implements RootProvider {
    public static final int DEFAULT_INDEX = 0;
    public AnchorListViewModel viewModel;
    /** Set when the list view is built, before its first load. */
    public boolean isFirstLoad;

    /**
     * Returns true only when the binding, its adapter and the adapter's item list all exist and
     * the list has at least one item; a null binding or adapter gives false.
     */
    public final boolean hasData() {
        List list = null;
        if (binding != null && binding.recyclerView.getAdapter() != null) {
            list = binding.recyclerView.getAdapter().items;
        }
        return (list == null || list.isEmpty()) ? false : true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_anchor_list;
    }

    @Override
    public final void initData() {
        // Without arguments or a usable activity, viewModel stays null. describe then returns
        // "null" and onDestroy skips its cleanup.
        if (getArguments() == null || !UIHelper.isValidActivity(getActivity())) {
            return;
        }
        binding.recyclerView.setSpanCount(2);
        viewModel = new ViewModelProvider(this).get(AnchorListViewModel.class);
        BaseBundle arguments = getArguments();
        viewModel.filterTag = arguments.getString("language");
        viewModel.keyword = arguments.getString("source");
        VCProto$MainInfoResponse response = SessionManager.getInstance().getMainInfo();
        if (response != null) {
            // hasLoaded is overwritten only when main info exists; otherwise it keeps whatever the
            // view model already holds.
            viewModel.hasLoaded = response.featureEnabled;
        }
        viewModel.toastState.observe(this, new y.AnchorListCallbacks(this, 16));
        viewModel.anchorListResult.observe(this, new m0.AnchorPageCallbacks(this, 13));
    }

    @Override
    public final void initView() {
        isFirstLoad = true;
        ((RecyclerLayoutBinding) binding).recyclerView.init(new i8.AnchorListRefreshListener(this, 8), new l5.AnchorListLoadMoreListener(this, 13), this.hotFactory, this.normalFactory);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Each disposable still live is disposed; the collection itself is left as is, so
            // already-disposed entries stay in it.
            Iterator it = viewModel.disposables.iterator();
            while (it.hasNext()) {
                Disposable disposable = (Disposable) it.next();
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    @Override
    public final String describe() {
        if (viewModel != null) {
            return viewModel.keyword;
        }
        // The literal text "null" is returned, not a null reference.
        return "null";
    }

    @Override
    public final String getRoot() {
        return super.getRoot();
    }

    /**
     * Matches only item type 0 and builds holders with the third constructor argument true;
     * normalFactory below passes false instead.
     */
    public final ItemDelegate hotFactory = new ItemDelegate() {
        @Override
        public final BaseViewHolder create(ViewGroup parent) {
            // hasLoaded is read when a holder is created, so a later change to it reaches only
            // holders created afterwards.
            return new UserInfoViewHolder(parent, AnchorListFragment.this, true, viewModel.hasLoaded).holder;
        }

        @Override
        public final boolean matches(int type, Object item) {
            return type == 0;
        }
    };

    public final ItemDelegate normalFactory = new ItemDelegate() {
        @Override
        public final BaseViewHolder create(ViewGroup parent) {
            return new UserInfoViewHolder(parent, AnchorListFragment.this, false, viewModel.hasLoaded).holder;
        }

        @Override
        public final boolean matches(int type, Object item) {
            // Accepts every type and item, unlike hotFactory, which accepts only type 0.
            return true;
        }
    };
}
