/*
 * Routes a view click to one of twenty-three actions, chosen by an integer fixed at construction,
 * so one listener class can serve many screens and dialogs. The constructor stores the receiver
 * object and the case number. onClick switches on the number, casts the receiver to the type that
 * case expects, and performs the action. The actions include dismissing a dialog, ending a call,
 * opening a date picker, submitting registration data and launching another app. Any number
 * outside 0 to 21 falls to the default branch, which treats the receiver as a list view and
 * triggers its empty-state reload.
 */
package app.ui.click;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import co.weldania.core.dao.User;

import android.app.Dialog;
import androidx.fragment.app.DialogFragment;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.chat.content.user.AddFriendReminderDialog;
import com.lanreto.livechat.module.chat.footer.MessageChatFooter;
import com.lanreto.livechat.module.dialog.MiCountDownActivity;
import com.lanreto.livechat.module.dialog.SharedAnchorDialog;
import com.lanreto.livechat.module.faceu.FaceFragment;
import com.lanreto.livechat.module.friends.FriendsFragment;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.live.MiLiveActivity;
import com.lanreto.livechat.module.live.view.VideoChatInputView;
import com.lanreto.livechat.module.login.PasswordLoginTask;
import com.lanreto.livechat.module.mine.DetailFragment;
import com.lanreto.livechat.module.mine.MineFragment;
import com.lanreto.livechat.module.mine.ParaMineInfoView;
import com.lanreto.livechat.module.register.RegisterAgeActivity;
import com.lanreto.livechat.module.register.RegisterNameActivity;
import com.lanreto.livechat.module.search.SearchActivity;
import com.lanreto.livechat.module.upgrade.MiMigrateDialogActivity;
import com.lanreto.livechat.ui.widgets.BaseCenterDialog;
import com.lanreto.livechat.ui.widgets.onerecycler.OneRecyclerView;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import java.util.Calendar;

import auth.AuthManager;
import app.remote.RequestHelper;
import app.databinding.ChatInputBinding4;
import app.databinding.PlainBinding;
import app.videocall.BaseCallFragment;
import app.videocall.VideoChatFragment;
import app.videocall.CallFragment;
import app.zenbevan.ZenbeVanFragment;
import dialogs.ActionDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import profile.ProfileDialog;
import app.account.DeleteAccountFragment;
import signup.AgeDateSetListener;
import signup.RegisterCallback;
import app.live.util.LiveUtils;
import analytics.EventLogger;
import fragment.BaseFragment;

