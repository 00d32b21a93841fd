/*
 * One click listener type shared by many screens. The type fixed at construction picks one branch
 * of onClick, and that branch casts target to the class it expects and acts on it. Actions include
 * dismissing dialogs, passing values to a callback, logging an event, starting a call, opening a
 * chat screen and asking for camera permission. Both fields are final, so a given instance always
 * runs the same branch against the same object.
 */
package com.lanreto.livechat.module.billing.ui.coinstore;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.lanreto.livechat.module.billing.ui.intent.BaseInvokeFragment;
import com.lanreto.livechat.module.billing.ui.intent.UpiPayFragment;
import com.lanreto.livechat.module.chat.MiMessageChatActivity;
import com.lanreto.livechat.module.dialog.RatingDialog;
import com.lanreto.livechat.module.faceu.FaceItemView;
import com.lanreto.livechat.module.live.view.VideoChatFooter;
import com.lanreto.livechat.module.login.PasswordLoginTask;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;
import com.lanreto.livechat.utility.UIHelper;

import account.SessionManager;
import analytics.EventLogger;
import app.zenbevan.ZenbeVanFragment;
import app.purchase.ChannelBase;
import params.EventParams;
import permission.PermissionHelper;
import payment.dialog.PaymentResultDialog;
import profile.EditProfileFragment;
import app.live.util.LiveUtils;
import app.live.util.FreeEvaluateDialog;

/**
 * Shared click listener; {@code type} selects which action runs on {@code target}.
 */
public final class CoinStoreClickListener implements View.OnClickListener {
    /**
     * Must be an instance of the class that the chosen type casts to; a mismatched pair compiles
     * but throws ClassCastException on the first click.
     */
    public final Object target;
    public final int type;

    public CoinStoreClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Types 0 to 9 each have their own case; any other value, negatives included, falls to
        // default and treats target as an EditProfileFragment.
        switch (type) {
            case 0: {
                CoinStoreFragment fragment = (CoinStoreFragment) target;
                CoinStoreCallback callback = fragment.rechargeCallback;
                // The callback is told before the dismiss, and a null callback is skipped without
                // stopping the dismiss.
                if (callback != null) {
                    callback.onCloseRequested();
                }
                // Unlike dismiss(), the state-loss variant does not throw if the fragment's state
                // is already saved, so a late click can still close it.
                fragment.dismissAllowingStateLoss();
                break;
            }
            case 1: {
                BaseInvokeFragment fragment = (UpiPayFragment) target;
                ChannelBase callback = fragment.orderManager;
                // Without an order manager the click does nothing; otherwise the fragment's sku is
                // passed to onBackupClick.
                if (callback != null) {
                    callback.onBackupClick(fragment.sku);
                }
                break;
            }
            case 2: {
                PaymentResultDialog fragment = (PaymentResultDialog) target;
                // The retry state is shown only while UIHelper accepts the host activity;
                // otherwise the click is ignored.
                if (UIHelper.isValidActivity(fragment.getActivity())) {
                    fragment.showRetryState();
                }
                break;
            }
            case 3:
                ((BottomSheetOptionsDialog) target).dismissAllowingStateLoss();
                break;
            case 4: {
                DialogFragment dialog = (RatingDialog) target;
                EventParams params = EventLogger.createParams();
                params.put("jid", SessionManager.getSelfJid());
                // The close event, keyed by the user's own jid, is sent before the dialog is
                // dismissed.
                EventLogger.sendEvent("event_rating_dialog_close_click", params);
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 5: {
                ZenbeVanFragment fragment = (ZenbeVanFragment) target;
                // matchAnchorItem is read without a null check, so a fragment without a matched
                // anchor throws here, before the answer is logged or forwarded.
                EventLogger.logCallAction(fragment.matchAnchorItem.id, "answer");
                // The ringtone is released before startCall runs, so it is not left playing into
                // the call.
                LiveUtils.releaseRingtone();
                fragment.startCall();
                break;
            }
            case 6:
                FaceItemView.forwardStartPlayClick(((FaceItemView) target), v);
                break;
            case 7: {
                FreeEvaluateDialog dialog = (FreeEvaluateDialog) target;
                String targetJid = dialog.targetJid;
                EventParams params = EventLogger.createParams();
                params.put("target_jid", targetJid);
                EventLogger.sendEvent("event_freecall_end_dialog_msg_click", params);
                // The event is sent and the dialog closed before the chat screen starts; targetJid
                // is read from the dialog again after close.
                dialog.close();
                Context context = v.getContext();
                String chatJid = dialog.targetJid;
                String source = dialog.source;
                String root = dialog.root;
                Intent intent = new Intent(context, MiMessageChatActivity.class);
                // NEW_TASK lets startActivity work even when the view's context is not an
                // Activity. CLEAR_TOP removes activities above an existing chat screen in the
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The chat screen must read these exact keys; "root" is lower-case while the other
                // two are upper-case.
                intent.putExtra("TARGET_JID", chatJid);
                intent.putExtra("SOURCE", source);
                intent.putExtra("root", root);
                context.startActivity(intent);
                break;
            }
            case 8:
                VideoChatFooter.handleSendClick(((VideoChatFooter) target), v);
                break;
            case 9: {
                PasswordLoginTask task = (PasswordLoginTask) target;
                PasswordLoginTask.LoginCallback callback = task.listener;
                if (callback != null) {
                    // Account and password are passed exactly as stored on the task, with no check
                    // here.
                    callback.onPasswordLogin(task.account, task.password);
                }
                break;
            }
            default: {
                EditProfileFragment fragment = (EditProfileFragment) target;
                // Without camera permission the click only asks for it, using request code 5, and
                // no photo is taken. A later click, once permission is held, takes the photo.
                if (!PermissionHelper.hasPermission(fragment.getActivity(), "android.permission.CAMERA")) {
                    PermissionHelper.requestPermission(fragment, 5, "android.permission.CAMERA");
                } else {
                    // Overwrites any earlier temp file reference with the one returned for this
                    // capture.
                    fragment.tempPhotoFile = UIHelper.takePhoto(fragment.getActivity());
                }
                break;
            }
        }
    }
}
