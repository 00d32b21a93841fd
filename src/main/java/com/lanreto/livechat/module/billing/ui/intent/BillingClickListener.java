/*
 * Routes clicks from many screens through one listener: the integer action chosen at construction
 * picks a branch, and that branch casts the stored target to the type it expects and runs a short
 * handler. The branches start a payment for the channel picked in SelectPaymentFragment, close
 * payment and option dialogs, open a report dialog, a chat or the FAQ page, send a friend request
 * from a video call, save a profile, take a registration photo, and confirm leaving the user info
 * screen. Whoever builds the listener must pair each action with a target of the matching type, or
 * the cast fails with a ClassCastException when the view is clicked.
 */
package com.lanreto.livechat.module.billing.ui.intent;

import android.os.Bundle;
import android.view.View;

import co.weldania.xmpp.webrtc.xmpp.Call;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.MiMessageChatActivity;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;
import com.lanreto.livechat.module.chat.content.user.FriendCallReminderDialog;
import com.lanreto.livechat.module.chat.content.user.UnlockGiftPicDialog;
import com.lanreto.livechat.module.dialog.ReportDialog;
import com.lanreto.livechat.module.dialog.SharedAnchorDialog;
import com.lanreto.livechat.module.friends.FriendRequestHelper;
import com.lanreto.livechat.module.live.view.VideoChatFooter;
import com.lanreto.livechat.module.mine.MineFragment;
import com.lanreto.livechat.module.mine.ParaMineInfoView;
import com.lanreto.livechat.module.register.RegisterNameActivity;
import com.lanreto.livechat.module.userInfo.FillUserInfoActivity;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;
import com.lanreto.livechat.utility.UIHelper;

import analytics.EventLogger;
import auth.AuthManager;
import app.callback.DispatchCallback;
import params.EventParams;
import profile.EditProfileFragment;
import app.purchase.ChannelBase;
import app.obradex.ObraDexDialog;
import payment.dialog.PendingPaymentDialog;
import payment.dialog.PaymentResultDialog;
import account.SessionManager;
import app.videocall.FriendRequestCallback;
import app.videocall.VideoChatFragment;

import java.util.Iterator;
import java.util.List;

