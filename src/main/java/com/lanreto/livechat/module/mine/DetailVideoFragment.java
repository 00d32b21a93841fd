/*
 * Shows one video tab of a user's detail page as a two-column grid. A public tab lists at most the
 * one video passed in its arguments. A private tab plays a loading animation and fetches the
 * target's videos. It also listens for purchase broadcasts, which VideoPurchaseReceiver turns into
 * an in-place list update (VideoUpdateFunction) and a redraw (VideoRefreshConsumer calling
 * updateEmptyView). videoList is the adapter's own item list, so changing it and then notifying
 * the adapter is how the grid updates.
 */
package com.lanreto.livechat.module.mine;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import co.weldania.core.types.AnchorVideoInfo;

import com.lanreto.live.chat.R;

import java.util.ArrayList;
import java.util.Collections;

import auth.AuthManager;
import fragment.BaseFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.dispatch2.CallEndCallback;
import app.databinding.AvatarPairBinding;
import app.databinding.LottieListBinding;
import app.databinding.TwoTextBinding3;
import helpers.GiftPayChecker;
import app.remote.RequestHelper;
import app.store.DialogClickListener;
import app.tasks.CallbackAdapter;
import com.lanreto.livechat.ui.widgets.onerecycler.BaseViewHolder;
import com.lanreto.livechat.ui.widgets.onerecycler.BindingViewHolder;
import com.lanreto.livechat.ui.widgets.onerecycler.DelegateAdapter;
import com.lanreto.livechat.ui.widgets.onerecycler.ItemDelegate;

public class DetailVideoFragment extends BaseFragment<LottieListBinding> {
    public static final int defaultCode;

    /**
     * Built in initView; updateEmptyView uses it, so it must run only after initView.
     */
    public DelegateAdapter adapter;
    public String root;

    /**
     * Created once and kept across views. It is registered in initView for private tabs and
     * unregistered in onDestroyView.
     */
    public BroadcastReceiver purchaseReceiver;

    /**
     * Inflated on first need by updateEmptyView and reused after that.
     */
    public TwoTextBinding3 emptyBinding;

    public String targetJid;
    public boolean isPublic;
    public AnchorVideoInfo publicVideo;

    /**
     * The same list object is handed to the adapter as its items, so all changes go through this
     * field and need a notify afterwards.
     */
    public final ArrayList<AnchorVideoInfo> videoList = new ArrayList<>();

    static {
        defaultCode = 0;
    }

    @Override
    public final void initView() {
        super.initView();
        if (getArguments() != null) {
            targetJid = getArguments().getString("jid");
            isPublic = getArguments().getBoolean("isPublic");
            publicVideo = (AnchorVideoInfo) getArguments().getParcelable("publicVideo");
            root = getArguments().getString("root");
        }
        // A missing jid closes the screen before any adapter or request is set up.
        if (TextUtils.isEmpty(targetJid)) {
            finishActivity();
            return;
        }

        adapter = new DelegateAdapter<>(
                null,
                Collections.singletonList(new ItemDelegate() {
                    @Override
                    public boolean matches(int type, Object item) {
                        // Every item matches, so this single delegate makes the view for all rows.
                        return true;
                    }

                    @Override
                    public BaseViewHolder create(ViewGroup parent) {
                        return new BindingViewHolder(parent, R.layout.item_detail_video) {
                            @Override
                            public void bindItem(int position, Object o) {
                                AnchorVideoInfo item = (AnchorVideoInfo) o;
                                ViewDataBinding itemBinding = binding;
                                // An empty b field shows the secondary avatar, hides the badge and
                                // uses the placeholder loader. A non-empty one shows the badge and
                                // uses the banner loader; both load field a into the primary
                                // avatar.
                                if (TextUtils.isEmpty(item.b)) {
                                    AvatarPairBinding pairBinding = (AvatarPairBinding) itemBinding;
                                    pairBinding.secondaryAvatar.setVisibility(View.VISIBLE);
                                    pairBinding.badgeIcon.setVisibility(View.GONE);
                                    GiftPayChecker.loadPlaceholderImage(pairBinding.primaryAvatar, item.a);
                                } else {
                                    AvatarPairBinding pairBinding = (AvatarPairBinding) itemBinding;
                                    pairBinding.secondaryAvatar.setVisibility(View.GONE);
                                    pairBinding.badgeIcon.setVisibility(View.VISIBLE);
                                    GiftPayChecker.loadBannerImage(pairBinding.primaryAvatar, item.a);
                                }
                                ((AvatarPairBinding) itemBinding).getRoot().setOnClickListener(new DialogClickListener(3, DetailVideoFragment.this, item));
                            }
                        }.holder;
                    }
                })
        );
        // The grid always has 2 columns.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.setAdapter(adapter);
        // The adapter gets the shared list before any data arrives, so later additions show once
        // it is notified.
        adapter.items = videoList;
        adapter.notifyDataSetChanged();
        // The public tab makes no request: it shows 0 or 1 items and then sets the empty view.
        if (isPublic) {
            AnchorVideoInfo video = publicVideo;
            if (video != null) {
                videoList.add(video);
            }
            updateEmptyView();
        } else {
            IntentFilter intentFilter = new IntentFilter("action_purchase_video_success");
            // Reusing an existing receiver keeps one instance across views. onDestroyView
            // unregisters it each time, so registrations stay balanced.
            if (purchaseReceiver == null) {
                purchaseReceiver = new VideoPurchaseReceiver(this);
            }
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(purchaseReceiver, intentFilter);
            }
            // The animation runs while the private videos load.
            binding.animationView.setVisibility(View.VISIBLE);
            binding.animationView.playAnimation();

            // The anchor-video request for the target is bound to the view's lifetime. Its success
            // and error handlers are both built with this fragment and code 22.
            RequestHelper.subscribe(AuthManager.getInstance().getAnchorVideo(targetJid),
                    bindUntilDestroy(),
                    new CallEndCallback(this, 22),
                    new CallbackAdapter(this, 22));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_detail_video;
    }

    @Override
    public final void onDestroyView() {
        // Only a receiver that was created is unregistered. Public tabs never create one and skip
        // this.
        if (purchaseReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(purchaseReceiver);
        }
        super.onDestroyView();
    }

    public final void updateEmptyView() {
        // The adapter is notified first, so the grid reflects videoList even when the empty view
        // is shown.
        adapter.notifyDataSetChanged();
        if (videoList.isEmpty()) {
            if (emptyBinding == null) {
                // Attached straight to the root layout, so it sits inside the list's layout and
                // appears without further adding.
                emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
                        , R.layout.layout_one_empty, (ViewGroup) binding.getRoot(), true);
                emptyBinding.titleView.setText(R.string.no_data_des);
                emptyBinding.subtitleView.setVisibility(View.GONE);
            }
            emptyBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            if (emptyBinding != null) {
                emptyBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }
}
