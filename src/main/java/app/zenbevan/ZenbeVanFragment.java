/*
 * Screen that presents a matched anchor from the extra_bundle arguments and leads into a video
 * call. initView reads the match item and like response, logs a show event, fills avatars and
 * texts, and wires click handlers. startCall checks permissions, creates and shows one
 * CallFragment, and animates its own views away. It then either opens the recharge dialog or
 * starts the call. isWaiting comes from the response's rewarded flag; it reaches the call fragment
 * through the is_wait argument and changes which views are hidden. trackAction reports action 2 on
 * show and 1 on teardown.
 */
package app.zenbevan;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import account.SessionManager;

import analytics.EventLogger;

import app.callback.DeferredAction;
import app.databinding.AnimatedItemBinding;

import fragment.BaseFragment;

import app.dispatch2.CallEndCallback;

import app.ui.click.ClickDispatcher;

import com.facebook.StreamSteps;
import com.facebook.StreamErrorHandlers;
import com.google.android.material.textfield.ClickCommands;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorItem;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserClickLikeResponse;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreClickListener;
import com.lanreto.livechat.module.live.MiLiveActivity;
import com.lanreto.livechat.utility.AnimationHelper;
import com.lanreto.livechat.utility.UIHelper;

import app.permission.PermissionDialog;

import helpers.GiftPayChecker;
import app.remote.RequestHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import params.EventParams;

import permission.PermissionHelper;

import profile.CountryNames;


import app.remote.DriftingBottleMapper;
import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;

import app.config3.ActivityPermissions;

/**
 * The fragment is passed as the callback when permission results are forwarded to
 * PermissionHelper.
 */
public class ZenbeVanFragment extends BaseFragment<AnimatedItemBinding> implements PermissionHelper.PermissionCallback {
    public static final int DEFAULT_STATE = 0;
    public CallFragment callFragment;
    /**
     * Set from the like response's rewarded flag in initView. True means waiting mode, which
     * blocks CallFragment.canStartCall through is_wait and changes which views startCall hides.
     */
    public boolean isWaiting = false;
    /**
     * Must be set before startCall or trackAction run, as both read its id.
     */
    public VCProto$MatchAnchorItem matchAnchorItem;
    public VCProto$UserClickLikeResponse userClickLikeResponse;

