/*
 * Runs the swipe-to-match screen: it wires the view model, the controls and the FaceLayout card
 * stack, then starts a search, feeds front-camera preview frames to a face detector and reacts to
 * what comes back. startMatching clears the readiness flags, asks the view model for anchors and
 * shows the searching animations. showAnchorsIfReady passes the anchor list to FaceLayout once
 * both matchReady and anchorsReady are true, and it schedules message 10006, which handleMessage
 * turns into openCamera. Camera frames go through a FramePreviewProcessor that is created lazily
 * under cameraLock. Detector results return as messages 10007 and 10008, which hide or show
 * timeText on the main thread. onResume schedules the camera, and onPause cancels it, detaches the
 * camera view and clears the window flags that enableSecureWindow sets.
 */
package com.lanreto.livechat.module.faceu;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.UiThreadTasks;
import androidx.activity.PostedTasks;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import account.AccountHelper;
import account.AccountInfoListener;
import account.SessionManager;

import analytics.EventLogger;

import jalrito.GradientAnimUpdater;
import jalrito.GradientBackground;

import fragment.BaseFragment;

import app.callback.DeferredAction;

import app.ui.click.ClickDispatcher;

import androidx.core.content.ContextCompat;

import app.remote.ErrorConsumer;

import app.databinding.FaceVideoBinding;

import vision.detect.CameraPreviewCallback;

import detection.DetectionListener;

import detector.FrameDetector;

import app.zenbevan.DelayedFaceuAction;
import app.zenbevan.EmptyClickListener;
import app.zenbevan.FaceuAnimEndListener;
import app.zenbevan.MatchAnchorViewModel;

import com.google.android.gms.common.images.Size;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorItem;
import com.lanreto.livechat.module.dialog.RatingDialogState;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.ui.widgets.camera.CameraView;
import com.lanreto.livechat.ui.widgets.camera.base.AspectRatio;
import com.lanreto.livechat.utility.AnimationHelper;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.eventstore.CoinStoreObserver;

import permission.PermissionHelper;

import camera.preview.FramePreviewProcessor;

import app.remote.LikeQueryMapper;
import app.remote.RemoteRequests;

import app.remote.RequestHelper;

