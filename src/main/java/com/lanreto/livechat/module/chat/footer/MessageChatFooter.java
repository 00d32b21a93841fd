/*
 * Runs the chat screen's bottom bar, a ConstraintLayout whose child views come from a data-binding
 * layout inflated in bindUserUi, which must run before any method that touches the binding. The
 * bar switches between a default layout and single- or multi-line input layouts, either at once or
 * through a ValueAnimator whose shared progress value moves the icons and the text field. Clicks,
 * focus and text events become calls on the fragment's InputController, such as sending text,
 * opening the sticker, gift or voice panels and asking for a video call. A FriendStateHolder
 * picked at construction is refreshed whenever friend status may have changed, and this view's
 * FriendStateView methods then show one of the greet, add-friend or unlock overlays, or hide them
 * all. The add-friend path checks the coin balance and then either sends a friend request or opens
 * the coin store.
 */
package com.lanreto.livechat.module.chat.footer;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UnitPrice;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreFragment;
import com.lanreto.livechat.module.chat.content.user.AddFriendReminderDialog;
import com.lanreto.livechat.module.chat.content.user.MiMessageUserFragment;
import com.lanreto.livechat.module.chat.content.user.UnlockReminderDialog;
import com.lanreto.livechat.module.friends.FriendRequestHelper;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import java.util.Objects;

import account.SessionManager;

import app.chat.message.TranslateManager;

import app.databinding.TranslateBinding;

import auth.AuthManager;

import jalrito.JalriToState;

import app.remote.ResultCallback;

import recording.TouchDispatcher;

import events.ConnectionStateEvent;

import friendship.FriendResult;

import fragment.FriendStatus;

import friendstate.DefaultFriendState;
import friendstate.FriendStateHolder;
import friendstate.FriendStateView;
import friendstate.UnlockFriendState;

import message.AdvancedTextMessage;

import params.EventParams;

import permission.PermissionHelper;

import app.config2.ConfigurationStore;

import friend.FriendManager;

import io.reactivex.disposables.Disposable;

import analytics.EventLogger;

import unlock.UnlockListener;

public class MessageChatFooter extends ConstraintLayout implements View.OnClickListener, TextWatcher, TouchDispatcher, FriendStateView {

    /**
     * Layout states kept in currentState; updateState and startAnimator switch on them, and any
     * other value does nothing in either switch.
     */
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_MULTI_LINE_INPUT = 1;
    public static final int STATE_SINGLE_LINE_INPUT = 2;

    /**
     * Length in milliseconds of a full sweep of progress between 0 and 1; shorter sweeps get a
     * proportional part of it.
     */
    private final int ANIMATE_DURATION = 200;

    /**
     * Only one animator is live at a time: each start method cancels the previous one first, and
     * destroy cancels the last one.
     */
    private ValueAnimator progressValueAnimator;

    /**
     * Set by onTimeOut and cleared by the next touch on the mic icon that gets forwarded; while
     * set, mic touches other than ACTION_UP are consumed and not forwarded.
     */
    private boolean isTimeOut;
    private String mTargetJid;
    private String userName = "";

    private TranslateBinding mChatFooterBinding;
    private EditText mEditText;
    private ImageView mSend;
    private VCProto$UnitPrice unitPrice;
    private Disposable friendRequestDisposable;
    /**
     * Handed to JalriToState.loadGreetList when the greet area is clicked; destroy sets it to
     * null.
     */
    private ResultCallback<ConnectionStateEvent> jalriToCallBack;

    /**
     * -1 means no step was given; together with storyId it picks the coin store source in
     * onSendAddFriend.
     */
    private int step = -1;
    private String storyId;
    private UnlockListener unlockListener;
    private int currentState = STATE_DEFAULT;
    /**
     * Animation position shared by both animators: 1.0 is the default layout and 0 is the input
     * layout. Both animators start from this value, so a reversed transition picks up where the
     * cancelled one stopped.
     */
    private float currentProgress = 1.0f;
    /**
     * Negative 96 dp in pixels; at progress 0 the input field is moved by this much in
     * left-to-right layouts and by the opposite amount in right-to-left ones. The 96 dp equals the
     * gap between the guideline offsets 140 dp and 44 dp.
     */
    private final int editTranslationX = -DimensionUtils.dpToPx(96);
    private final int inputMarginBegin = DimensionUtils.dpToPx(44);
    private final int defaultMarginBegin = DimensionUtils.dpToPx(140);
    /**
     * Assigned in every constructor through initPlan, so it is set before bindUserUi or any setter
     * runs.
     */
    private FriendStateHolder footerPlan;

    /**
     * True after the sticker button opened the sticker panel; the next sticker click then gives
     * the text field focus again instead.
     */
    private boolean isIcKeyboardOn = false;
    private MiMessageUserFragment.InputController mInputStateController;
    /**
     * Starts true and nothing in this class changes it, so every alpha branch below runs.
     */
    private boolean useAlphaAnim=true;

    public MessageChatFooter(Context context) {
        super(context);
        initPlan();
    }