public final class BillingClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; SelectPaymentFragment passes 0 for its action button.
     */
    public final int action;
    /**
     * Held as Object and cast per action, so one listener class can serve every screen listed in
     * the switch.
     */
    public final Object target;

    /**
     * Target comes first and action second, the reverse of the field order.
     */
    public BillingClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Every case returns right away; any value outside 0 to 14, negatives included, falls to
        // the default exit confirmation.
        switch (action) {
            case 0:
                startPayment((SelectPaymentFragment) this.target);
                return;
            case 1:
                PaymentResultDialog finishableFragment = (PaymentResultDialog) target;
                // The activity is finished only if UIHelper accepts it; otherwise the click does
                // nothing, and polling is not cancelled either.
                if (UIHelper.isValidActivity(finishableFragment.getActivity())) {
                    // Polling is stopped before the activity finishes, so no poll result arrives
                    // for a finished screen.
                    finishableFragment.cancelPolling();
                    finishableFragment.getActivity().finish();
                    return;
                }
                return;
            case 2:
                ((PendingPaymentDialog) target).dismissAllowingStateLoss();
                return;
            case 3:
                ((BottomSheetOptionsDialog) target).dismissAllowingStateLoss();
                return;
            case 4:
                openReportDialog((MiAbsMessageFragment) target);
                return;
            case 5:
                ((FriendCallReminderDialog) target).dismiss();
                return;
            case 6:
                confirmUnlock((UnlockGiftPicDialog) target);
                return;
            case 7:
                openChat((SharedAnchorDialog) target);
                return;
            case 8:
                dismissRecommend((ObraDexDialog) target);
                return;
            case 9:
                sendFriendRequest((VideoChatFragment) target);
                return;
            case 10:
                VideoChatFooter.handleEmojiClick((VideoChatFooter) target, v);
                return;
            case 11:
                openFaq((MineFragment) target, v);
                return;
            case 12:
                ParaMineInfoView.onEditProfileOrLoginClick((ParaMineInfoView) target, v);
                return;
            case 13:
                saveProfile((EditProfileFragment) target);
                return;
            case 14:
                RegisterNameActivity registerNameActivity = (RegisterNameActivity) target;
                // The activity keeps the File that takePhoto returns in its photoFile field.
                registerNameActivity.photoFile = UIHelper.takePhoto(registerNameActivity);
                return;
            default:
                confirmExit((FillUserInfoActivity) target);
                return;
        }
    }

    /**
     * Logs the "yes" click with the view model's extras, then marks the activity canceled before
     * finishing it, so canceled is already true when finishing begins.
     */
    private void confirmExit(FillUserInfoActivity activity) {
        Bundle extras = activity.viewModel.extras;
        EventParams params = EventLogger.createParams();
        params.putAll(EventLogger.bundleParams(extras));
        EventLogger.getTracker().track("event_payment_user_info_exit_dialog_click_yes", params);
        activity.canceled = true;
        activity.finish();
    }

    /**
     * Does nothing when the fragment is not attached to an activity, because both the string
     * lookup and the fragment manager need one.
     */
    private void openReportDialog(MiAbsMessageFragment miAbsMessageFragment) {
        if (miAbsMessageFragment.getActivity() != null) {
            String string = miAbsMessageFragment.getString(R.string.voice_message);
            // The report is raised against the chat's target jid with the "chatroom" source, plus
            // the avatar from the session profile.
            ReportDialog reportDialog = ReportDialog.newInstance(miAbsMessageFragment.targetJid, "chatroom", SessionManager.getProfileAvatar(miAbsMessageFragment.chatSession.profile));
            reportDialog.tipText = string;
            reportDialog.show(miAbsMessageFragment.getActivity().getSupportFragmentManager(), "ReportFragment");
        }
    }

    private void openChat(SharedAnchorDialog sharedAnchorDialog) {
        // Tapping your own shared profile is ignored, and the dialog stays open.
        if (AuthManager.isSelf(sharedAnchorDialog.jid)) {
            return;
        }
        // The dialog's source is passed for both source arguments of startChat.
        MiMessageChatActivity.startChat(sharedAnchorDialog.getContext(), sharedAnchorDialog.jid, sharedAnchorDialog.source, sharedAnchorDialog.source);
        sharedAnchorDialog.dismissAllowingStateLoss();
    }

    private void dismissRecommend(ObraDexDialog obraDexDialog) {
        obraDexDialog.dismissAllowingStateLoss();
    }

    private void openFaq(MineFragment mineFragment, View view) {
        // Uses the clicked view's context to open the FAQ address held in resources.
        UIHelper.openUrl(view.getContext(), mineFragment.getResources().getString(R.string.faq_url));
    }

    private void saveProfile(EditProfileFragment editProfileFragment) {
        editProfileFragment.saveProfileField(3, 1);
    }

    private void confirmUnlock(UnlockGiftPicDialog unlockGiftPicDialog) {
        // The callback is optional, but the dialog is dismissed either way.
        if (unlockGiftPicDialog.callback != null) {
            unlockGiftPicDialog.callback.run();
        }
        unlockGiftPicDialog.dismissAllowingStateLoss();
    }

    private void sendFriendRequest(VideoChatFragment videoChatFragment) {
        Call call = videoChatFragment.call;
        // With no active call the request goes out with an empty sid.
        String sid = call != null ? call.getSid() : "";
        FriendRequestHelper.sendFriendRequest("video", videoChatFragment.contactJid, sid, "video", new FriendRequestCallback(videoChatFragment));
    }

    /**
     * Starts only when the activity is valid, an option is selected, a sku is set and the product
     * list has entries; in any other case the click does nothing.
     */
    private void startPayment(SelectPaymentFragment fragment) {
        if (UIHelper.isValidActivity(fragment.getActivity()) && fragment.selectedOption != null && fragment.sku != null) {
            List<ChannelBase> list = fragment.products;
            if (list == null || list.isEmpty()) {
                return;
            }
            // The selected option is matched to its channel by the channel's hash code
            ChannelBase orderManager = null;
            Iterator<ChannelBase> it = fragment.products.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ChannelBase next = it.next();
                // For example, an option with productKey 12345 picks the channel whose hashCode()
                // returns 12345; if no channel matches, orderManager stays null and no payment
                // starts.
                if (next.hashCode() == fragment.selectedOption.productKey) {
                    orderManager = next;
                    break;
                }
            }
            if (orderManager != null) {
                String productId = fragment.sku.getProductId();
                EventParams params = EventLogger.createParams();
                // The start event carries the matched channel's own extras plus the sku's product
                // id.
                params.putAll(EventLogger.bundleParams(orderManager.extras));
                params.put("sku", productId);
                EventLogger.sendEvent("event_payment_start_method_click", params);
                // The child fragment manager is assigned before pay is called, so the channel
                // already holds it while pay runs.
                orderManager.fragmentManager = fragment.getChildFragmentManager();
                orderManager.pay(fragment.getActivity(), fragment.sku, new DispatchCallback(fragment, 9));
            }
        }
    }
}
