/*
 * Shows a terms-of-service dialog that only its buttons can close. The description text links the
 * terms-of-use phrase to the service URL. onCreateDialog builds a transparent, full-width window
 * that ignores back and outside touches, and initViews fills in the text and logs a show event.
 * Agree stores a configuration flag and dismisses; refuse finishes the host activity. Each call to
 * dismiss() then notifies the optional dismissListener.
 */
package app.terms;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import fragment.BaseDialogFragment;
import app.config2.ConfigurationStore;
import app.databinding.ItemActionBinding;
import analytics.EventLogger;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

public class TermsDialogFragment extends BaseDialogFragment<ItemActionBinding> implements View.OnClickListener {
    /**
     * Read by BackKeyListener's mode-0 branch.
     */
    public static final int KEY_MODE;
    /**
     * Optional, and invoked after every dismiss() call.
     */
    public DialogInterface.OnDismissListener dismissListener;

    static {
        KEY_MODE = 0;
    }

    @Override // app.base.BaseDialogFragment
    public final int getLayoutId() {
        return R.layout.fragment_term_of_service_dialog;
    }

    @Override
    @SuppressLint("CheckResult")
    public final void onResume() {
        super.onResume();
    }

    @Override // app.base.BaseDialogFragment
    public final void initViews() {
        this.binding.setClickListener(this);
        String string2 = MiApp.instance.getResources().getString(R.string.terms_of_service_desc, MiApp.instance.getResources().getString(R.string.app_name));
        String string3 = MiApp.instance.getResources().getString(R.string.terms_of_use);
        int indexOf = string2.indexOf(string3);
        SpannableString spannableString = new SpannableString(string2);
        // The link span is added only when the terms-of-use phrase is found inside the
        // description. Otherwise the plain text is shown.
        if (indexOf >= 0 && string3.length() + indexOf <= string2.length()) {
            try {
                spannableString.setSpan(new ClickableSpan() {
                    @Override // android.text.style.ClickableSpan
                    public void onClick(View widget) {
                        TermsDialogFragment termsDialogFragment = TermsDialogFragment.this;
                        UIHelper.openUrl(termsDialogFragment.getContext(), termsDialogFragment.getString(R.string.service_url));
                    }

                    @Override // android.text.style.CharacterStyle, android.text.style.UpdateAppearance
                    public final void updateDrawState(TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        // A fixed ARGB color and an underline replace the theme's link styling.
                        textPaint.setColor(Color.parseColor("#FFFF3AA0"));
                        textPaint.setUnderlineText(true);
                    }
                }, indexOf, string3.length() + indexOf, 17);
                // ClickableSpan receives taps only with LinkMovementMethod set. It is set only
                // when a span was added.
                this.binding.countText.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception | Error unused) {
            }
        }
        // This runs even if adding the span failed, so the description always appears.
        this.binding.countText.setText(spannableString);
        EventLogger.logEvent("event_terms_dialog_show");
    }

    @Override
    public final void dismiss() {
        try {
            // DialogFragment.dismiss can throw IllegalStateException once the host's state is
            // saved. Swallowing it lets the listener below still run.
            super.dismiss();
        } catch (IllegalStateException unused) {
        }
        DialogInterface.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            // Null is passed in place of the dialog, so listeners must not rely on their argument.
            onDismissListener.onDismiss(null);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id2 = view.getId();
        if (id2 == R.id.btn_agree) {
            EventLogger.logEvent("event_terms_dialog_agree_click");
            // The flag is stored before dismissing, so the dismissListener already sees it set.
            ConfigurationStore.getInstance().putBoolean2("agreed_to_terms_of_service", true);
            dismiss();
        } else if (id2 == R.id.btn_refuse) {
            EventLogger.logEvent("event_terms_dialog_refuse_click");
            // Refusing does not dismiss the dialog or store anything. It closes the host activity
            // only if that activity is valid.
            if (UIHelper.isValidActivity(getActivity())) {
                getActivity().finish();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Mode 0 selects BackKeyListener's KEY_MODE branch. Both of its branches consume the back
        // key.
        final int i = 0;
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        if (onCreateDialog.getWindow() != null) {
            onCreateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // With cancel disabled, outside touches ignored and back consumed, only the agree and
        // refuse buttons close the dialog.
        onCreateDialog.setCancelable(false);
        onCreateDialog.setCanceledOnTouchOutside(false);
        onCreateDialog.setOnKeyListener(new BackKeyListener(i));
        onCreateDialog.show();
        // If getWindow returns null here, the resulting exception is caught and the dialog keeps
        // its default size and padding.
        try {
            Window window = onCreateDialog.getWindow();
            window.getDecorView().setPadding(DimensionUtils.dpToPx(30), 0, DimensionUtils.dpToPx(30), 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Full width and content height, inset by 30dp side padding.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        } catch (Exception unused) {
        }
        return onCreateDialog;
    }
}
