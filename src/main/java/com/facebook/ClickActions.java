/*
 * Handles a view click according to the kind fixed at construction. Each case casts the stored
 * target to the type it expects and acts on it. Cases 1 to 11 make a single call on their target,
 * while case 12 builds a confirm dialog whose own click listener sends a block request. An unknown
 * kind throws IllegalStateException on the click, not at construction.
 */
package com.facebook;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import analytics.EventLogger;
import app.live.util.FreeEvaluateDialog;
import app.remote.RequestHelper;
import app.zenbevan.ZenbeVanFragment;
import com.lanreto.livechat.module.billing.ui.intent.BaseInvokeFragment;
import com.lanreto.livechat.module.chat.content.user.UnlockReminderDialog;
import com.lanreto.livechat.module.live.view.VideoChatInputView;
import com.lanreto.livechat.module.login.PasswordLoginTask;
import com.lanreto.livechat.module.mine.BlockDialog;
import com.lanreto.livechat.module.mine.DetailFragment;
import auth.AuthManager;

/**
 * The app's click handlers, one case per caller, each acting on the object it was built with.
 */
public final class ClickActions implements View.OnClickListener {
    /**
     * Must be of the type that the kind's case casts to, or the click throws ClassCastException.
     */
    public final Object a;
    public final int kind;

    public ClickActions(Object target, int kind) {
        this.a = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1:
                // The invoke dialog's close icon.
                ((BaseInvokeFragment) a).dismiss();
                return;
            case 3:
                // The unlock reminder's dismiss text.
                ((UnlockReminderDialog) a).dismiss();
                return;
            case 5:
                // The learn-more dialog's close button.
                ((Dialog) a).dismiss();
                return;
            case 7:
                // Tapping the match card answers: the call starts.
                ((ZenbeVanFragment) a).startCall();
                return;
            case 8:
                ((FreeEvaluateDialog) a).close();
                return;
            case 10:
                // A static helper receives both the input view and the clicked view.
                VideoChatInputView.onTranslateClickOf((VideoChatInputView) a, v);
                return;
            case 11: {
                // Shows or hides the password.
                PasswordLoginTask task = (PasswordLoginTask) a;
                // The flag is flipped first, so updatePasswordVisibility applies the new value.
                task.passwordVisible = !task.passwordVisible;
                task.updatePasswordVisibility();
                return;
            }
            case 12: {
                // The block option of the profile's sheet: confirm, then block the profile's user.
                final DetailFragment fragment = (DetailFragment) a;
                // Read when the option is tapped, so the confirm uses the jid as it was then, not
                // any later value on the fragment.
                final String jid = fragment.targetJid;
                BlockDialog dialog = new BlockDialog();
                dialog.setArguments(new Bundle());
                dialog.clickListener = view -> {
                    // An empty or null jid makes the confirm do nothing, although the page-show
                    // event has already been logged.
                    if (!TextUtils.isEmpty(jid)) {
                        EventLogger.logBlackConfirmClick(jid, "detail");
                        // The block request is tied to the fragment's lifetime through
                        // bindUntilDestroy.
                        RequestHelper.subscribeAndHandle(fragment.bindUntilDestroy(), AuthManager.blocking().blockUser(jid), null);
                    }
                };
                // The dialog is shown and the page-show event logged on every tap, whether or not
                // there is a jid.
                dialog.show(fragment.getFragmentManager(), "BlockConfirmDialog");
                EventLogger.logBlackPageShow(jid, "detail");
                return;
            }
            default:
                throw new IllegalStateException("ClickActions: no click action for case " + kind);
        }
    }
}
