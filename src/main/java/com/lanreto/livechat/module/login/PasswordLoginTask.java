/*
 * Bottom-sheet form that collects an account id and a password. Its text watchers keep the trimmed
 * values in account and password, show or hide the helper icons, and enable the submit view only
 * while both values are non-empty. The host sets listener before showing the form to receive
 * onPasswordLogin. dismissAllowingStateLoss and show both absorb IllegalStateException, so they
 * can be called around saved state without crashing.
 */
package com.lanreto.livechat.module.login;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ViewTasks;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.facebook.ClickActions;
import com.facebook.login.ClickHandlers;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.ClickCallbacks;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreClickListener;
import com.lanreto.livechat.utility.DimensionUtils;

import app.ui.click.ClickDispatcher;

import app.databinding.EditFormBinding;
import androidx.fragment.app.FragmentTransaction;

public class PasswordLoginTask extends BottomSheetDialogFragment {
    public static final int ZERO = 0;
    /**
     * Captured once when the fragment is created; when true, both inputs are aligned right.
     */
    public final boolean rtl = DimensionUtils.isRtl();
    public EditFormBinding binding;
    public String account;
    public String password;
    /**
     * Selects the input type in updatePasswordVisibility; it is reset to false each time the view
     * is created, so the password starts hidden.
     */
    public boolean passwordVisible;
    public LoginCallback listener;

    public interface LoginCallback {
        void onPasswordLogin(String userId, String password);
    }

    @Override
    public final void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (IllegalStateException e) {
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the dialog fragment attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_account_login, null,
                false);
        binding.codeInput.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

        binding.firstIcon.setOnClickListener(new ClickHandlers(this, 10));

        // The submit view starts disabled because both fields begin empty.
        binding.hintText.setEnabled(false);
        binding.hintText.setOnClickListener(new CoinStoreClickListener(this, 9));

        passwordVisible = false;
        updatePasswordVisibility();
        binding.fourthIcon.setOnClickListener(new ClickActions(this, 11));

        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // while typing.
                binding.secondIcon.setVisibility(s.length() != ZERO ? View.VISIBLE: View.INVISIBLE);
                // The value is trimmed, so input of only spaces counts as empty: "  " becomes ""
                // and keeps submit disabled.
                account = s.toString().trim();
                binding.hintText.setEnabled(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password));
            }
        });
        if (rtl) {
            binding.nameInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            binding.codeInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both password icons follow the raw length, so spaces alone show them even though
                // password is then empty.
                binding.thirdIcon.setVisibility(s.length() != ZERO ? View.VISIBLE: View.INVISIBLE);
                binding.fourthIcon.setVisibility(s.length() != ZERO ? View.VISIBLE: View.INVISIBLE);
                password = s.toString().trim();
                binding.hintText.setEnabled(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password));
            }
        });
        binding.secondIcon.setOnClickListener(new ClickCallbacks(this, 10));
        binding.thirdIcon.setOnClickListener(new ClickDispatcher(this, 11));
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();

        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getDialog().findViewById(R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        View view = getView();
        if (view != null) {
            view.post(new ViewTasks(view, 10));
        }
    }

    public final void updatePasswordVisibility() {
        // Setting a password input type can switch a TextView's typeface to monospace, so each
        // branch sets the typeface again after setInputType.
        if (passwordVisible) {
            binding.codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.codeInput.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        } else {
            binding.codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.codeInput.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        }
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
