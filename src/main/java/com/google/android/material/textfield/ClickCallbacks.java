/*
 * Dispatches clicks by case number to the object stored at construction: closing payment, reminder
 * and countdown screens, submitting a rating, answering calls, clearing a login field and opening
 * payment history. The stored target is cast on each click, so its type must match the case, and
 * an unlisted case throws IllegalStateException.
 */
package com.google.android.material.textfield;

import android.content.Intent;
import android.view.View;

import account.SessionManager;
import app.remote.RequestFactory;
import app.remote.RequestParams;
import app.videocall.BaseCallFragment;
import app.zenbevan.ZenbeVanFragment;
import com.lanreto.livechat.module.billing.ui.intent.IntentPaymentActivity;
import com.lanreto.livechat.module.chat.content.user.FriendCallReminderDialog;
import com.lanreto.livechat.module.dialog.MiCountDownActivity;
import com.lanreto.livechat.module.dialog.RatingAnimationListener;
import com.lanreto.livechat.module.dialog.RatingCallback;
import com.lanreto.livechat.module.login.PasswordLoginTask;
import com.lanreto.livechat.module.paymenthistory.PaymentHistoryActivity;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.ui.widgets.BaseCenterDialog;

/**
 * The app's click handlers, one case per caller, each acting on the object it was built with.
 */
public final class ClickCallbacks implements View.OnClickListener {
    public final Object a;
    public final int kind;

    public ClickCallbacks(Object target, int kind) {
        this.a = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1:
                // The payment error dialog's button leaves the payment screen.
                ((IntentPaymentActivity) a).finish();
                return;
            case 3:
                ((FriendCallReminderDialog) a).dismiss();
                return;
            case 5:
                // The close icon.
                ((MiCountDownActivity) a).onBackPressed();
                return;
            case 6: {
                // The rating prompt's Submit: the chosen star (1-based) and the feedback go to the
                // server, and the dialog closes.
                RatingAnimationListener rating = (RatingAnimationListener) a;
                // putValue takes the value first and the key second.
                RequestParams params = new RequestParams();
                // selectedStar is zero-based, so the first star sends 1 and the fifth sends 5.
                params.putValue(rating.dialog.selectedStar + 1, "rating");
                params.putValue(rating.dialog.binding.inputField.getText().toString(), "feedback");
                params.putValue(DimensionUtils.getCountryCode(), "country_code");
                // The request is only queued; the callback gets the rating listener and the
                // current user's jid to handle the reply.
                RequestFactory.queueRequest(null, "rating", params, new RatingCallback(rating, SessionManager.getSelfJid()));
                // The dialog closes right away, without waiting for the server reply.
                rating.dialog.dismissAllowingStateLoss();
                return;
            }
            case 7:
                // Tapping the cover answers: the call starts.
                ((ZenbeVanFragment) a).startCall();
                return;
            // Both calls go to the same fragment, onAnswerClick first and startCall second.
            case 9:
                // The ringing animation is the answer button.
                ((BaseCallFragment) a).onAnswerClick();
                ((BaseCallFragment) a).startCall();
                return;
            // Only nameInput is touched; nothing else on the login task changes.
            case 10:
                // Clears the account field.
                ((PasswordLoginTask) a).binding.nameInput.setText("");
                return;
            case 11:
                // The target is not used; payment history opens from the clicked view's context.
                v.getContext().startActivity(new Intent(v.getContext(), PaymentHistoryActivity.class));
                return;
            case 15:
                // The dialog's cancel choice.
                ((BaseCenterDialog) a).dismissAllowingStateLoss();
                return;
            default:
                throw new IllegalStateException("ClickCallbacks: no click action for case " + kind);
        }
    }
}
