/*
 * Routes clicks from many screens through one listener type. The constructor stores a target
 * object and a case number, and onClick casts the target to the class that case expects and calls
 * one method on it. Cases 12 and 17 use the clicked view's context to start activities. A case
 * whose target has a different type throws ClassCastException on the click, and an unlisted case
 * throws IllegalStateException.
 */
package com.facebook.login;

import android.content.Intent;
import android.view.View;

import app.entry.EntryWebController;
import app.entry.HomeLifecycleHolder;
import app.zenbevan.ZenbeVanFragment;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$SearchAnchorResponse;
import com.lanreto.livechat.module.chat.content.user.UnlockReminderDialog;
import com.lanreto.livechat.module.faceu.FaceFragment;
import com.lanreto.livechat.module.login.PasswordLoginTask;
import com.lanreto.livechat.module.mine.DetailFragment;
import com.lanreto.livechat.module.mine.MiUserDetailActivity;
import com.lanreto.livechat.module.setting.MiSettingActivity;
import com.lanreto.livechat.module.userInfo.FillUserInfoActivity;
import com.lanreto.livechat.utility.UIHelper;

import payment.dialog.PaymentResultDialog;
import payment.dialog.SuccessDialog;
import profile.EditProfileFragment;

/**
 * The app's click handlers, one case per caller, each acting on the object it was built with.
 */
public final class ClickHandlers implements View.OnClickListener {
    /**
     * Held as Object and cast only at click time, so a mismatched target is not caught when the
     * listener is built.
     */
    public final Object a;
    public final int kind;

    public ClickHandlers(Object target, int kind) {
        this.a = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 2:
                // The web entry's back arrow closes it.
                ((EntryWebController) a).release();
                return;
            case 3:
                // Closes the activity result page.
                ((HomeLifecycleHolder) a).release();
                return;
            case 4:
                ((PaymentResultDialog) a).dismissAllowingStateLoss();
                return;
            case 5:
                ((SuccessDialog) a).dismissAllowingStateLoss();
                return;
            case 6:
                ((UnlockReminderDialog) a).dismiss();
                return;
            case 8:
                // Tapping the bottom of the match card answers: the call starts.
                ((ZenbeVanFragment) a).startCall();
                return;
            case 9:
                ((FaceFragment) a).startMatching();
                return;
            case 10:
                ((PasswordLoginTask) a).dismissAllowingStateLoss();
                return;
            case 11:
                // The profile toolbar's back arrow.
                ((DetailFragment) a).finishActivity();
                return;
            case 12:
                // The target is not used here; the settings screen opens from the view's own
                // context.
                v.getContext().startActivity(new Intent(v.getContext(), MiSettingActivity.class));
                return;
            // The album picker is handed the fragment's activity, not the fragment.
            case 14:
                // The option sheet's album button: pick a photo for the profile.
                UIHelper.getPhotoFromAlbum(((EditProfileFragment) a).getActivity());
                return;
            case 17: {
                // A search result opens that user's profile.
                VCProto$SearchAnchorResponse item = (VCProto$SearchAnchorResponse) a;
                // A result with no vcard does nothing, so the tap opens no profile.
                if (item.vcard != null) {
                    // The source label search and the root from UIHelper go with the user id to
                    // the profile screen.
                    MiUserDetailActivity.start(v.getContext(), item.vcard.userId, "search", UIHelper.getRoot(v.getContext()));
                }
                return;
            }
            case 18:
                ((FillUserInfoActivity) a).onBackPressed();
                return;
            default:
                throw new IllegalStateException("ClickHandlers: no click action for case " + kind);
        }
    }
}
