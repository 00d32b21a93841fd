/*
 * Shows the result of a phone-binding attempt as a dialog in one of three states: failed, success
 * or warning. showResultDialog packs the state, a result code, a finish flag and the source into
 * the fragment arguments; onCreateView restores them into the public fields and logs a show event,
 * and initViews then inflates the matching layout into buttonContainer. onClick either closes the
 * dialog or, for failed and warning, restarts the bind flow on the host activity. dismiss closes
 * the dialog and, when finishOnDismiss is still set, also finishes the host activity, so the click
 * paths clear that flag before they restart a bind.
 */
package com.lanreto.livechat.module.login.accountkit;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.EventHelpers;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import analytics.EventLogger;
import account.SessionManager;
import app.databinding.ActionButtonBinding2;
import app.databinding.ButtonCardBinding;
import app.databinding.ButtonTextBinding;
import app.databinding.ButtonThreeTextBinding;

import fragment.BaseDialogFragment;

import app.languagepref.BackKeyListener;

import params.EventParams;

public class BindPhoneResultDialog extends BaseDialogFragment<ButtonCardBinding>
        implements View.OnClickListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * These defaults remain in force when the fragment has no arguments; with arguments, a missing
     * code is read back as 0, not -1.
     */
    public ResultState type = ResultState.FAILED;
    public int code = -1;
    public boolean finishOnDismiss = false;
    public String source;

    public static void showResultDialog(
            AbstractBindPhoneActivity context,
            ResultState type,
            int code,
            boolean finishOnDismiss,
            String source) {
        final BindPhoneResultDialog dialog = new BindPhoneResultDialog();
        final Bundle bundle = new Bundle();
        // The state is stored by its enum name and matched by string in onCreateView, so renaming
        // a constant changes which value is restored.
        bundle.putString("type", type.name());
        bundle.putInt("code", code);
        bundle.putBoolean("finishOnDismiss", finishOnDismiss);
        bundle.putString("source", source);
        dialog.setArguments(bundle);
        // Any exception from show is caught, so the method returns normally even when the dialog
        // was not added.
        try {
            dialog.show(context.getSupportFragmentManager(),
                    BindPhoneResultDialog.class.getName());
        } catch (Exception e) {
        }
    }

    @Override
    public final void dismiss() {
        // An IllegalStateException from the base dismiss is ignored so that the finishOnDismiss
        // step below still runs.
        try {
            super.dismiss();
        } catch (IllegalStateException ignore) {
        }
        // The host is finished only while the flag is set; onClick clears it after restarting a
        // bind, so the activity that runs the new flow stays open.
        if (finishOnDismiss) {
            final Activity activity = getActivity();
            if (UIHelper.isValidActivity(activity)) {
                activity.finish();
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_phone_bind_dialog;
    }

    @Override
    public final void initViews() {
        // This fragment is handed to the card binding as a layout variable.
        binding.setVariable(41, this);
        switch (type) {
            case FAILED:
                // Inflating with attach set to true adds the state layout to buttonContainer at
                // once, so each initViews call adds one child.
                final ButtonTextBinding failedBinding = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.layout_phone_bind_failed,
                        binding.buttonContainer, true);
                failedBinding.actionButton.setOnClickListener(this);
                // Only code 2 selects the already-bound message; every other code, including -1
                // and 0, gets the verification-failed text.
                if (code == 2) {
                    failedBinding.messageText.setText(getString(R.string.bind_failed_has_binded));
                } else {
                    failedBinding.messageText.setText(getString(R.string.bind_failed_verify));
                }
                break;
            case SUCCESS:
                final ButtonThreeTextBinding successBinding = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.layout_phone_bind_success,
                        binding.buttonContainer, true);
                successBinding.actionButton.setOnClickListener(this);
                // The reward texts appear only when the session, main info and phoneBindReward are
                // all non-null: the title carries rewardValue and the subtitle carries freeCoins,
                // while detailView only changes visibility.
                if (!(SessionManager.getInstance() == null
                        || SessionManager.getInstance().getMainInfo() == null
                        || SessionManager.getInstance().getMainInfo().phoneBindReward == null)) {
                    successBinding.titleView.setVisibility(View.VISIBLE);
                    successBinding.subtitleView.setVisibility(View.VISIBLE);
                    successBinding.detailView.setVisibility(View.VISIBLE);
                    successBinding.titleView.setText(
                            getString(R.string.bind_reward_msg,
                                    String.valueOf(SessionManager.getInstance().getMainInfo().phoneBindReward.rewardValue)));
                    successBinding.subtitleView.setText(
                            getString(R.string.bind_reward_free_coins,
                                    String.valueOf(SessionManager.getInstance().getMainInfo().phoneBindReward.freeCoins)));
                } else {
                    successBinding.titleView.setVisibility(View.GONE);
                    successBinding.subtitleView.setVisibility(View.GONE);
                    successBinding.detailView.setVisibility(View.GONE);
                }
                break;
            case WARNING:
                final ActionButtonBinding2 warningBinding = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.layout_phone_bind_warning,
                        binding.buttonContainer, true);
                warningBinding.action.setOnClickListener(this);
                // As in the success case, the warning subtitle with the free-coin count is shown
                // only when the whole reward chain is present.
                if (!(SessionManager.getInstance() == null
                        || SessionManager.getInstance().getMainInfo() == null
                        || SessionManager.getInstance().getMainInfo().phoneBindReward == null)) {
                    warningBinding.subtitle.setVisibility(View.VISIBLE);
                    warningBinding.subtitle.setText(
                            getString(R.string.bind_phone_warning_reward,
                                    String.valueOf(SessionManager.getInstance().getMainInfo().phoneBindReward.freeCoins)));
                } else {
                    warningBinding.subtitle.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        final FragmentActivity activity = getActivity();
        // Only the close and request ids are handled; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_request:
                switch (type) {
                    case FAILED:
                        // A retry happens only when the host is valid and is an
                        // AbstractBindPhoneActivity; otherwise the dialog just closes, and with
                        // finishOnDismiss still set the host finishes.
                        if (UIHelper.isValidActivity(activity)) {
                            if (activity instanceof AbstractBindPhoneActivity) {
                                ((AbstractBindPhoneActivity) activity).startPhoneBind();
                                finishOnDismiss = false;
                            }
                        }
                        dismiss();
                        break;
                    case SUCCESS:
                        dismiss();
                        break;
                    case WARNING:
                        // The warning click is logged before the bind restarts, whether or not the
                        // host activity turns out to be valid.
                        EventLogger.sendEvent(
                                "event_billing_phone_bind_click", EventLogger.createParams());
                        if (UIHelper.isValidActivity(activity)) {
                            ((AbstractBindPhoneActivity) activity).startPhoneBind();
                            finishOnDismiss = false;
                        }
                        dismiss();
                        break;
                    default:
                }
                break;
            default:
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The dialog cannot be dismissed by outside touch or cancel, so it only closes through its
        // buttons and the finishOnDismiss handling in dismiss always runs. Back-key handling is
        // left to BackKeyListener, which consumes back.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyListener());
        dialog.show();
        // Exceptions from the window calls are ignored, and the dialog is then returned with its
        // default size.
        try {
            final Window window = dialog.getWindow();
            final View view = window.getDecorView();
            // A 30dp inset on each side, together with MATCH_PARENT width, makes the card span the
            // screen width minus 60dp.
            view.setPadding(DimensionUtils.dpToPx(30), 0, DimensionUtils.dpToPx(30), 0);

            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments, type, code, finishOnDismiss and source keep their field defaults.
        final Bundle arg = getArguments();
        if (arg != null) {
            // A name that matches none of the three constants leaves type unchanged.
            final String name = arg.getString("type");
            if (TextUtils.equals(name, ResultState.FAILED.name())) {
                type = ResultState.FAILED;
            } else if (TextUtils.equals(name, ResultState.SUCCESS.name())) {
                type = ResultState.SUCCESS;
            } else if (TextUtils.equals(name, ResultState.WARNING.name())) {
                type = ResultState.WARNING;
            }
            code = arg.getInt("code", 0);
            final String reason;
            // The code maps to the logged reason: -1 gives "check fail" (as sent by the
            // transparent activity when no token is present), 2 gives "repeat bind", and any other
            // code gives null.
            switch (code) {
                case -1:
                    reason = "check fail";
                    break;
                case 2:
                    reason = "repeat bind";
                    break;
                default:
                    reason = null;
            }

            finishOnDismiss = arg.getBoolean("finishOnDismiss");
            // The source is logged with the show events below and is kept in the field.
            source = arg.getString("source", null);

            switch (type) {
                case FAILED: {
                    final EventParams params = EventLogger.createParams();
                    params.put("source", source);
                    params.put("reason", reason);
                    EventLogger.sendEvent("event_phone_bind_fail_show", params);
                    break;
                }
                case SUCCESS:
                    // The success show event goes through EventHelpers with the source, not
                    // through EventLogger params.
                    EventHelpers.sendEvent("source", source, "event_phone_bind_success_show");
                    break;
                case WARNING:
                    EventLogger.sendEvent("event_billing_phone_bind_show", EventLogger.createParams());
                    break;
                default:
            }
        }

        // The arguments must be read before super.onCreateView, which calls
        // initViews. That method switches on type and code.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The constant names are what the Bundle carries between showResultDialog and onCreateView.
     */
    public enum ResultState {
        WARNING, SUCCESS, FAILED
    }
}