public class FaceFragment extends BaseFragment<FaceVideoBinding> implements
        PermissionHelper.PermissionCallback, AccountInfoListener, Handler.Callback, DetectionListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Main-looper handler with this fragment as its callback, so every message below is handled on
     * the main thread; onDestroyView drops all pending messages and runnables.
     */
    public Handler handler;
    public MatchAnchorViewModel faceViewModel;
    /**
     * Tracks whether the camera is open: the camera callback sets it on open and clears it on
     * close.
     */
    public final AtomicBoolean cameraBusy = new AtomicBoolean(false);
    /**
     * Guards creation in onPreviewFrame and teardown in safeStopProcessor, so one cannot
     * interleave with the other.
     */
    public final Object cameraLock = new Object();
    public CameraView cameraView;
    /**
     * Volatile so the unlocked null check in onPreviewFrame sees a processor published under
     * cameraLock, the double-checked creation pattern.
     */
    public volatile CameraPreviewCallback frameProcessor;
    /**
     * Read once from SessionManager.isSight in initData; a guest gets the camera area hidden and
     * no account listener, and openCamera returns without starting the camera.
     */
    public boolean isGuest;
    /**
     * Built on the first startMatching and reused after that; cancelled in onPause and in
     * onDestroyView.
     */
    public ObjectAnimator pulseAnimator;

    /**
     * showAnchorsIfReady acts only when both are true; startMatching clears both and anchors for
     * each new search.
     */
    public boolean matchReady, anchorsReady;
    public List<VCProto$MatchAnchorItem> anchors;

    /**
     * Set when the video chat returns with request 372, so the next onResume skips its guide event
     * and checkHomeActivity once and then resets it.
     */
    public boolean returnedFromVideoChat;
    /**
     * Chooses between an animated swap and an immediate swap of the start and searching layouts in
     * startMatching.
     */
    public boolean isVip;
    /**
     * Looping gradient drawable shown while anchors load; showEmptyState replaces it and
     * stopGradientBackground tears it down.
     */
    public GradientBackground heartAnimator;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_face;
    }

    /**
     * Order matters: the handler and view model exist before anything posts through them or
     * observes them, and FaceLayout gets its view model, player, shared views and listener before
     * addAnchors can build cards that use them.
     */
    @Override
    public final void initData() {
        UIHelper.fixStatusBar(binding.effectPanel.statusBarSpace);

        handler = new Handler(Looper.getMainLooper(), this);
        isGuest = SessionManager.isSight();

        faceViewModel = new ViewModelProvider(this).get(MatchAnchorViewModel.class);

        // The lifecycle-bound context is stored on the view model and also reused as the
        // subscription context for the remaining-likes request below.
        faceViewModel.chatContext = bindUntilDestroy();
        faceViewModel.anchors.observe(this, new CoinStoreObserver(this, 14));
        MatchAnchorViewModel viewModel = faceViewModel;
        // Subscribes to the named remote request; a success goes to the observer and a failure
        // goes to the error consumer.
        RequestHelper.subscribe(RemoteRequests.fetchWith("like_query_match_remaining", new LikeQueryMapper()),
                viewModel.chatContext, new CoinStoreObserver(viewModel, 15), new ErrorConsumer(18));

        binding.faceLayout.setFaceViewModel(faceViewModel);
        binding.skipButton.setOnClickListener(new ClickDispatcher(this, 7));

        // Posted to the player view's queue, so it runs on the UI thread after initData returns.
        binding.videoPlayer.post(new UiThreadTasks(this, 12));
        binding.faceLayout.setPlayer(binding.videoPlayer);
        binding.faceLayout.setSharedViews(binding.frameAnimation, binding.loadingAnimation, binding.muteIcon);

        binding.faceLayout.setListener(new FaceLayoutListenerImpl(this));

        binding.playerControls.getRoot().setOnClickListener(new EmptyClickListener());
        binding.playerControls.actionButton.setOnClickListener(new com.facebook.login.ClickHandlers(this, 9));

        // The guest hiding and the account listener below apply only when the host is
        // HomeActivity.
        FragmentActivity activity = getActivity();
        if (!(activity instanceof HomeActivity)) {
            return;
        }

        if (isGuest) {
            //当处于游客模式时，相机设置成隐藏
            binding.cameraCoverImage.setVisibility(View.INVISIBLE);
            // Guests also lose the top frame, the avatar, the mute and close icons and the bottom
            // frame, all INVISIBLE so the layout keeps its space; the header bar alone is GONE.
            binding.topFrame.setVisibility(View.INVISIBLE);
            binding.avatarImage.setVisibility(View.INVISIBLE);
            binding.avatarBorder.setVisibility(View.INVISIBLE);
            binding.muteIcon.setVisibility(View.INVISIBLE);
            binding.closeIcon.setVisibility(View.INVISIBLE);
            binding.bottomFrame.setVisibility(View.INVISIBLE);
            binding.effectPanel.headerBar.setVisibility(View.GONE);
        } else {
            // Registered here and removed in onDestroyView under the same not-guest test; each
            // onChange refreshes the VIP views.
            SessionManager.getInstance().addAccountListener(this);
            updateVipViews(); //处理应用内改变show vip的情况
        }
    }

    /**
     * Only request 372 is handled, the one FaceLayout's gotoVideoChat starts; the flag set here
     * makes the following onResume skip its guide event.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 372: {
                returnedFromVideoChat = true;
                checkHomeActivity();
                enableSecureWindow(); //防止截屏

                // The result can arrive after onDestroyView has cleared the binding.
                if (binding != null) {
                    binding.faceLayout.onVideoChatFinish();
                }
            }
            break;
        }
    }

    @Override
    public final void onChange(VCProto$AccountInfo info) {
        updateVipViews(); //处理info中更新的情况
    }

    /**
     * Teardown order: detach the camera callback, drop every queued handler message so a deferred
     * camera open cannot run against a dead view, unregister the account listener, finish the
     * player and null the binding, then stop the pulse.
     */
    @Override
    public final void onDestroyView() {
        if (cameraView != null) {
            cameraView.removeCallback(cameraCallback);
            cameraView = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (!isGuest) {
            SessionManager.getInstance().removeAccountListener(this);
        }
        if (binding != null) {
            binding.videoPlayer.finish();
            binding = null;
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        // Drops the dismiss listener that FaceLayout.playTop installs, because that lambda holds
        // the layout.
        RatingDialogState.RatingDialogStateHolder.INSTANCE.dismissListener = null;
        super.onDestroyView();
    }

    /**
     * While a video chat is open the card stack is left alone. Otherwise a deferred action is
     * posted after 1500 ms when billing and after 200 ms if not; FaceLayout.isInBilling returns
     * false, so the 200 ms path is taken. A pending camera open (10006) is then cancelled.
     */
    @Override
    public final void onPause() {
        if (!binding.faceLayout.isInVideoChat()) { //当进入视频聊天时，不取消
            if (binding.faceLayout.isInBilling()) {
                handler.postDelayed(new DelayedFaceuAction(this, 1), 1500);
            } else {
                handler.postDelayed(new PostedTasks(this, 11), 200);
            }
        }
        if (handler != null) {
            handler.removeMessages(10006);
        }
        // Applies only to non-guests whose camera view is attached or open: it shows the avatar
        // placeholder, stops the camera and detaches the view, so that attachCameraView can add it
        // again on the next open; any exception is swallowed so the pause still completes.
        if (!isGuest && cameraView != null && (cameraView.getParent() != null || cameraView.isCameraOpened())) {
            try {
                AnimationHelper.setVisibilityAnimated(View.VISIBLE, binding.avatarImage);

                cameraView.stop();
                if (cameraView != null && cameraView.getParent() != null) {
                    ((ViewGroup) cameraView.getParent()).removeView(cameraView);
                }
                cameraView.isCameraOpened();
            } catch (Exception ignore) {
            }
        }
        // Clears the four window flags that enableSecureWindow sets.
        if (UIHelper.isValidActivity(getActivity()) && getActivity().getWindow() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }

        super.onPause();
    }

    /**
     * Marks the user present in FaceLayout, logs the guide event unless coming back from the video
     * chat, and schedules the camera open 1500 ms later; onPause removes that message if the user
     * leaves first.
     */
    @Override
    public final void onResume() {
        super.onResume();
        binding.faceLayout.onUserCome();

        if (returnedFromVideoChat) {
            returnedFromVideoChat = false;
        } else {
            EventLogger.sendEvent("event_oncam_guide_show", EventLogger.createParams());

            checkHomeActivity();
        }
        binding.frameAnimation.setAnimation(R.raw.oncam_user_love);
        binding.loadingAnimation.setVisibility(View.GONE);
        handler.sendMessageDelayed(handler.obtainMessage(10006), 1500);
    }

    /**
     * Sets FLAG_SECURE through setFlags, then ORs the turn-on, keep-on and show-when-locked flags
     * into the current attributes and writes them back.
     */
    public final void enableSecureWindow() {
        if (UIHelper.isValidActivity(getActivity()) && getActivity().getWindow() != null) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

            WindowManager.LayoutParams p = getActivity().getWindow().getAttributes();
            p.flags |= WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
            getActivity().getWindow().setAttributes(p);
        }
    }

    /**
     * Guards run in this order: an attached activity, then the network, then camera permission. A
     * missing permission starts a request with code 6, and onPermissionsGranted calls this method
     * again, so the search begins only once the permission is held.
     */
    public final void startMatching() {
        if (getActivity() == null) {
            return;
        }
        if (!DimensionUtils.isNetworkAvailable(MiApp.instance)) {
            Toast.makeText(MiApp.instance, R.string.error_no_network_des, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PermissionHelper.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermissions(getActivity(), 6, Manifest.permission.CAMERA);
            return;
        }
        matchReady = false;
        anchorsReady = false;
        anchors = null;
        faceViewModel.loadAnchors(bindUntilDestroy());

        binding.playerControls.getRoot().setVisibility(View.VISIBLE);
        if (isVip) {
            AnimationHelper.hideView(binding.playerControls.startLayout);
            AnimationHelper.setVisibilityAnimated(View.VISIBLE, binding.playerControls.searchingLayout);
        } else {
            binding.playerControls.startLayout.setVisibility(View.GONE);
            binding.playerControls.searchingLayout.setVisibility(View.VISIBLE);
        }
        // Posts the action to the root view's queue, so it runs after the visibility changes
        // above.
        binding.getRoot().post(new DelayedFaceuAction(this, 0));
        EventLogger.sendEvent("event_oncam_load_show", EventLogger.createParams());

        enableSecureWindow();
        binding.playerControls.loadingView.setListener(new FaceuAnimEndListener(this));
        binding.playerControls.loadingView.start();
        binding.playerControls.radarView.startAnim();

        // Built once: scaleX and scaleY go from 1.0 to 1.2 and back in each 1000 ms cycle,
        // repeating without end.
        if (pulseAnimator == null) {
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f, 1.0f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f, 1.0f);
            pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.playerControls.pulseImage, scaleX, scaleY);
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimator.setDuration(1000);
        }
        // Keeps a second startMatching from restarting a pulse that is already running.
        if (!pulseAnimator.isStarted() && !pulseAnimator.isRunning()) {
            pulseAnimator.start();
        }
    }

    /**
     * Same teardown as in showEmptyState: cancel the animator, remove its listeners so the
     * drawable stops getting updates, and drop it; then hide the gradient panel and bring back the
     * frame animation. FaceLayout.enqueue calls this when the first card appears.
     */
    public final void stopGradientBackground() {
        GradientBackground background = heartAnimator;
        if (background != null) {
            ValueAnimator animator = background.animator;
            if (animator != null) {
                animator.cancel();
                background.animator.removeAllUpdateListeners();
                background.animator.removeAllListeners();
                background.animator = null;
            }
            heartAnimator = null;
        }

        binding.effectPanel.gradientLayout.setVisibility(View.GONE);
        binding.frameAnimation.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Returns the screen to idle: it hides the VIP mask and frame, has FaceLayout stop and remove
     * its cards, and puts the start layout back in place of the searching one. Pending view
     * animations are cancelled first, so a fade that is still running cannot overwrite the
     * visibility set here.
     */
    public final void onMatchFailed() {
        if (binding == null) {
            return;
        }
        binding.maskImage.setVisibility(View.GONE);
        binding.frameImage.setVisibility(View.GONE);

        binding.faceLayout.onUserLeft();

        binding.playerControls.startLayout.animate().cancel();
        binding.playerControls.startLayout.setVisibility(View.VISIBLE);
        binding.playerControls.searchingLayout.animate().cancel();
        binding.playerControls.searchingLayout.setVisibility(View.GONE);
        binding.playerControls.radarView.stopAnim();
        binding.playerControls.getRoot().animate().cancel();
        binding.playerControls.getRoot().setVisibility(View.VISIBLE);

    }

    /**
     * Link from FaceLayout back to the fragment; FaceLayout casts its listener to this class to
     * reach the fragment, its binding and its view model.
     */
    static class FaceLayoutListenerImpl implements FaceLayout.FaceLayoutListener {
        final FaceFragment fragment;

        FaceLayoutListenerImpl(FaceFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * FaceLayout calls this when its last card goes or an empty list arrives. While the view
         * model is still loading, a new looping gradient replaces any previous one and the frame
         * animation is hidden; otherwise only the content layout is shown.
         */
        public final void showEmptyState() {
            FaceFragment frag = fragment;
            if (frag.binding == null) {
                return;
            }
            frag.binding.contentLayout.setVisibility(View.VISIBLE);
            if (frag.faceViewModel.loading) {
                GradientBackground previous = frag.heartAnimator;
                if (previous != null) {
                    ValueAnimator previousAnimator = previous.animator;
                    if (previousAnimator != null) {
                        previousAnimator.cancel();
                        previous.animator.removeAllUpdateListeners();
                        previous.animator.removeAllListeners();
                        previous.animator = null;
                    }
                    frag.heartAnimator = null;
                }
                frag.heartAnimator = new GradientBackground();
                frag.binding.effectPanel.gradientLayout.setVisibility(View.VISIBLE);
                frag.binding.effectPanel.gradientImage.setImageDrawable(frag.heartAnimator);
                GradientBackground background = frag.heartAnimator;
                if (background.animator == null) {
                    int[] colors = {MiApp.instance.getResources().getColor(R.color.match_bg_first_color),
                            MiApp.instance.getResources().getColor(R.color.match_bg_second_color)};
                    ArgbEvaluator evaluator = new ArgbEvaluator();
                    // Runs from 0 to 2 over 3600 ms and repeats without end; each update is handed
                    // to GradientAnimUpdater along with the background, the evaluator and the two
                    // match colours.
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 2.0f).setDuration(3600L);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.addUpdateListener(new GradientAnimUpdater(background, evaluator, colors));
                    background.animator = animator;
                }
                if (!background.animator.isStarted() || !background.animator.isRunning()) {
                    background.animator.start();
                }
                frag.binding.frameAnimation.setVisibility(View.INVISIBLE);
            } else {
                //已经加载完成
                frag.binding.contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Creates the camera view once and reuses it after that, with a 3:2 aspect ratio, facing 1,
     * flash 3 and this fragment's callback. The view is removed from any old parent first, since a
     * View can have only one parent, and is then added to fill topFrame.
     */
    public final void attachCameraView() {
        if (cameraView == null) {
            cameraView = new CameraView(getActivity());
            cameraView.setAdjustViewBounds(true);
            cameraView.setAspectRatio(AspectRatio.of(3, 2));
            cameraView.setFacing(1);
            cameraView.setFlash(3);
            cameraView.addCallback(cameraCallback);
        }
        if (cameraView != null) {
            if (cameraView.getParent() != null) {
                if (cameraView != null && cameraView.getParent() != null) {
                    ((ViewGroup) cameraView.getParent()).removeView(cameraView);
                }
            }
            binding.topFrame.addView(cameraView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public final void checkHomeActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof HomeActivity) {
            // 首页无需额外处理
        }
    }

    /**
     * Acts only when both readiness flags hold: it schedules the camera open in 1500 ms, posts a
     * deferred action after 300 ms, hides the search controls and hands the anchors to FaceLayout,
     * which starts playback if it was empty.
     */
    public final void showAnchorsIfReady() {
        if (matchReady && anchorsReady) {
            handler.sendMessageDelayed(handler.obtainMessage(10006), 1500);
            handler.postDelayed(new DeferredAction(this, 13), 300);
            AnimationHelper.hideView(binding.playerControls.getRoot());
            binding.faceLayout.addAnchors(anchors);
        }
    }

    /**
     * Only sets the cover and badge visible, and only when VIP display is on and the account is
     * verified; runs from initData and on each account change.
     */
    public final void updateVipViews() {
        if (SessionManager.isShowVip()) {
            AccountHelper.getInstance();
            if (AccountHelper.isVerified()) {
                binding.coverImage.setVisibility(View.VISIBLE);
                binding.badgeImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * When the camera opens or closes, the avatar placeholder and cameraBusy are switched; closing
     * also stops and drops the frame processor, so a reopened camera builds a new one.
     */
    public final CameraView.Callback cameraCallback = new CameraView.Callback() {
        @Override
        public void onCameraClosed() {
            AnimationHelper.setVisibilityAnimated(View.VISIBLE, binding.avatarImage);
            cameraBusy.set(false);
            safeStopProcessor();
        }

        @Override
        public void onCameraOpened() {
            AnimationHelper.hideView(binding.avatarImage);
            cameraBusy.set(true);
        }

        @Override
        public void onPreviewFrame(int width, int height, int rotation, byte[] data) {
            // Double-checked creation under cameraLock, so the processor's preview size and
            // rotation come from the width, height and rotation of the first frame it sees.
            if (frameProcessor == null) {
                synchronized (cameraLock) {
                    if (frameProcessor == null) {
                        frameProcessor = new FramePreviewProcessor();
                        ((FramePreviewProcessor) frameProcessor).setProcessor(new FrameDetector(FaceFragment.this));
                        // 先设置预览尺寸和方向，再开始采集
                        FramePreviewProcessor processor = (FramePreviewProcessor) frameProcessor;
                        processor.previewSize = new Size(width, height);
                        processor.rotation = rotation;
                        if (processor.pendingStart) {
                            processor.pendingStart = false;
                            try {
                                processor.start();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        FramePreviewProcessor started = (FramePreviewProcessor) frameProcessor;
                        if (started.previewSize == null) {
                            started.pendingStart = true;
                            throw new IllegalStateException("attach must be called before startCapture");
                        }
                        try {
                            started.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Every frame, the first included, is passed on once a processor exists.
            if (frameProcessor != null) {
                ((FramePreviewProcessor) frameProcessor).onPreviewFrame(data, null);
            }
        }

        @Override
        public void onCameraReset() {

        }
    };

    /**
     * Stops the processor and forgets it under the same lock used to create it, so the next
     * preview frame builds a fresh one.
     */
    private void safeStopProcessor() {
        synchronized (cameraLock) {
            if (frameProcessor != null) {
                ((FramePreviewProcessor) frameProcessor).stop();
            }
            frameProcessor = null;
        }
    }

    /**
     * 10006 opens the camera, 10007 from onDetected hides timeText and 10008 from
     * onNothingDetected shows it. The binding checks cover messages that arrive after
     * onDestroyView, and every message reports as handled.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10006:
                return openCamera();
            case 10007:
                if (binding != null) {
                    AnimationHelper.hideView(binding.timeText);
                }
                break;

            case 10008:
                if (binding != null) {
                    AnimationHelper.setVisibilityAnimated(View.VISIBLE, binding.timeText);
                }
                break;

        }
        return true;
    }

    /**
     * Returns true on every path. It skips guests, a missing camera permission and a finishing
     * activity; it starts the camera only when the view is absent, detached or closed, so a
     * repeated 10006 does not restart a running camera. Errors are printed and swallowed.
     */
    private boolean openCamera() {
        if (!PermissionHelper.hasPermissions(MiApp.instance, Manifest.permission.CAMERA) || isGuest || getActivity() == null || getActivity().isFinishing()) {
            return true;
        }
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        try {
            if (cameraView == null || cameraView.getParent() == null || !cameraView.isCameraOpened()) {
                attachCameraView();
                cameraView.start();
                cameraView.isCameraOpened();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public final void onPermissionsDenied(ArrayList perms) {
    }

    @Override
    public final void onPermissionsGranted(ArrayList perms) {
        // Retries the search that startMatching paused for the camera permission request.
        startMatching();
    }

    /**
     * Sent through the main-looper handler, so the view change runs on the main thread whatever
     * thread the detector calls from.
     */
    @Override
    public final void onDetected() {
        if (handler != null) {
            handler.sendEmptyMessage(10007);
        }
    }

    @Override
    public final void onNothingDetected() {
        if (handler != null) {
            handler.sendEmptyMessage(10008);
        }
    }

    @Override
    public final void onError() {
    }
}
