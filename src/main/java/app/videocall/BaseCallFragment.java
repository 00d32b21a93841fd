/*
 * Shows the connecting screen for a video call and hands the call itself to a CallFragment, which
 * it shows as the activity's content. initView reads the arguments, switches the app state to
 * CALL, loads the contact's profile, starts the ringtone and schedules a timeout for 12 seconds
 * later. startCall runs from the permission grant and again from CallFragment's purchase
 * completion; it checks permissions and the peer's coin price before asking the CallFragment to
 * call. endCall records the call, restores the NORMAL state and finishes the activity. Subclasses
 * supply labels and analytics through readArguments and onAnswerClick.
 */
package app.videocall;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.home.CallRecordManager;
import com.lanreto.livechat.module.live.MiLiveActivity;
import com.lanreto.livechat.utility.AnimationHelper;
import com.lanreto.livechat.utility.DimensionUtils;

import java.util.ArrayList;

import account.UnitPriceManager;
import fragment.BaseFragment;
import di.components.DispatchingCallback;
import app.ui.click.ClickDispatcher;
import app.config3.ActivityPermissions;
import app.databinding.AppearProfileBinding;
import app.live.util.CallState;
import app.live.util.LiveUtils;
import permission.PermissionHelper;
import app.remote.RequestHelper;

public abstract class BaseCallFragment extends BaseFragment<AppearProfileBinding> implements PermissionHelper.PermissionCallback {

    public static final int UNUSED_FLAG = 0;

    public CallFragment callFragment;
    public String contactJid;

    /**
     * Set when startCall sent the user to recharge instead of placing the call. While callAccepted
     * is still false, this makes onDestroy end the call as a reject.
     */
    public boolean callRequested;
    /**
     * Set by CallFragment.onPurchaseComplete just before it calls startCall again.
     */
    public boolean callAccepted;
    /**
     * Cancel and timeout labels that subclasses set in readArguments. They are empty strings from
     * the initializer below until then.
     */
    public String statusText;
    public String timeoutText;

    public String storyId;

    /**
     * Comes from the step argument (0 when the key is absent) and is passed to the call record and
     * to analytics.
     */
    public int step;

    public String source;

    @Override public final void onPermissionsGranted(ArrayList<String> permissions) {
        // The granted list must contain both camera and microphone. A partial grant does nothing.
        if (permissions.contains("android.permission.CAMERA") && permissions.contains("android.permission.RECORD_AUDIO")) {
            startCall();
        }
    }

    public void onConnecting() {

    }

    public abstract void onAnswerClick();

    /**
     * Holds the timeout and the connecting delay, and onDestroy clears both.
     */
    public final Handler handler = new Handler();

    {
        statusText = "";
        timeoutText = "";
    }

    @Override public void initView() {
        super.initView();
        MiApp.instance.appState.setValue(CallState.CALL);
        // Without arguments, readArguments is skipped and contactJid, storyId and source stay null
        // while step stays 0.
        if (getArguments() != null) {
            readArguments();
        }
        Bundle args = getArguments();
        // The CallFragment gets the same arguments bundle and a DispatchingCallback that wraps
        // this fragment. CallFragment.onPurchaseComplete casts that callback back to
        // BaseCallFragment.
        CallFragment f5 = new CallFragment();
        f5.setArguments(args);
        callFragment = f5;
        callFragment.listener = new DispatchingCallback(this, 13);
        MiLiveActivity miLiveActivity = (MiLiveActivity) getActivity();
        miLiveActivity.showContentFragment(callFragment);

        // The profile request is bound to this fragment's lifetime. Its callback fills the views
        // and forwards the profile to callFragment.
        RequestHelper.loadUser(bindUntilDestroy(), contactJid, new ProfileLoadCallback(this));
        LiveUtils.playRingtone();
        binding.avatarView.setVisibility(View.VISIBLE);
        binding.lottieView.setVisibility(View.VISIBLE);
        binding.lottieView.playAnimation();
        ((AppearProfileBinding) binding).lottieView.setOnClickListener(new com.google.android.material.textfield.ClickCallbacks(this, 9));
        // setAvatarSize resizes closeView: 77 dp while ringing, shrunk to 64 dp by startCall.
        setAvatarSize(77);

        binding.closeView.setOnClickListener(new ClickDispatcher(this, 9));
        handler.postDelayed(timeoutRunnable, 12000);
    }