    /**
     * Creates the call fragment at most once. is_wait is written into this fragment's own
     * arguments bundle, and that same bundle is then handed to CallFragment, so both see the flag.
     * With no arguments, CallFragment gets none and canStartCall allows the call.
     */
    public final void createCallFragment() {
        if (this.callFragment == null) {
            if (getArguments() != null) {
                getArguments().putBoolean("is_wait", this.isWaiting);
            }
            Bundle arguments = getArguments();
            CallFragment fragment = new CallFragment();
            fragment.setArguments(arguments);
            this.callFragment = fragment;
            // The callback lets CallFragment.onPurchaseComplete reach back to this fragment's
            // startCall.
            fragment.callListener = new CallEndCallback(this, 11);
            // The call fragment is shown only inside MiLiveActivity. Elsewhere it is kept but not
            // added here, so startCall skips the call steps.
            if (getActivity() instanceof MiLiveActivity) {
                ((MiLiveActivity) getActivity()).showContentFragment(this.callFragment);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on to PermissionHelper with this fragment as the callback.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void initView() {
        super.initView();
        // All show logic needs the match item, its vCard and the like response from extra_bundle.
        // If any is missing, the views stay unfilled and no event is sent.
        if (getArguments() != null) {
            Bundle bundle = getArguments().getBundle("extra_bundle");
            if (bundle != null) {
                this.matchAnchorItem = (VCProto$MatchAnchorItem) bundle.getParcelable("EXTRA_MATCH_ANCHOR_ITEM");
                this.userClickLikeResponse = (VCProto$UserClickLikeResponse) bundle.getParcelable("EXTRA_USER_CLICK_LIKE_RESPONSE");
                if (!(this.matchAnchorItem == null || this.matchAnchorItem.vCard == null || this.userClickLikeResponse == null)) {
                    String countryName = CountryNames.getCountryName(this.matchAnchorItem.vCard.company);
                    String targetJid = this.matchAnchorItem.id;
                    boolean rewarded = this.userClickLikeResponse.rewarded;
                    EventParams params = EventLogger.createParams();
                    params.put("target_jid", targetJid);
                    params.put("jid", SessionManager.getSelfJid());
                    // A rewarded response is logged as waitmode and incoming_call; any other as
                    // other and normal.
                    params.put("anchor_state", rewarded ? "waitmode" : "other");
                    params.put("type", rewarded ? "incoming_call" : "normal");
                    params.put("star_country", countryName);
                    params.put("source", "oncam");
                    EventLogger.sendEvent("event_matching_success_show", params);
                    this.isWaiting = this.userClickLikeResponse.rewarded;
                    GiftPayChecker.loadBannerImage(((AnimatedItemBinding) this.binding).badgeImage, this.matchAnchorItem.vCard.userId);
                    GiftPayChecker.loadAvatar(((AnimatedItemBinding) this.binding).leftAvatar, this.matchAnchorItem.vCard.userId);
                    UserProfile userProfile = SessionManager.getInstance().userProfile;
                    if (userProfile != null) {
                        GiftPayChecker.loadAvatar(this.binding.rightAvatar, userProfile.avatarUrl);
                    }
                    String nickname = this.matchAnchorItem.vCard.nickname;
                    this.binding.subtitleText.setText(getString(R.string.face_like_both, nickname));
                    this.binding.titleText.setText(getString(R.string.face_calling_you, nickname));
                    ((AnimatedItemBinding) this.binding).bottomContainer.setOnClickListener(new com.facebook.login.ClickHandlers(this, 8));
                    this.binding.loadingAnimation.setOnClickListener(new CoinStoreClickListener(this, 5));
                    ((AnimatedItemBinding) this.binding).overlayContainer.setOnClickListener(new com.facebook.ClickActions(this, 7));
                    ((AnimatedItemBinding) this.binding).coverImage.setOnClickListener(new com.google.android.material.textfield.ClickCallbacks(this, 7));
                    this.binding.infoLayout.setOnClickListener(new ClickDispatcher(this, 6));
                    ((AnimatedItemBinding) this.binding).giftImage.setOnClickListener(new ClickCommands(this, 7));
                    // Action 2 is reported once the screen is filled; onDestroyView reports 1.
                    trackAction(2);
                }
            }
        }
        UIHelper.fixStatusBar(this.binding.divider);
        // The root stays disabled here. The posted action runs later on the UI thread, after the
        // current message.
        this.binding.getRoot().setEnabled(false);
        this.binding.getRoot().post(new DeferredAction(this, 12));
    }

    /**
     * Back finishes the whole host activity instead of returning to an earlier screen.
     */
    public final void onBackPressed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_face_connect;
    }

    @Override
    public final void onPermissionsDenied(ArrayList list) {
        Fragment rationale = this;
        Iterator iterator = list.iterator();
        boolean shouldShow;
        boolean deniedForever;
        // stops at the first permission the user can no longer be asked for
        do {
            // An empty list, or one where every permission may still be asked again, leaves
            // deniedForever false and shows nothing. For example, camera still askable but audio
            // not stops at audio with deniedForever true.
            if (!iterator.hasNext()) {
                deniedForever = false;
                break;
            }
            shouldShow = rationale.shouldShowRequestPermissionRationale((String) iterator.next());
            deniedForever = true;
        } while (shouldShow);
        // PermissionDialog opens only for an AppCompatActivity that UIHelper reports as valid.
        if (deniedForever && (getActivity() instanceof AppCompatActivity) && UIHelper.isValidActivity(getActivity())) {
            PermissionDialog.show((AppCompatActivity) getActivity(), list, "");
        }
    }

    @Override
    public final void onDestroyView() {
        // trackAction reads matchAnchorItem.id, so it runs only when the item is set.
        if (this.matchAnchorItem != null) {
            trackAction(1);
        }
        // Both animations are cancelled before the base class tears the view down.
        if (this.binding != null) {
            this.binding.appearAnimation.cancelAnimation();
            this.binding.lottieView.cancelAnimation();
        }
        super.onDestroyView();
    }

    @Override
    public final void onPermissionsGranted(ArrayList list) {
        // The call starts only if every required permission is in the granted list; a partial
        // grant does nothing.
        if (list.containsAll(Arrays.asList(ActivityPermissions.PERMISSIONS))) {
            startCall();
        }
    }

    public final void startCall() {
        // With no context, the permission check is skipped and the flow continues. Otherwise,
        // missing permissions lead to a request with code 0 at the end.
        if (getContext() == null || PermissionHelper.hasPermissions(getContext(), ActivityPermissions.getPermissions(getContext()))) {
            createCallFragment();
            // The call steps run only if the call fragment is added; outside MiLiveActivity it is
            // not added here.
            if (this.callFragment != null && this.callFragment.isAdded()) {
                if (this.isWaiting) {
                    this.binding.loadingAnimation.cancelAnimation();
                    this.binding.loadingAnimation.setVisibility(View.GONE);
                    this.binding.closeImage.setVisibility(View.GONE);
                }
                // matchAnchorItem must be non-null here. When its id is not charged, the match
                // views animate out and the content layout is revealed. Waiting mode hides the
                // whole root; normal mode hides the three separate panels.
                if (!UIHelper.isCharge(this.matchAnchorItem.id)) {
                    if (this.isWaiting) {
                        AnimationHelper.hideView(this.binding.rootLayout);
                    } else {
                        AnimationHelper.hideView(this.binding.bottomContainer);
                        AnimationHelper.hideView(this.binding.overlayContainer);
                        AnimationHelper.hideView(this.binding.infoLayout);
                    }
                    AnimationHelper.setVisibilityAnimated(0, this.binding.contentLayout);
                    this.binding.appearAnimation.playAnimation();
                }
                CallFragment fragment = this.callFragment;
                // The charge check uses the EXTRA_CONTACT argument, not the match id. Charged
                // contacts get the recharge dialog; the rest get onCallReady followed by
                // startCall.
                if (UIHelper.isCharge(fragment.getArguments() == null ? null : fragment.getArguments().getString("EXTRA_CONTACT"))) {
                    fragment.showRechargeDialog();
                } else {
                    fragment.onCallReady();
                    fragment.startCall();
                }
            }
            return;
        }
        // The result returns through onRequestPermissionsResult.
        PermissionHelper.requestPermissions(this, 0, ActivityPermissions.getPermissions(getContext()));
    }

    /**
     * Sends a home_drifting_bottle_story request with the target id, waiting flag, scene 2 and the
     * given action. It reads matchAnchorItem.id, so the item must be set.
     */
    public final void trackAction(int action) {
        String targetJid = this.matchAnchorItem.id;
        boolean waiting = this.isWaiting;
        int mode = RequestFactory.DEFAULT_TYPE;
        RequestParams params = new RequestParams();
        // putValue takes the value first and the key second.
        params.putValue(targetJid, "targetJid");
        params.putValue(waiting, "is_wait_mod");
        params.putValue(2, "scene");
        params.putValue(action, "action");
        RequestHelper.subscribe(RemoteRequests.fetchWith("home_drifting_bottle_story", new DriftingBottleMapper(params)), new StreamErrorHandlers(13), new StreamSteps(16));
    }
}