    public MessageChatFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlan();
    }

    public MessageChatFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlan();
    }

    /**
     * With animation, only the views that must be visible for the transition are shown now and the
     * animator is posted to toolContainer's queue, so it runs after this call returns; without
     * animation setToDefault applies the final look at once. Focus is cleared so the keyboard no
     * longer targets the field.
     */
    private void changeToDefaultMode(boolean needAnimate) {
        if (needAnimate) {
            mChatFooterBinding.rightIcon.setVisibility(VISIBLE);
            mChatFooterBinding.inputField.setVisibility(VISIBLE);
            mChatFooterBinding.inputField.setSingleLine(true);
            mChatFooterBinding.toolContainer.post(this::startAnimator);
        } else {
            setToDefault();
        }
        if (mEditText != null) {
            mEditText.clearFocus();
        }
    }

    /**
     * Unlike the other two modes this does not clear focus; it is the state the focus listener
     * switches to when the field gains focus, so the field keeps it.
     */
    private void changeToInputModeMultiLines(boolean needAnimate) {
        if (needAnimate) {
            mChatFooterBinding.rightIcon.setVisibility(VISIBLE);
            mChatFooterBinding.inputField.setVisibility(VISIBLE);
            mChatFooterBinding.inputField.setSingleLine(false);
            mChatFooterBinding.toolContainer.post(this::startAnimator);
        } else {
            setToInput(false);
        }
    }

    /**
     * Same as the multi-line path but the field stays single-line, and focus is cleared so that
     * tapping the field later fires the focus listener, which moves to multi-line mode.
     */
    private void changeToInputModeSingleLine(boolean needAnimate) {
        if (needAnimate) {
            mChatFooterBinding.rightIcon.setVisibility(VISIBLE);
            mChatFooterBinding.inputField.setVisibility(VISIBLE);
            mChatFooterBinding.inputField.setSingleLine(true);
            mChatFooterBinding.toolContainer.post(this::startAnimator);
        } else {
            setToInput(true);
        }
        if (mEditText != null) {
            mEditText.clearFocus();
        }
    }

    /**
     * Returns false when account info, the user account or the price config is missing. A balance
     * exactly equal to friendRequestPrice counts as enough.
     */
    private boolean checkCoinsEnough() {
        return SessionManager.getInstance().getAccountInfo() != null
                && SessionManager.getInstance().getAccountInfo().userAccount != null
                && SessionManager.getInstance().getAccountInfo() != null
                && SessionManager.getInstance().getAccountInfo().userAccount.balance >= SessionManager.getInstance().getAccountInfo().friendRequestPrice;
    }

    /**
     * Listeners are removed before cancel because cancel still reports the end of the animation;
     * without the removal the old onAnimationEnd would reset scales and the guideline to the old
     * target after the new animation began.
     */
    private void cancelAnimator() {
        if (progressValueAnimator != null) {
            progressValueAnimator.removeAllUpdateListeners();
            progressValueAnimator.removeAllListeners();
            progressValueAnimator.cancel();
        }
    }

    private void hideAddFriend() {
        if (mChatFooterBinding == null) return;
        mChatFooterBinding.topContainer.setVisibility(View.GONE);
    }

    private void hideGreet() {
        if (mChatFooterBinding == null) return;
        mChatFooterBinding.bottomContainer.setVisibility(View.GONE);
    }

    private void hideUnLock() {
        if (mChatFooterBinding == null) return;
        mChatFooterBinding.inputContainer.setVisibility(View.GONE);
    }

    /**
     * needPremium picks UnlockFriendState; a false flag picks DefaultFriendState. Both are given
     * this view as their FriendStateView.
     */
    private void initPlan() {
        // Without main info the unlock plan is used as well.
        final VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
        final boolean b =
                mainInfo == null || mainInfo.needPremium;
        if (b) {
            footerPlan = new UnlockFriendState(this);
        } else {
            footerPlan = new DefaultFriendState(this);
        }
    }

    private void launchVideoCall() {
        notifyVideoRequest();
    }

    private void notifyChangeGift() {
        if (mInputStateController != null) {
            mInputStateController.showGiftPanel();
        }
    }

    private void notifyChangeSticker() {
        if (mInputStateController != null) {
            mInputStateController.showStickerPanel();
        }
    }

    private void notifyChangeToVoice() {
        if (mInputStateController != null) {
            mInputStateController.showVoiceInputPanel();
        }
    }

    /**
     * Requires setAnchorInfo to have run, since unitPrice is read before the text is checked. Text
     * that is empty or only whitespace is dropped and left in the field; otherwise the untrimmed
     * text is sent and the field is cleared first, but only when a controller is set.
     */
    private void notifyTextMessage() {
        AdvancedTextMessage message = new AdvancedTextMessage();
        message.priceValue = unitPrice.priceValue;
        message.data = mEditText.getText().toString();
        if (TextUtils.isEmpty(message.data.trim())) return;
        if (mInputStateController != null) {
            resetEditText();
            mInputStateController.sendTextMessage(message);
        }
    }

    private void notifyVideoRequest() {
        if (mInputStateController != null) {
            mInputStateController.notifyVideoRequest();
        }
    }

    /**
     * Logs the click, then opens the reminder dialog or sends the request. The dialog shows when
     * the stored flag is true or coins are short, and the flag is then written false. Example:
     * flag true with enough coins shows the dialog once; the next click with enough coins sends
     * directly; a click with too few coins shows the dialog again, and its button leads to the
     * coin store through onSendAddFriend.
     */
    private void onClickAddFriend() {
        final String targetJid = mTargetJid;
        final EventParams data = EventLogger.createParams();
        data.put(
                "user_jid", SessionManager.getSelfJid()
        );
        data.put("target_jid", targetJid);
        data.put(
                "source", "chatroom_connect_video"
        );
        // friend_type is only filled for existing friends: goddess when the target is an anchor,
        // user when it is not, and an empty string for non-friends.
        if (UIHelper.isFriend(targetJid)) {
            data.put("friend_type", UIHelper.isAnchor(targetJid) ? "goddess" : "user");
        } else {
            data.put("friend_type", "");
        }
        data.put("friend_state", UIHelper.isFriend(targetJid) ? "friend" : "noFriend");
        data.put("is_goddess", String.valueOf(UIHelper.isAnchor(targetJid)));
        EventLogger.sendEvent("event_pay_plus_friends_click", data);

        final Activity activity = UIHelper.getActivityFromView(mChatFooterBinding.getRoot());
        // The dialogs need MiVideoChatActivity's fragment manager, so from any other host the
        // click does nothing after the event is logged.
        if (!(activity instanceof MiVideoChatActivity)) return;
        final boolean haveShow = ConfigurationStore.getInstance().readBoolean("is_first_time_show_friend_tip_dialog");
        final boolean isEnough = checkCoinsEnough();
        if (haveShow || !isEnough) {
            final String targetJid1 = mTargetJid;
            final EventParams data1 = EventLogger.createParams();
            data1.put(
                    "user_jid", SessionManager.getSelfJid()
            );
            data1.put("target_jid", targetJid1);
            if (UIHelper.isFriend(targetJid1)) {
                data1.put("friend_type", UIHelper.isAnchor(targetJid1) ? "goddess" : "user");
            } else {
                data1.put("friend_type", "");
            }
            data1.put("source", "chatroom_connect_video");
            data1.put("friend_state", UIHelper.isFriend(targetJid1) ? "friend" : "noFriend");
            data1.put("is_goddess", String.valueOf(UIHelper.isAnchor(targetJid1)));
            EventLogger.sendEvent("event_pay_plus_friends_prompt_show", data1);

            final AddFriendReminderDialog dialog = new AddFriendReminderDialog();
            dialog.setArguments(new Bundle());
            dialog.clickListener = view -> onSendAddFriend((MiVideoChatActivity) activity);
            dialog.show(
                ((MiVideoChatActivity)activity).getSupportFragmentManager(),
            "AddFriendReminderFragment"
            );
            ConfigurationStore.getInstance().putBoolean2("is_first_time_show_friend_tip_dialog", false);
        } else {
            onSendAddFriend((MiVideoChatActivity) activity);
        }
    }

    /**
     * needGreet is set even when no target jid is known and nothing is loaded; the click handler
     * in bindUserUi refreshes the UI right after.
     */
    private void onClickJalriTo() {
        if (!TextUtils.isEmpty(mTargetJid)) {
            if (JalriToState.instance == null) {
                JalriToState.instance = new JalriToState();
            }
            JalriToState.instance.loadGreetList(jalriToCallBack, mTargetJid);
        }
        if (footerPlan != null) {
            footerPlan.needGreet = true;
        }
    }

    /**
     * Shows the unlock reminder with the current target jid as its only argument; it does nothing
     * without a binding or outside MiVideoChatActivity.
     */
    private void onClickUnlock() {
        if (mChatFooterBinding == null) {
            return;
        }
        final Activity activity = UIHelper.getActivityFromView(mChatFooterBinding.getRoot());
        if (!(activity instanceof MiVideoChatActivity)) return;
        final UnlockReminderDialog reminderDialog = new UnlockReminderDialog();
        final Bundle args = new Bundle();
        final String targetJid = mTargetJid;
        args.putString("target_jid", targetJid);
        reminderDialog.setArguments(args);
        reminderDialog.show(((MiVideoChatActivity) activity).getSupportFragmentManager(), "UnlockReminderFragment");
    }

    /**
     * With too few coins the result is logged as gold_inadequate and the coin store opens;
     * otherwise a friend request goes out and its Disposable is kept so destroy can drop it.
     */
    private void onSendAddFriend(final MiVideoChatActivity activity) {
        if (!checkCoinsEnough()) {
            EventLogger.logPayPlusFriendsResult(mTargetJid, "gold_inadequate", false);
            // The source is story only when a step was set (not -1) and storyId is non-empty; for
            // example step 2 with an empty storyId still gives chatroom_pay_plus_friends. The coin
            // store is shown through getContext() cast to FragmentActivity, not through the
            // activity argument.
            CoinStoreFragment.newInstanceWithArgs(
                    (step == -1 || TextUtils.isEmpty(storyId)) ? "chatroom_pay_plus_friends" : "story", storyId
                    , String.valueOf(step), mTargetJid, null, null
            ).show(((FragmentActivity) getContext()).getSupportFragmentManager(), "CoinStoreFragment");
        } else {
            activity.setLoading(true);
            friendRequestDisposable = FriendRequestHelper.sendFriendRequest(
                    "chat_room", mTargetJid, "", "", new ResultCallback<FriendResult>() {
                        @Override
                        public void onSuccess(final FriendResult result) {
                            Objects.toString(result);
                            activity.hideLoading();
                            // Only a FRIEND result marks the plan as friends and calls the unlock
                            // listener; every result refreshes the overlays.
                            if (result == FriendResult.FRIEND) {
                                Toast.makeText(MiApp.instance, getResources().getString(
                                    R.string.added_friend, userName
                                    ), Toast.LENGTH_SHORT).show();
                                if (footerPlan != null) {
                                    footerPlan.friendState = FriendStatus.FRIEND;
                                }
                                updateUIStatus();
                                if (unlockListener != null) {
                                    unlockListener.unlock();
                                }
                            } else {
                                updateUIStatus();
                            }

                            // The result is logged as done only for FRIEND. A coin failure
                            // gets its own label, and every other result gets an empty label.
                            final boolean isDone = result == FriendResult.FRIEND;
                            final String resultLabel = (result == FriendResult.FRIEND_COINS_FAIL) ? "coins fail" : "";
                            EventLogger.logPayPlusFriendsResult(mTargetJid, resultLabel, isDone);
                            // Runs after every successful call, whatever the result value.
                            SessionManager.getInstance().loadTargetUser(null);
                        }

                        @Override
                        public void onError(final String message) {
                            // On error the loading view is hidden and the error message itself is
                            // logged as the result label.
                            activity.hideLoading();
                            EventLogger.logPayPlusFriendsResult(mTargetJid, message, false);
                        }
                    }
            );
        }
    }

    private void resetEditText() {
        mEditText.setText("");
    }

    /**
     * Unlike setState, this leaves the right icon and the keyboard flag as they are.
     */
    private void setStateInternal(int state, boolean needAnimate) {
        currentState = state;
        updateState(needAnimate);
    }

    /**
     * Final default look without animation: tools and send icon shown at full size, back and left
     * icons gone, single-line field.
     */
    private void setToDefault() {
        if (useAlphaAnim) {
            mChatFooterBinding.translateSwitch.setAlpha(1);
        }
        mChatFooterBinding.translateSwitch.setVisibility(VISIBLE);
        mChatFooterBinding.clearIcon.setVisibility(VISIBLE);
        mChatFooterBinding.micIcon.setVisibility(VISIBLE);
        mChatFooterBinding.rightIcon.setVisibility(VISIBLE);
        if (useAlphaAnim) {
            mChatFooterBinding.sendIcon.setImageAlpha(255);
        }
        mChatFooterBinding.sendIcon.setVisibility(VISIBLE);
        if (useAlphaAnim) {
            mChatFooterBinding.backIcon.setImageAlpha(0);
        }
        mChatFooterBinding.backIcon.setVisibility(GONE);
        mChatFooterBinding.leftIcon.setVisibility(GONE);
        mChatFooterBinding.inputField.setVisibility(VISIBLE);
        mChatFooterBinding.inputField.setSingleLine(true);
        mChatFooterBinding.clearIcon.setScaleX(1);
        mChatFooterBinding.clearIcon.setScaleY(1);
        mChatFooterBinding.micIcon.setScaleX(1);
        mChatFooterBinding.micIcon.setScaleY(1);
    }

    /**
     * Final input look without animation: the default tools are hidden and scaled to 0 so that a
     * later animation back to default grows them from nothing.
     */
    private void setToInput(boolean singleLine) {
        if (useAlphaAnim) {
            mChatFooterBinding.translateSwitch.setAlpha(0);
        }
        mChatFooterBinding.translateSwitch.setVisibility(GONE);
        mChatFooterBinding.clearIcon.setVisibility(GONE);
        mChatFooterBinding.micIcon.setVisibility(GONE);
        if (useAlphaAnim) {
            mChatFooterBinding.sendIcon.setImageAlpha(0);
        }
        mChatFooterBinding.sendIcon.setVisibility(GONE);
        mChatFooterBinding.rightIcon.setVisibility(VISIBLE);
        if (useAlphaAnim) {
            mChatFooterBinding.backIcon.setImageAlpha(255);
        }
        mChatFooterBinding.backIcon.setVisibility(VISIBLE);
        mChatFooterBinding.leftIcon.setVisibility(VISIBLE);
        mChatFooterBinding.inputField.setVisibility(VISIBLE);
        mChatFooterBinding.inputField.setSingleLine(singleLine);
        mChatFooterBinding.clearIcon.setScaleX(0);
        mChatFooterBinding.clearIcon.setScaleY(0);
        mChatFooterBinding.micIcon.setScaleX(0);
        mChatFooterBinding.micIcon.setScaleY(0);
    }

    /**
     * Runs from a post, so it reads currentState as it is when the post runs, not when it was
     * queued.
     */
    private void startAnimator() {
        switch (currentState) {
            case STATE_DEFAULT:
                startDefaultStateAnimator();
                break;
            case STATE_MULTI_LINE_INPUT:
            case STATE_SINGLE_LINE_INPUT:
                startInputStateAnimator();
                break;
            default:
        }
    }

    /**
     * Animates progress from its current value up to 1.0. Duration is 200 × (1 − progress); for
     * example from 0.4 it takes 120 ms, and from 1.0 it takes 0 ms.
     */
    private void startDefaultStateAnimator() {
        cancelAnimator();
        if (useAlphaAnim) {
            mChatFooterBinding.leftIcon.setImageAlpha(255);
            mChatFooterBinding.sendIcon.setImageAlpha(255);
            mChatFooterBinding.translateSwitch.setAlpha(0);
        } else {
            mChatFooterBinding.translateSwitch.setVisibility(VISIBLE);
            mChatFooterBinding.backIcon.setVisibility(GONE);
            mChatFooterBinding.sendIcon.setVisibility(VISIBLE);
            mChatFooterBinding.leftIcon.setVisibility(GONE);
        }
        // Each frame goes through forwardDefaultStateAnimatorUpdate, which writes currentProgress
        // back.
        progressValueAnimator = ValueAnimator.ofFloat(currentProgress, 1.0f);
        progressValueAnimator.setDuration((long) (ANIMATE_DURATION * (1.0f - currentProgress)));
        progressValueAnimator.addUpdateListener(animation -> forwardDefaultStateAnimatorUpdate(this, animation));
        progressValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mChatFooterBinding.translateSwitch.setVisibility(VISIBLE);
                mChatFooterBinding.sendIcon.setVisibility(VISIBLE);
                // The guideline moves to the default offset at the start, while the field's
                // translation in the update step covers the gap and shrinks to zero.
                final ConstraintSet set = new ConstraintSet();
                set.clone(mChatFooterBinding.toolContainer);
                set.setGuidelineBegin(R.id.guideline, defaultMarginBegin);
                set.applyTo(mChatFooterBinding.toolContainer);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mChatFooterBinding.clearIcon.setScaleX(1);
                mChatFooterBinding.clearIcon.setScaleY(1);
                mChatFooterBinding.micIcon.setScaleX(1);
                mChatFooterBinding.micIcon.setScaleY(1);
                mChatFooterBinding.inputField.setTranslationX(0);
                final ConstraintSet set = new ConstraintSet();
                set.clone(mChatFooterBinding.toolContainer);
                set.setGuidelineBegin(R.id.guideline, defaultMarginBegin);
                set.applyTo(mChatFooterBinding.toolContainer);
                mChatFooterBinding.leftIcon.setVisibility(GONE);
                mChatFooterBinding.backIcon.setVisibility(GONE);
            }
        });
        progressValueAnimator.start();
    }

    /**
     * Animates progress from its current value down to 0. Duration is 200 × progress; for example
     * from 0.4 it takes 80 ms, and from 1.0 it takes the full 200 ms.
     */
    private void startInputStateAnimator() {
        cancelAnimator();
        if (useAlphaAnim) {
            mChatFooterBinding.translateSwitch.setAlpha(1);
            mChatFooterBinding.leftIcon.setImageAlpha(255);
            mChatFooterBinding.backIcon.setImageAlpha(255);
            mChatFooterBinding.sendIcon.setImageAlpha(255);
        } else {
            mChatFooterBinding.translateSwitch.setVisibility(GONE);
            mChatFooterBinding.backIcon.setVisibility(VISIBLE);
            mChatFooterBinding.sendIcon.setVisibility(GONE);
            mChatFooterBinding.leftIcon.setVisibility(VISIBLE);
        }
        progressValueAnimator = ValueAnimator.ofFloat(currentProgress, 0);
        progressValueAnimator.setDuration((long) (ANIMATE_DURATION * currentProgress));
        progressValueAnimator.addUpdateListener(animation -> forwardInputStateAnimatorUpdate(this, animation));
        progressValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mChatFooterBinding.translateSwitch.setVisibility(VISIBLE);
                mChatFooterBinding.leftIcon.setVisibility(VISIBLE);
                mChatFooterBinding.backIcon.setVisibility(VISIBLE);
                mChatFooterBinding.sendIcon.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mChatFooterBinding.clearIcon.setScaleX(0);
                mChatFooterBinding.clearIcon.setScaleY(0);
                mChatFooterBinding.micIcon.setScaleX(0);
                mChatFooterBinding.micIcon.setScaleY(0);
                mChatFooterBinding.inputField.setTranslationX(0);
                final ConstraintSet set = new ConstraintSet();
                set.clone(mChatFooterBinding.toolContainer);
                set.setGuidelineBegin(R.id.guideline, inputMarginBegin);
                set.applyTo(mChatFooterBinding.toolContainer);
                mChatFooterBinding.translateSwitch.setVisibility(GONE);
                mChatFooterBinding.sendIcon.setVisibility(GONE);
            }
        });
        progressValueAnimator.start();
    }

    /**
     * Calls the matching change method for currentState; every path dereferences the binding, so
     * bindUserUi must have run.
     */
    private void updateState(boolean needAnimate) {
        switch (currentState) {
            case STATE_DEFAULT:
                changeToDefaultMode(needAnimate);
                break;
            case STATE_MULTI_LINE_INPUT:
                changeToInputModeMultiLines(needAnimate);
                break;
            case STATE_SINGLE_LINE_INPUT:
                changeToInputModeSingleLine(needAnimate);
                break;
            default:
        }
    }

    @Override
    public void afterTextChanged(
            final Editable text
    ) {
    }

    @Override
    public void beforeTextChanged(
            final CharSequence s,
            final int start,
            final int count,
            final int after
    ) {
    }

    /**
     * Must run once before the other public methods that use the binding; it inflates
     * item_chat_footer and attaches it to this layout.
     */
    public void bindUserUi() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        mChatFooterBinding = (TranslateBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_chat_footer, this, true);
        // setCompoundDrawables uses the drawable's bounds, so they are set to 18 dp by 18 dp
        // first.
        Drawable drawable= MiApp.instance.getResources().getDrawable(R.drawable.ic_sayhello);
        drawable.setBounds(0, 0, DimensionUtils.dpToPx(18), DimensionUtils.dpToPx(18));
        mChatFooterBinding.hintText.setCompoundDrawables(drawable, null, null, null);
        // mSend is the left icon; onTextChanged changes its background to show whether there is
        // text to send.
        mSend = mChatFooterBinding.leftIcon;
        mEditText = mChatFooterBinding.inputField;
        mEditText.setOnFocusChangeListener(
                (v, hasFocus) -> {
                    // Gaining focus tells the controller, expands single-line input to multi-line
                    // with animation, and resets the right icon to the emoji image with the
                    // keyboard flag cleared.
                    if (hasFocus) {
                        if (mInputStateController != null) {
                            mInputStateController.setFocus();
                        }
                    }
                    // Gaining focus in single-line mode expands the input to multiple lines.
                    if (hasFocus && currentState == STATE_SINGLE_LINE_INPUT) {
                        setState(STATE_MULTI_LINE_INPUT, true);
                    }
                    if (hasFocus) {
                        if (mChatFooterBinding != null) {
                            mChatFooterBinding.rightIcon.setImageResource(R.drawable.ic_emoji);
                            isIcKeyboardOn = false;
                        }
                    }
                }
        );

        mChatFooterBinding.leftIcon.setOnClickListener(this);
        mChatFooterBinding.micIcon.setOnClickListener(this);
        mChatFooterBinding.clearIcon.setOnClickListener(this);
        mChatFooterBinding.rightIcon.setOnClickListener(this);
        mChatFooterBinding.sendIcon.setOnClickListener(this);
        mChatFooterBinding.inputField.addTextChangedListener(this);
        mChatFooterBinding.backIcon.setOnClickListener(this);

        // The switch starts from TranslateManager's flag without animation; a click writes the
        // opposite of that flag to is_open_translate and animates the switch to it.
        mChatFooterBinding.translateSwitch.onChecked(TranslateManager.getInstance().translateOpen, false);
        mChatFooterBinding.translateSwitch.setOnClickListener(view -> {
            boolean translateOpen = !TranslateManager.getInstance().translateOpen;
            ConfigurationStore.getInstance().putBoolean2("is_open_translate", translateOpen);
            mChatFooterBinding.translateSwitch.onChecked(translateOpen, true);
        });
        mChatFooterBinding.sendIcon.setImageResource(R.drawable.btn_message_video_selector);
        mChatFooterBinding.sendIcon.setVisibility(View.VISIBLE);

        // Each overlay area routes to its own action: the greet area loads greetings and
        // refreshes, the title starts add-friend and the subtitle opens the unlock reminder.
        mChatFooterBinding.bottomContainer.setOnClickListener(view -> {
            onClickJalriTo();
            updateUIStatus();
        });
        mChatFooterBinding.titleText.setOnClickListener(view -> onClickAddFriend());
        mChatFooterBinding.subtitleText.setOnClickListener(view -> onClickUnlock());
        // The refresh does nothing until a target jid is set; updateState(false) then applies
        // currentState with no animation.
        updateUIStatus();
        updateState(false);
    }

    /**
     * Undoes what bindUserUi and the request paths set up; it also runs from onDetachedFromWindow.
     * The plan's disposables are disposed and the plan is removed from FriendManager's listeners.
     */
    public void destroy() {
        if (mChatFooterBinding != null) {
            mChatFooterBinding.inputField.removeTextChangedListener(this);
            mChatFooterBinding.inputField.setOnFocusChangeListener(null);
        }
        if (friendRequestDisposable != null) {
            friendRequestDisposable.dispose();
        }
        cancelAnimator();
        jalriToCallBack = null;
        if (footerPlan != null) {
            footerPlan.disposables.dispose();
            FriendManager.getInstance().removeListener(footerPlan);
        }
    }

    public View getFocusView() {
        return mEditText;
    }

    public int getState() {
        return currentState;
    }

    public UnlockListener getUnlockListener() {
        return unlockListener;
    }

    @Override
    public void hideAll() {
        hideUnLock();
        hideGreet();
        hideAddFriend();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        // Restricted targets make every button in this handler do nothing.
        if (AuthManager.isRestricted(mTargetJid)) return;

        switch (v.getId()) {
            case R.id.send:
                notifyTextMessage();
                break;
            case R.id.voice:
                // Without RECORD_AUDIO the click only asks for it, with request code 3; the voice
                // panel opens on a later click once it is granted.
                if (!PermissionHelper.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
                    PermissionHelper.requestPermission(((Activity) getContext()), 3, Manifest.permission.RECORD_AUDIO);
                    break;
                }
                notifyChangeToVoice();
                break;
            case R.id.gift:
                notifyChangeGift();
                break;
            case R.id.sticker:
                // Toggles between the sticker panel and the keyboard. The keyboard image only
                // replaces the right icon when the field holds text, but the flag is set either
                // way, so the next click gives the field focus instead of reopening stickers.
                if (isIcKeyboardOn) {
                    requestViewFocus();
                    isIcKeyboardOn = false;
                } else {
                    try {
                        if (mEditText != null && mEditText.getText() != null && !TextUtils.isEmpty(mEditText.getText().toString())) {
                            mChatFooterBinding.rightIcon.setImageResource(R.drawable.ic_keyboard);
                        }
                        isIcKeyboardOn = true;
                    } catch (Exception e) {

                    }
                    notifyChangeSticker();
                }
                break;
            case R.id.btn_fold:
                if (mChatFooterBinding == null) {
                    return;
                }
                // Folds back to the default layout with animation.
                setStateInternal(STATE_DEFAULT, true);
                break;
            case R.id.video:
                launchVideoCall();
                break;
            default:
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroy();
    }

    /**
     * Clears isHidden and refreshes so the plan can show its overlay again after a dialog closes;
     * onDialogShow sets it and refreshes the same way.
     */
    public void onDialogDismiss() {
        if (footerPlan != null) {
            footerPlan.isHidden = false;
            footerPlan.refresh();
        }
    }

    public void onDialogShow() {
        if (footerPlan != null) {
            footerPlan.isHidden = true;
            footerPlan.refresh();
        }
    }

    @Override
    public void onTextChanged(
            final CharSequence s,
            final int start,
            final int before,
            final int count
    ) {
        // Whitespace-only text counts as empty and gets the plain sent background; any other text
        // gets the send selector.
        if (TextUtils.isEmpty(s.toString().trim())) {
            mSend.setBackgroundResource(R.drawable.btn_messages_sent);
            return;
        }
        mSend.setBackgroundResource(R.drawable.selector_message_send);
    }

    public void onTimeOut() {
        isTimeOut = true;
    }

    public void requestViewFocus() {
        mEditText.requestFocus();
    }

    public void setAnchorInfo(final VCProto$UnitPrice unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setJalriToCallBack(
            final ResultCallback<ConnectionStateEvent> jalriToCallBack
    ) {
        this.jalriToCallBack = jalriToCallBack;
    }

    /**
     * Uses footerPlan without a check, which holds because every constructor assigns it.
     */
    public void setHasMessage(final boolean b) {
        footerPlan.needGreet = b;
        updateUIStatus();
    }

    public void setInputStateController(MiMessageUserFragment.InputController inputStateController) {
        mInputStateController = inputStateController;
    }

    /**
     * Public entry for state changes. Besides applying the state, a move to default resets the
     * right icon to the emoji image and clears the keyboard flag.
     */
    public void setState(int state, boolean needAnimate) {
        currentState = state;
        updateState(needAnimate);
        if (currentState == STATE_DEFAULT) {
            mChatFooterBinding.rightIcon.setImageResource(R.drawable.ic_emoji);
            isIcKeyboardOn = false;
        }
    }

    public void setStep(final int step) {
        this.step = step;
    }

    public void setStoryId(final String storyId) {
        this.storyId = storyId;
    }

    /**
     * The jid is copied into the plan too, so its refresh and the click handlers work on the same
     * target.
     */
    public void setTargetJid(final String targetJid) {
        mTargetJid = targetJid;
        if (footerPlan != null) {
            footerPlan.userId = targetJid;
        }
    }

    /**
     * Forwards touches on the voice button to the given view while showing the pressed state.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setTouchDispatcher(final View view) {
        // Does nothing before bindUserUi, since there is no mic icon to listen on yet.
        if (mChatFooterBinding == null) {
            return;
        }
        mChatFooterBinding.micIcon.setOnTouchListener(
                (v, event) -> {
                    if (event != null && getContext() != null) {
                        // Without permission the touch is not consumed, so the normal click
                        // reaches onClick, which asks for the permission.
                        if (!PermissionHelper.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
                            mChatFooterBinding.micIcon.setBackground(null);
                            return false;
                        } else if (isTimeOut && event.getAction() != MotionEvent.ACTION_UP) {
                            mChatFooterBinding.micIcon.setBackground(null);
                            return true;
                        } else {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    mChatFooterBinding.micIcon.setBackgroundResource(R.drawable.btn_voice_pressed);
                                    break;
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL:
                                    mChatFooterBinding.micIcon.setBackground(null);
                                    break;
                            }
                            isTimeOut = false;
                            // The event is forwarded to the given view, and false is returned so
                            // the mic icon still handles the touch itself.
                            view.dispatchTouchEvent(event);
                            return false;
                        }
                    } else {
                        mChatFooterBinding.micIcon.setBackground(null);
                        return false;
                    }
                }
        );
    }

    public void setUnlockListener(UnlockListener unlockListener) {
        this.unlockListener = unlockListener;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    /**
     * Each show method makes one of the three overlay containers visible, sets the tool bar colour
     * and hides the other two.
     */
    @Override
    public void showBlurAddFriend() {
        if (mChatFooterBinding == null) return;
        mChatFooterBinding.topContainer.setVisibility(View.VISIBLE);
        mChatFooterBinding.toolContainer.setBackgroundColor(MiApp.instance.getResources().getColor(R.color.dark_blue_211e2e));
        hideUnLock();
        hideGreet();
    }

    @Override
    public void showBlurGreet() {
        if (mChatFooterBinding == null) return;
        mChatFooterBinding.bottomContainer.setVisibility(View.VISIBLE);
        mChatFooterBinding.hintText.setVisibility(View.VISIBLE);
        mChatFooterBinding.toolContainer.setBackgroundColor(MiApp.instance.getResources().getColor(R.color.dark_blue_191722));
        hideUnLock();
        hideAddFriend();
    }

    @Override
    public void showBlurUnlock() {
        if (mChatFooterBinding == null) return;
        mChatFooterBinding.inputContainer.setVisibility(View.VISIBLE);
        mChatFooterBinding.toolContainer.setBackgroundColor(MiApp.instance.getResources().getColor(R.color.dark_blue_211e2e));
        hideAddFriend();
        hideGreet();
    }

    /**
     * Hides all three overlays and reports FRIEND to the controller.
     */
    @Override
    public void showBoard() {
        if (mChatFooterBinding == null) return;
        int color = MiApp.instance.getResources().getColor(R.color.dark_blue_211e2e);
        mChatFooterBinding.toolContainer.setBackgroundColor(color);
        if (mInputStateController != null) {
            mInputStateController.refreshFriendState(FriendStatus.FRIEND);
        }
        hideUnLock();
        hideGreet();
        hideAddFriend();
    }

    @Override
    public void updateFriendState(FriendStatus state) {
        if (mInputStateController != null) {
            mInputStateController.refreshFriendState(state);
        }
    }

    /**
     * Does nothing until bindUserUi has run and a target jid is set; after that each call makes
     * the plan refresh.
     */
    @SuppressLint("CheckResult")
    public void updateUIStatus() {
        if (mChatFooterBinding == null) return;
        if (TextUtils.isEmpty(mTargetJid)) return;
        if (footerPlan != null) {
            footerPlan.refresh();
        }
    }

    /**
     * The default-state animator's update step: startDefaultStateAnimator's listener, and the
     * merged listener ViewDispatchUpdateListener case 1.
     */
    public static void forwardDefaultStateAnimatorUpdate(MessageChatFooter footer, ValueAnimator animation) {
        // Stores the frame's value so a cancelled animation leaves currentProgress where it
        // stopped. Clear and mic icons grow with progress while the left and back icons fade out.
        footer.currentProgress = (Float) animation.getAnimatedValue();
        float progress = footer.currentProgress;
        TranslateBinding binding = footer.mChatFooterBinding;
        if (footer.useAlphaAnim) {
            binding.clearIcon.setAlpha(progress);
            binding.micIcon.setAlpha(progress);
            binding.leftIcon.setAlpha(1 - progress);
            binding.backIcon.setAlpha(1 - progress);
            binding.translateSwitch.setAlpha(1);
            binding.sendIcon.setAlpha(progress);
        }
        binding.clearIcon.setScaleX(progress);
        binding.clearIcon.setScaleY(progress);
        binding.micIcon.setScaleX(progress);
        binding.micIcon.setScaleY(progress);
        // Example: editTranslationX is −96 dp, so at progress 0.5 the field sits 48 dp to the
        // left, or 48 dp to the right when isRTL holds, and at progress 1 it sits at 0.
        if (UIHelper.isRTL(footer.getContext())) {
            binding.inputField.setTranslationX(-footer.editTranslationX * (1 - progress));
        } else {
            binding.inputField.setTranslationX(footer.editTranslationX * (1 - progress));
        }
    }

    /** The add-friend reminder's button, routed through a shared click listener. */
    public static void onTopViewClick(MessageChatFooter footer, Activity activity, View view) {
        // The activity is cast without a check, so callers must pass a MiVideoChatActivity.
        footer.onSendAddFriend((MiVideoChatActivity) activity);
    }

    /**
     * The input-state animator's update step: startInputStateAnimator's listener, and the merged
     * listener animator.AnimationUpdateDispatcher case 0.
     */
    public static void forwardInputStateAnimatorUpdate(MessageChatFooter footer, ValueAnimator animation) {
        // Same as the default update but the translate switch fades with progress instead of being
        // held at full alpha; at progress 0 the field is moved the full 96 dp.
        footer.currentProgress = (Float) animation.getAnimatedValue();
        float progress = footer.currentProgress;
        TranslateBinding binding = footer.mChatFooterBinding;
        if (footer.useAlphaAnim) {
            binding.clearIcon.setAlpha(progress);
            binding.micIcon.setAlpha(progress);
            binding.translateSwitch.setAlpha(progress);
            binding.leftIcon.setAlpha(1 - progress);
            binding.backIcon.setAlpha(1 - progress);
            binding.sendIcon.setAlpha(progress);
        }
        binding.clearIcon.setScaleX(progress);
        binding.clearIcon.setScaleY(progress);
        binding.micIcon.setScaleX(progress);
        binding.micIcon.setScaleY(progress);
        if (UIHelper.isRTL(footer.getContext())) {
            binding.inputField.setTranslationX(-footer.editTranslationX * (1 - progress));
        } else {
            binding.inputField.setTranslationX(footer.editTranslationX * (1 - progress));
        }
    }
}