    public void readArguments() {
        contactJid = getArguments().getString("EXTRA_CONTACT");
        storyId = getArguments().getString("story_id");
        step = getArguments().getInt("step");
        source = getArguments().getString("source");
    }

    @Override public final int getLayoutId() {
        return R.layout.fragment_connecting;
    }

    @Override public final void onDestroy() {
        // A call sent to recharge with no later purchase is ended with type 6 and state reject
        // before the pending delays are cleared.
        if (callRequested && !callAccepted) {
            endCall(6, "reject");
        }
        // Passing null removes every pending runnable and message, so neither delay fires after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override public final void onPermissionsDenied(ArrayList<String> permissions) {

    }

    public final androidx.activity.UiThreadTasks timeoutRunnable = new androidx.activity.UiThreadTasks(this, 13);

    /**
     * Sets both sides to the dp value in pixels. It does nothing while closeView has no layout
     * params.
     */
    public final void setAvatarSize(int dp) {
        ViewGroup.LayoutParams params = binding.closeView.getLayoutParams();
        if (params != null) {
            float size = dp;
            params.width = DimensionUtils.dpToPx(size);
            params.height = DimensionUtils.dpToPx(size);
            binding.closeView.setLayoutParams(params);
        }
    }

    /**
     * Runs in order: the subclass hook, then the call record with step and storyId, then the app
     * state back to NORMAL, then the activity finishes.
     */
    public final void endCall(int callType, String state) {
        onCallEnded(state);
        CallRecordManager.loadAndRecordCall(callType, this.step, contactJid, this.storyId);
        MiApp.instance.appState.setValue(CallState.NORMAL);
        finishActivity();
    }

    public final void startCall() {
        // Missing permissions trigger a request with code 7 and an early return; the grant
        // callback calls startCall again. With no context, the check is skipped.
        if (getContext() != null && !PermissionHelper.hasPermissions(getContext(), ActivityPermissions.getCallPermissions(getContext()))) {
            PermissionHelper.requestPermissions(this, 7, ActivityPermissions.getCallPermissions(getContext()));
            return;
        }
        // callFragment is created in initView, so a call before that returns here without touching
        // the UI.
        if (callFragment == null) {
            return;
        }
        onConnecting();
        binding.lottieView.cancelAnimation();
        AnimationHelper.hideView(binding.lottieView);
        setAvatarSize(64);
        AnimationHelper.hideView(binding.closeView);
        // A second delayed task is queued 10 seconds after connecting begins.
        handler.postDelayed(new androidx.activity.PostedTasks(this, 12), 10000);
        binding.connectingText.setText(R.string.connecting);
        binding.connectingAnimation.setVisibility(View.VISIBLE);
        binding.connectingAnimation.playAnimation();
        CallFragment callFragment = this.callFragment;
        boolean callStarted;
        // Without enough coins for the peer's price the call fragment opens the recharge (the call
        // stays requested); otherwise it places the call at once and gets ready for it.
        if (!LiveUtils.isLevelUnlocked(UnitPriceManager.getInstance().getPrice(callFragment.getPeerJid()).priceValue)) {
            callFragment.startCall();
            callStarted = false;
        } else {
            callFragment.startCall();
            callFragment.scheduleStateRecheck();
            LiveUtils.releaseRingtone();
            callStarted = true;
        }
        // Only the recharge branch marks the call as requested. A placed call leaves callRequested
        // unchanged.
        if (!callStarted) {
            callRequested = true;
        }
    }

    @Override public final void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onCallEnded(String state) {

    }
}
