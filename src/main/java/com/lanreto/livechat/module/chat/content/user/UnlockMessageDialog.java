/*
 * Lets the user pay coins to unlock a private image or video message. onCreateView reads an
 * UnlockMessageModel from the arguments, logs a show event, renders the prompt with the price
 * highlighted, and wires the unlock button to UnlockButtonClickListener, which either calls
 * unlock() or opens the coin store. unlock() sends an unlock_private request tracked in
 * requestManager. On success it deducts the price from the cached balance and runs the listener's
 * unlock action; on failure it re-enables the button. requestManager is created in onCreateView
 * and disposed on dismiss, so unlock() must run between those two points.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UnlockPrivateResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserAccount;
import com.lanreto.livechat.module.chat.model.UnlockMessageModel;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import java.util.Objects;

import account.AccountHelper;
import account.SessionManager;

import analytics.EventLogger;

import app.databinding.TripleTextBinding2;

import params.EventParams;

import io.reactivex.disposables.Disposable;

import app.remote.RequestFactory;
import app.remote.RequestParams;
import app.remote.ResultCallback;

import io.reactivex.disposables.CompositeDisposable;

import app.videocall.VideoChatDialog;

public class UnlockMessageDialog extends VideoChatDialog {

    public static final int DEFAULT_ARG = 0;
    public UnlockMessageModel message;
    public TripleTextBinding2 binding;
    public CompositeDisposable requestManager;
    /**
     * When set, this must be a MiMessageUserFragment.UnlockCallback, because the success path
     * casts it; it also gates both result toasts.
     */
    public UnlockListener listener;

    /**
     * Marker type with no methods; the success path casts it to
     * MiMessageUserFragment.UnlockCallback to reach its unlockAction.
     */
    public interface UnlockListener {
    }

    public void unlock() {
        // The host's loading view is shown only when the host is a MiVideoChatActivity;
        // hideLoading applies the same check on both result paths.
        if (getActivity() instanceof MiVideoChatActivity) {
            ((MiVideoChatActivity)getActivity()).setLoading(true);
        }
        // The unlock button stays disabled until onError re-enables it, so repeated taps cannot
        // queue duplicate requests.
        binding.secondText.setEnabled(false);
        UnlockMessageModel model = message;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object resultObj) {
                VCProto$UnlockPrivateResponse response = (VCProto$UnlockPrivateResponse) resultObj;
                EventLogger.logUnlockMessageResult(message, true, null);
                hideLoading();
                // The dialog closes before the balance update and the listener action, neither of
                // which touches its views.
                dismiss();
                Objects.toString(response);
                // Deduct the unlock price from the cached account balance.
                long coinsToUse = message.price;
                VCProto$AccountInfo info = AccountHelper.getInstance().getAccountInfo();
                if (info != null) {
                    VCProto$UserAccount userAccount = info.userAccount;
                    if (userAccount != null) {
                        // Example: a balance of 100 and a price of 30 leave 70, which
                        // applyAccountInfo then pushes to the session; if the account info or its
                        // userAccount is null, no local deduction happens.
                        userAccount.balance -= coinsToUse;
                        SessionManager.getInstance().applyAccountInfo(info);
                    }
                }
                if (listener != null) {
                    MiMessageUserFragment.UnlockCallback unlockCallback = (MiMessageUserFragment.UnlockCallback) listener;
                    // The success toast, like the unlock action, appears only when a listener is
                    // set.
                    Toast.makeText(MiApp.instance, R.string.successfully_unlocked, Toast.LENGTH_SHORT).show();
                    Runnable runnable = unlockCallback.unlockAction;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                EventLogger.logUnlockMessageResult(message, false, errorMsg);
                hideLoading();
                // Re-enabling the button lets the user try again; the failure toast follows the
                // same listener check as the success path.
                binding.secondText.setEnabled(true);
                if (listener != null) {
                    Toast.makeText(MiApp.instance, R.string.unlock_failed, Toast.LENGTH_SHORT).show();
                }
            }
        };
        RequestParams params = new RequestParams();
        params.putValue(model.price, "price");
        params.putValue(model.messageId, "message_id");
        params.putValue(model.targetJid, "targetJid");
        params.putValue(model.category, "category");
        params.putValue(model.url, "url");
        // The returned Disposable joins requestManager, so dismissing the dialog disposes a
        // request that is still in flight.
        Disposable request = RequestFactory.queueRequest(null, "unlock_private", params, callback);
        requestManager.add(request);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (TripleTextBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_unlock_message, container, false);
        binding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The composite is created here rather than in unlock(), so onDismiss has one to dispose
        // even when no unlock was attempted.
        requestManager = new CompositeDisposable();
        // Without arguments or a model, the texts and the unlock handler stay unset and the window
        // style is not applied, though the view is still returned.
        if (getArguments() != null) {
            message = (UnlockMessageModel) getArguments().getParcelable("unlock_message_model");
            if (message != null) {
                EventParams eventParams = EventLogger.createParams();
                eventParams.put("price", String.valueOf(message.price));
                eventParams.put("message_id", message.messageId);
                eventParams.put("targetJid", message.targetJid);
                eventParams.put("category", message.category);
                eventParams.put("url", message.url);
                eventParams.put("jid", SessionManager.getSelfJid());
                EventLogger.sendEvent("event_unlock_message_show", eventParams);
                String msg;
                // Only the exact category private_img selects the image wording; any other
                // category, including null, gets the video wording.
                if (TextUtils.equals(message.category, "private_img")) {
                    msg = MiApp.instance.getResources().getString(R.string.unlock_message_image, message.price);
                } else {
                    msg = MiApp.instance.getResources().getString(R.string.unlock_message_video, message.price);
                }
                // Example: for a prompt such as "Unlock this image for 30 coins", indexOf finds
                // "30" at 22, so characters 22 and 23 get the pink span; indexOf takes the first
                // match of the digits.
                int start = msg.indexOf(String.valueOf(message.price));
                // A result of -1 means the price digits do not appear in the text, so the plain
                // string is used.
                if (start >=0 && start < msg.length()) {
                    SpannableString spannableString = new SpannableString(msg);
                    spannableString.setSpan(new ForegroundColorSpan(MiApp.instance.getResources().getColor(R.color.pink_ff3aa0)), start, start + String.valueOf(message.price).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.thirdText.setText(spannableString);
                } else {
                    binding.thirdText.setText(msg);
                }
                binding.secondText.setText(MiApp.instance.getResources().getString(R.string.unlock_message, message.price));
                binding.secondText.setOnClickListener(new UnlockButtonClickListener(this));
                applyDialogWindowStyle();
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Disposing before super.onDismiss drops any pending unlock request together with the
        // dialog.
        requestManager.dispose();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Same sizing as the other unlock dialogs: screen width minus 20dp per side, with the
            // height wrapping its content.
            int width = UIHelper.getScreenWidth(MiApp.instance) - DimensionUtils.dpToPx(20f) * 2;
            dialog.getWindow().setLayout(width, -2);
        }
    }



    /** Hides the activity's loading view that the unlock request showed. */
    public void hideLoading() {
        if (getActivity() instanceof MiVideoChatActivity) {
            ((MiVideoChatActivity) getActivity()).setLoading(false);
        }
    }
}