/**
 * Both fields are final, so an instance always performs the same action on the same receiver.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the receiver must be an instance of the type that branch
     * casts to, or the click throws ClassCastException.
     */
    public final int caseId;
    /**
     * Receiver of the action; its expected type depends entirely on caseId.
     */
    public final Object target;

    /**
     * The receiver comes first and the case number second, the reverse of the field order.
     */
    public ClickDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        final int id = caseId;
        switch (id) {
            // Cases 0, 1, 2 and 5 only close their dialog. Case 0 uses cancel, which also fires
            // any cancel listener on the Dialog. The others dismiss without checking saved state,
            // so a click after onSaveInstanceState does not throw.
            case 0:
                ((Dialog) target).cancel();
                return;
            case 1:
                ((DialogFragment) target).dismissAllowingStateLoss();
                return;
            case 2:
                ((AddFriendReminderDialog) target).dismissAllowingStateLoss();
                return;
            case 3:
                // Passes the clicked view through unchanged, so the footer's own handler decides
                // what the click means.
                MessageChatFooter messageChatFooter = (MessageChatFooter) target;
                messageChatFooter.onClick(view);
                return;
            case 4:
                {
                    MiCountDownActivity activity = (MiCountDownActivity) target;
                    // Purchases only when a view model exists and the activity is still usable,
                    // and skips silently when no SKU is set, so a click during setup or teardown
                    // does nothing.
                    if (activity.viewModel != null && UIHelper.isValidActivity(activity)) {
                        SkuItem skuItem = activity.sku;
                        if (skuItem != null) {
                            activity.viewModel.purchase(activity, skuItem);
                        }
                    }
                    return;
                }
            case 5:
                ((SharedAnchorDialog) target).dismissAllowingStateLoss();
                return;
            case 6:
                {
                    ZenbeVanFragment fragment = (ZenbeVanFragment) target;
                    // The action is logged before startCall, so it is recorded even if starting
                    // the call throws.
                    EventLogger.reportAction("oncam", "continue");
                    fragment.startCall();
                    return;
                }
            case 7:
                ((FaceFragment) target).onMatchFailed();
                return;
            case 8:
                {
                    BaseFragment fragment = (FriendsFragment) target;
                    ViewDataBinding binding = fragment.binding;
                    if (binding != null) {
                        // The host activity is found from the binding's root view; only a live
                        // HomeActivity is asked to switch, to tab index 0, and any other host is
                        // ignored.
                        Activity activityFromView = UIHelper.getActivityFromView(((PlainBinding) binding).getRoot());
                        if (activityFromView instanceof HomeActivity && UIHelper.isValidActivity(activityFromView)) {
                            ((HomeActivity) activityFromView).switchTab(0);
                        }
                    }
                    return;
                }
            case 9:
                {
                    BaseCallFragment fragment = (BaseCallFragment) target;
                    // The pending timeout is cancelled first so it cannot also end the call after
                    // this click has done so.
                    fragment.handler.removeCallbacks(fragment.timeoutRunnable);
                    // Waiting view still visible: the call is rejected.
                    if (fragment.binding.lottieView.getVisibility() == View.VISIBLE) {
                        CallFragment session = fragment.callFragment;
                        if (session != null) {
                            String errorReason = fragment.statusText;
                            session.eventParams.put("error_reason", errorReason);
                        }
                        // Ends the call with code 5 and reason "reject", after the status text has
                        // been stored as the error reason.
                        fragment.endCall(5, "reject");
                    } else {
                        VideoChatFragment session = fragment.callFragment;
                        if (session != null) {
                            // Duration in milliseconds since the call started; a call started
                            // 90000 ms ago reports 90000.
                            long duration = System.currentTimeMillis() - session.callStartTime;
                            String targetUserId = session.getPeerJid();
                            String sessionId = session.getCurrentSid();
                            String callSource = LiveUtils.getCallSource(session.call);
                            boolean active = session.isActive;
                            EventLogger.reportCallEnd(duration, targetUserId, sessionId, "call", callSource, "", session.getRoot(), session.eventParams, active);
                            // The call end is reported before hangUp, while the session's
                            // target, id and source are still readable.
                            session.hangUp();
                            CallFragment sessionImpl = fragment.callFragment;
                            String errorReason = fragment.statusText;
                            // The same callFragment checked non-null above.
                            sessionImpl.eventParams.put("error_reason", errorReason);
                        }
                    }
                    return;
                }
            case 10:
                // Cases 10 and 14 and the default branch delegate to static helpers that take the
                // receiver and the clicked view.
                VideoChatInputView.onTranslateClickOf((VideoChatInputView) target, view);
                return;
            case 11:
                ((PasswordLoginTask) target).binding.codeInput.setText("");
                return;
            case 12:
                {
                    DetailFragment fragment = (DetailFragment) target;
                    // A live session with one's own id is never opened, so tapping on one's own
                    // detail page does nothing.
                    if (!AuthManager.isSelf(fragment.targetJid)) {
                        MiLiveActivity.start(fragment.getContext(), fragment.targetJid, null, "detail", fragment.getRoot());
                    }
                    return;
                }
            case 13:
                {
                    Fragment fragment = (MineFragment) target;
                    // The network is checked through the fragment's activity; without a connection
                    // a short toast is shown through the application instance's context instead.
                    if (DimensionUtils.isNetworkAvailable(fragment.getActivity())) {
                        ProfileDialog.show(fragment.getParentFragmentManager(), "me");
                    } else {
                        Context context = MiApp.instance;
                        Toast.makeText(context, context.getString(R.string.error_no_network_des), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 14:
                ParaMineInfoView.onInfoViewClick((ParaMineInfoView) target, view);
                return;
            case 15:
                {
                    RegisterAgeActivity activity = (RegisterAgeActivity) target;
                    // The picker opens at the fixed year, month and day given here, with months
                    // counted from zero; the range set below limits what can be picked.
                    DatePickerDialog dialog = new DatePickerDialog(activity, new AgeDateSetListener(activity), 2000, 0, 1);
                    // Selectable birth dates: between 60 and 18 years before the reference time.
                    long[] range = new long[2];
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(activity.currentTime);
                    // With a reference year of 2024 the picker allows 1964 through 2006, keeping
                    // month, day and time of the reference.
                    int year = calendar.get(Calendar.YEAR);
                    calendar.set(Calendar.YEAR, year - 60);
                    // Each bound is read out with getTimeInMillis before the year is changed
                    // again, because both bounds reuse one Calendar.
                    range[0] = calendar.getTimeInMillis();
                    calendar.set(Calendar.YEAR, year - 18);
                    range[1] = calendar.getTimeInMillis();
                    // setMinDate and setMaxDate take milliseconds since the epoch, matching what
                    // getTimeInMillis returned.
                    dialog.getDatePicker().setMinDate(range[0]);
                    dialog.getDatePicker().setMaxDate(range[1]);
                    dialog.show();
                    return;
                }
            case 16:
                {
                    RegisterNameActivity activity = (RegisterNameActivity) target;
                    // Make sure the registration manager exists before submitting.
                    AuthManager.getInstance();
                    // The Next button is disabled at once so repeated taps during the submit
                    // cannot start another.
                    activity.setNextEnabled(false);
                    Editable text = activity.binding.editText.getText();
                    // A null Editable gives an empty name rather than a NullPointerException.
                    String name = text == null ? "" : text.toString();
                    // The cached user is filled from the current user only when it is missing; if
                    // both are null, nothing is submitted.
                    if (activity.user == null) {
                        activity.user = AuthManager.getCurrentUser();
                    }
                    User user = activity.user;
                    if (user != null) {
                        try {
                            user.setName(name);
                            activity.user.setGender(activity.gender);
                            activity.user.setDateOfBirth(activity.dateOfBirth);
                            // An empty avatar URL leaves whatever avatar the user already has.
                            if (!TextUtils.isEmpty(activity.avatarUrl)) {
                                activity.user.setAvatarURL(activity.avatarUrl);
                            }
                            // The request is bound to the activity lifecycle, so the subscription
                            // ends when the activity is destroyed; RegisterCallback receives the
                            // outcome.
                            LifecycleTransformer lifecycleBinder = activity.bindUntilDestroy();
                            RegisterCallback callback = new RegisterCallback(activity);
                            RequestHelper.subscribeAndHandle(lifecycleBinder, RequestHelper.buildPipeline(), callback);
                        } catch (Exception e) {
                            activity.onSubmitFailed();
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            case 17:
                {
                    MiVideoChatActivity activity = (SearchActivity) target;
                    ((ChatInputBinding4) activity.binding).inputView.setText("");
                    return;
                }
            case 18:
                {
                    Fragment fragment = (DeleteAccountFragment) target;
                    // The activity is finished only when the fragment is attached and has an
                    // activity, so a detached fragment does nothing.
                    if (fragment.getActivity() != null && fragment.isAdded()) {
                        fragment.getActivity().finish();
                    }
                    return;
                }
            case 19:
                {
                    MiMigrateDialogActivity activity = (MiMigrateDialogActivity) target;
                    // The click is logged before any launch, so it is counted even when no target
                    // app is found.
                    EventLogger.logEvent("event_upgrade_force_dialog_remove_click");
                    try {
                        Intent launchIntent;
                        // Without a stored URI, the target package's launch intent is used; with
                        // one, the URI is parsed as an intent.
                        if (TextUtils.isEmpty(activity.targetUri)) {
                            launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.targetPackage);
                        } else {
                            launchIntent = Intent.parseUri(activity.targetUri, 0);
                        }
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clipboard may carry Base64 encoded migration data.
                        String migrateJson;
                        if (clipboard.hasPrimaryClip()) {
                            // Only the first clip item is read; getText may be null for non-text
                            // clips, which leaves migrateJson null.
                            CharSequence clipChars = clipboard.getPrimaryClip().getItemAt(0).getText();
                            String clipText = clipChars == null ? null : clipChars.toString();
                            try {
                                // A null clipText throws here and is caught below, giving a null
                                // migrateJson.
                                byte[] bytes = clipText.getBytes("UTF-8");
                                // Text that does not decode leaves migrateJson null, and the
                                // extra is still put as null.
                                migrateJson = new String(Base64.decode(bytes, Base64.DEFAULT));
                            } catch (Exception e) {
                                migrateJson = null;
                            }
                        } else {
                            migrateJson = null;
                        }
                        // getLaunchIntentForPackage returns null when the package has no launch
                        // activity. Then this line throws, and the outer catch ends the click
                        // without feedback.
                        launchIntent.putExtra("migrateJson", migrateJson);
                        // The intent is started only when some activity can handle it, so an
                        // unresolved intent does nothing.
                        if (launchIntent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(launchIntent);
                        }
                    } catch (Exception e) {}
                    return;
                }
            case 20:
                {
                    ActionDialog actionDialog = (ActionDialog) target;
                    // The dialog is dismissed before the listener runs, so the listener sees it
                    // already closed.
                    actionDialog.alertDialog.dismiss();
                    View.OnClickListener clickListener = actionDialog.clickListener;
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                    return;
                }
            case 21:
                {
                    BaseCenterDialog dialog = (BaseCenterDialog) target;
                    View.OnClickListener clickListener = dialog.clickListener;
                    // Unlike case 20, the listener runs before the dialog is dismissed.
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                    dialog.dismissAllowingStateLoss();
                    return;
                }
            default:
                // Any case number below 0 or above 21 lands here.
                OneRecyclerView.onEmptyReloadClick((OneRecyclerView) target, view);
                return;
        }
    }
}
