/*
 * Shows another user's detail page. initView reads the target jid and optional profile from the
 * arguments and logs a page-show event. It then binds the profile directly or loads it first, and
 * VIP viewers also request account info. bindUserProfile fills the header, banner, online status,
 * price, age, languages and the public and private video tabs, with the last three loaded by their
 * own requests. A free-call receiver and a friend listener are registered in initView and removed
 * in onDestroyView. The friend callbacks show or hide the forward image for the target jid.
 */
package com.lanreto.livechat.module.mine;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.weldania.core.types.AnchorVideoInfo;

import com.facebook.StreamSteps;
import com.facebook.StreamFilters;
import com.facebook.StreamChecks;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.ChatTimeFormatter;
import com.lanreto.livechat.utility.UIHelper;

import account.SessionManager;
import account.UnitPriceManager;
import analytics.EventLogger;
import fragment.BaseFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import di.components.DispatchingCallback;
import app.dispatch2.CallEndCallback;
import app.ui.click.ClickDispatcher;
import app.config3.AppConstants;
import app.databinding.ImageItemBinding;
import app.databinding.MineHeaderBinding;
import app.remote.ErrorConsumer;
import friend.FriendManager;
import helpers.GiftPayChecker;
import app.remote.RequestHelper;
import app.live.util.LiveUtils;
import params.EventParams;
import profile.CountryNames;
import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;
import app.remote.ResultCallback;
import app.remote.ServeLangMapper;
import app.eventstore.OnlineStatusLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DetailFragment extends BaseFragment<MineHeaderBinding> implements FriendManager.FriendListener {
    /**
     * Fixed at 0 by the static block and read into locals by the helper classes in this package.
     */
    public static final int defaultCode;
    /**
     * Copied from the profile in bindUserProfile before the pager adapter is made, because getItem
     * reads it for each tab.
     */
    public AnchorVideoInfo anchorVideoInfo;
    public BroadcastReceiver freeCallReceiver;
    public String root;
    public String source;
    /**
     * Required: an empty value closes the screen in initView, and most requests here are keyed on
     * it.
     */
    public String targetJid;
    /**
     * Null until supplied in the arguments or loaded by UserInfoCallback. The click listeners
     * check it before use.
     */
    public UserProfile userProfile;

    static {
        defaultCode = 0;
    }

    @Override public final void onRelationChanged(String jid, String extra) {
        // The activity and binding checks keep late relation events from touching a torn-down
        // view. The jid check ignores other users.
        if (UIHelper.isValidActivity(getActivity()) && binding != null && TextUtils.equals(jid, targetJid)) {
            binding.headerInclude.forwardImage.setVisibility(View.VISIBLE);
        }
    }

    @Override public final void initView() {
        Bundle arguments = getArguments();
        // Without arguments, none of the loading runs, but the receiver and click listeners below
        // are still set up.
        if (arguments != null) {
            source = arguments.getString("source");
            targetJid = arguments.getString("jid");
            root = arguments.getString("root");
            if (TextUtils.isEmpty(targetJid)) {
                finishActivity();
            } else {
                // Attribution is uploaded only for anchor targets and only outside sight mode.
                if (SessionManager.isAnchorId(targetJid) && !SessionManager.isSight()) {
                    LiveUtils.uploadAttribution(targetJid, UIHelper.getRoot(getContext()), source);
                }
                EventParams create = androidx.appcompat.widget.EventParamHelpers.twoEntries("source", source, "target_jid", targetJid);
                create.put("friend_state", UIHelper.isFriend(targetJid) ? "friend" : "noFriend");
                create.put("is_goddess", String.valueOf(UIHelper.isAnchor(targetJid)));
                EventLogger.sendEvent("event_details_page_show", create);
                // A profile passed in the arguments skips the network load and is bound at once.
                userProfile = (UserProfile) arguments.getParcelable("user");
                if (userProfile != null) {
                    bindUserProfile();
                } else {
                    // UserInfoCallback hides the loading view on both success and error, so it
                    // never stays up after a reply.
                    showLoading();
                    UserInfoCallback callback = new UserInfoCallback(this);
                    addSubscription(callback);
                    RequestHelper.loadUser(bindUntilDestroy(), targetJid, callback);
                }
                // Only VIP viewers ask for account info. AccountInfoConsumer then shows or hides
                // the header menu image.
                if (SessionManager.isVip()) {
                    RequestParams requestParams = new RequestParams();
                    requestParams.putValue(new String[]{targetJid}, "targetJid");
                    requestParams.putValue(AppConstants.modeDouble, "action");
                    RequestHelper.subscribe(RequestFactory.accountInfo(requestParams), new AccountInfoConsumer(this), new ErrorConsumer());
                }
            }
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_FREE_CALL_CHANGED");
        freeCallReceiver = new FreeCallReceiver(this);
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(freeCallReceiver, intentFilter);
        }
        UIHelper.fixStatusBar(binding.spacer);
        UIHelper.fixStatusBar(binding.toolbar);
        ((MineHeaderBinding) binding).badgeImage.setOnClickListener(new com.facebook.login.ClickHandlers(this, 11));
        // Action 0 opens the options bottom sheet filled by AnchorLanguagesHandler.
        binding.settingsIcon.setOnClickListener(new MineClickListener(this, 0));
        // Paired with removeListener in onDestroyView, so the manager holds no reference after the
        // view goes.
        FriendManager.getInstance().addListener(this);
    }

    public final void onChanged() {
    }

    @Override public final void onMessageAdded(String jid, String extra) {
    }

    @Override public final void onRemoved(String jid) {
        // Same guards as onRelationChanged, but the forward image is hidden instead of shown.
        if (UIHelper.isValidActivity(getActivity()) && binding != null && TextUtils.equals(jid, targetJid)) {
            binding.headerInclude.forwardImage.setVisibility(View.GONE);
        }
    }

    public final boolean isHandled(String jid) {
        return false;
    }

    @Override public final int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override public final void onDestroyView() {
        // Any exception from unregistering is swallowed, so the friend listener is still removed
        // and super still runs.
        try {
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(freeCallReceiver);
            }
        } catch (Exception e) {
        }
        FriendManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    /**
     * Needs a non-null userProfile and binding. It is called from initView with an argument
     * profile, or from UserInfoCallback after loading one.
     */
    public final void bindUserProfile() {
        GiftPayChecker.loadImage(binding.avatar, userProfile.avatarUrl);
        binding.nameText.setText(userProfile.name);
        binding.headerInclude.setPosition(userProfile.gender);
        binding.headerInclude.timeText.setText(userProfile.name);
        // The header shows "ID:" followed by the id taken from the target jid.
        binding.headerInclude.countText.setText("ID:" + SessionManager.extractUserId(targetJid));
        binding.bottomLayout.setOnClickListener(new ProfileActionListener(this, 0));
        binding.contentLayout.setOnClickListener(new ClickDispatcher(this, 12));
        showVideoPrice();
        String countryCode = userProfile.countryCode;
        // When the profile has no country code, the device's country code is used instead.
        String countryName = CountryNames.getCountryName(TextUtils.isEmpty(countryCode) ? DimensionUtils.getCountryCode() : countryCode);
        binding.headerInclude.detailText.setText(countryName);
        binding.headerInclude.bannerLayout.setVisibility(View.VISIBLE);
        List<View> arrayList = new ArrayList<>();
        // With no albums the banner gets a single page showing the avatar; otherwise it gets one
        // page per album URL, in list order.
        if (userProfile.albums == null || userProfile.albums.isEmpty()) {
            ImageItemBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_user_banner, null, false);
            GiftPayChecker.loadBannerImage(inflate.imageView, userProfile.avatarUrl);
            arrayList.add(inflate.getRoot());
        } else {
            for (String albumUrl : userProfile.albums) {
                ImageItemBinding inflate2 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_user_banner, null, false);
                GiftPayChecker.loadBannerImage(inflate2.imageView, albumUrl);
                arrayList.add(inflate2.getRoot());
            }
        }
        // In right-to-left layouts the pages are reversed, so that, e.g., albums A, B, C appear as
        // C, B, A.
        if (DimensionUtils.isRtl()) {
            Collections.reverse(arrayList);
        }
        binding.headerInclude.bannerLayout.setViews(arrayList);
        binding.headerInclude.bannerLayout.setOnBannerItemClickListener(new BannerClickListener(this));
        FriendManager instance = FriendManager.getInstance();
        String jid = targetJid;
        // Checks whether the target is a friend. The success and error handlers are built with
        // codes 22 and 25.
        RequestHelper.subscribe(FriendManager.checkFriendRelation(jid), new DispatchingCallback(this, 22), new StreamChecks(25));
        // Status is applied to two separate sets of header views, each filled through its own
        // request outside sight mode.
        setupStatus(binding.infoLayout, binding.backgroundImage, binding.idText);
        setupStatus(binding.headerInclude.container, binding.headerInclude.backImage, binding.headerInclude.subtitleText);
        AnchorVideoInfo anchorVideoInfo;
        if (userProfile == null) {
            anchorVideoInfo = null;
        } else {
            anchorVideoInfo = userProfile.video;
        }
        // Must be set before the adapter on the next line exists, since the tabs read it in
        // getItem.
        this.anchorVideoInfo = anchorVideoInfo;
        binding.viewPager.setAdapter(new DetailPagerAdapter(getChildFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.collapsingToolbar.setOnScrimsShownListener(new CallEndCallback(this, 21));
        // Age comes from the server time in the main_info reply and the profile birthday, so the
        // device clock plays no part. An age of 0 hides the title text.
        ResultCallback ageCallback = new ResultCallback() {
            @Override
            public final void onSuccess(Object o) {
                VCProto$MainInfoResponse mainInfoResponse = (VCProto$MainInfoResponse) o;
                int code = DetailFragment.defaultCode;
                DetailFragment detailFragment = DetailFragment.this;
                int age = ChatTimeFormatter.calculateAge(mainInfoResponse.serverTime, detailFragment.userProfile.birthday);
                TextView textView = detailFragment.binding.headerInclude.titleText;
                if (age == 0) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(String.valueOf(age));
                }
            }

            @Override
            public final void onError(String message) {
            }
        };
        // Registered before queueing, and the request is bound to the view's lifetime through
        // bindUntilDestroy.
        addSubscription(ageCallback);
        RequestFactory.queueRequest(bindUntilDestroy(), "main_info", null, ageCallback);
        RequestParams languageParams = new RequestParams();
        languageParams.putValue(targetJid, "targetJid");
        // Requests the target's serve languages. AnchorLanguagesHandler appends each recognised
        // language to the header flexbox.
        RequestHelper.subscribe(RemoteRequests.fetchWith("get_anchor_servelangs", new ServeLangMapper(languageParams)), bindUntilDestroy(), new AnchorLanguagesHandler(this), new StreamSteps(22));
    }

    /**
     * In sight mode the status is set to online with no request. Otherwise the online-status
     * request for the single target jid fills the three views through OnlineStatusLoader.
     */
    public final void setupStatus(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        final String[] jidArray = {targetJid};
        if (SessionManager.isSight()) {
            linearLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.dot_green);
            textView.setText(R.string.status_online);
            textView.setTextColor(getResources().getColor(R.color.status_online));
            return;
        }
        RequestHelper.subscribe(RequestFactory.multiOnlineStatus(null, jidArray, 0), bindUntilDestroy(), new OnlineStatusLoader(this, linearLayout, imageView, textView), new StreamFilters(21));
    }

    public final void showVideoPrice() {
        if (binding != null) {
            // Review mode forces the amount to 0, so no price is shown there.
            int amount = SessionManager.getInstance().isForReview() ? 0 : UnitPriceManager.getInstance().getPrice(targetJid).priceValue;
            // Only a positive price shows the price views. Nothing here hides them again, so an
            // earlier positive price stays visible.
            if (amount > 0) {
                binding.headerInclude.closeImage.setVisibility(View.VISIBLE);
                binding.headerInclude.actionText.setVisibility(View.VISIBLE);
                // The amount fills the video_chat_price format; a price of 60, for example, is
                // passed as 60.
                binding.headerInclude.actionText.setText(getString(R.string.video_chat_price, amount));
            }
        }
    }

    /**
     * Two tabs: position 0 is the public video tab and position 1 the private one, each titled
     * from its own string.
     */
    public final class DetailPagerAdapter extends FragmentPagerAdapter {
        public DetailPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final int getCount() {
            return 2;
        }

        @Override
        public final CharSequence getPageTitle(int i) {
            return DetailFragment.this.getString(i == 0 ? R.string.edit_public_video : R.string.edit_private_video);
        }

        /**
         * Each call builds a new DetailVideoFragment from the current jid, video and root. The
         * video is passed to both tabs, but DetailVideoFragment only reads it when isPublic is
         * true.
         */
        @Override
        public final Fragment getItem(int i) {
            DetailFragment detailFragment = DetailFragment.this;
            String jid = detailFragment.targetJid;
            boolean isPublic = i == 0;
            AnchorVideoInfo videoInfo = detailFragment.anchorVideoInfo;
            String rootValue = detailFragment.root;
            int code = DetailVideoFragment.defaultCode;
            Bundle bundle = new Bundle();
            Fragment fragment = new DetailVideoFragment();
            bundle.putString("jid", jid);
            bundle.putBoolean("isPublic", isPublic);
            bundle.putParcelable("publicVideo", videoInfo);
            bundle.putString("root", rootValue);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

}
