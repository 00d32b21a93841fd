/*
 * Maps each case number to one click action on the target stored at construction: dismissing
 * dialogs, rechecking a pending order, confirming a friend request, calling a shared anchor,
 * starting a call, opening the profile editor, saving a profile field and picking photos. The
 * target is cast when the click happens, so the case decides its required type, and an unknown
 * case throws IllegalStateException.
 */
package com.google.android.material.textfield;

import android.content.Intent;
import android.view.View;

import app.account.DeleteAccountFragment;
import app.zenbevan.ZenbeVanFragment;
import com.lanreto.livechat.module.chat.content.user.AddFriendReminderDialog;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;
import com.lanreto.livechat.module.dialog.SharedAnchorDialog;
import com.lanreto.livechat.module.live.MiLiveActivity;
import com.lanreto.livechat.module.mine.edit.MiUserEditActivity;
import com.lanreto.livechat.module.register.RegisterNameActivity;
import com.lanreto.livechat.utility.UIHelper;

import payment.dialog.OrderFailedDialog;
import payment.dialog.PendingPaymentDialog;
import profile.EditProfileFragment;
import profile.PhotoUploadCallback;

/**
 * The app's click handlers, one case per caller, each acting on the object it was built with.
 */
public final class ClickCommands implements View.OnClickListener {
    public final Object a;
    public final int kind;

    public ClickCommands(Object target, int kind) {
        this.a = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1:
                ((OrderFailedDialog) a).dismiss();
                return;
            case 2: {
                // After the timeout: check the order status again now.
                PendingPaymentDialog dialog = (PendingPaymentDialog) a;
                // Without arguments there is no order id, so the click does nothing.
                if (dialog.getArguments() != null) {
                    // The order id is read from the dialog's arguments under orderId, and the
                    // check is tagged PaymentPendingStage2.
                    dialog.scheduleStatusCheck(0, dialog.getArguments().getString("orderId"), "PaymentPendingStage2");
                }
                return;
            }
            case 3:
                ((BottomSheetOptionsDialog) a).dismissAllowingStateLoss();
                return;
            case 4: {
                // Confirm: the dialog closes, then its listener (the footer's friend request) runs.
                AddFriendReminderDialog dialog = (AddFriendReminderDialog) a;
                // Dismissing first means the friend request runs after the dialog is gone, and the
                // listener receives the same clicked view.
                dialog.dismiss();
                if (dialog.clickListener != null) {
                    dialog.clickListener.onClick(v);
                }
                return;
            }
            case 6: {
                // Calls the shared anchor.
                SharedAnchorDialog dialog = (SharedAnchorDialog) a;
                // The anchor's jid and source come from the dialog, and the call screen starts
                // before the dialog is dismissed.
                MiLiveActivity.start(v.getContext(), dialog.jid, null, dialog.source, UIHelper.getRoot(v.getContext()));
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 7:
                // Tapping the gift answers: the call starts.
                ((ZenbeVanFragment) a).startCall();
                return;
            case 9:
                v.getContext().startActivity(new Intent(v.getContext(), MiUserEditActivity.class));
                return;
            case 11:
                // The gender sheet's top button: female.
                ((EditProfileFragment) a).saveProfileField(3, 2);
                return;
            case 12:
                // The face check failed: choose another photo.
                ((PhotoUploadCallback) a).fragment.pickAvatar();
                return;
            case 13:
                // Here the target is the activity itself, passed straight to the album picker.
                UIHelper.getPhotoFromAlbum((RegisterNameActivity) a);
                return;
            // getActivity is null once the fragment is detached, so a late click does nothing.
            case 14:
                // The back arrow.
                if (((DeleteAccountFragment) a).getActivity() != null) {
                    ((DeleteAccountFragment) a).getActivity().onBackPressed();
                }
                return;
            default:
                throw new IllegalStateException("ClickCommands: no click action for case " + kind);
        }
    }
}
