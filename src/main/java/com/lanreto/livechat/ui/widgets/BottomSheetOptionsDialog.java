/*
 * Bottom sheet fragment whose buttons, dividers and spacers are added at runtime, in call order,
 * to a container in its inflated layout. The host sets listener before showing the sheet, and
 * onViewCreated calls it once the binding exists. That callback is where the add methods belong,
 * since each one appends through binding, which is null before onCreateView. show and
 * dismissAllowingStateLoss both absorb IllegalStateException from fragment transactions.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.DimensionUtils;

import app.databinding.LinearContainerBinding;
import app.store.DialogClickListener;
import androidx.fragment.app.FragmentTransaction;

public class BottomSheetOptionsDialog extends BottomSheetDialogFragment {
    /**
     * Same value as DialogFragment.STYLE_NORMAL. It is passed to setStyle together with the sheet
     * theme.
     */
    public static final int DEFAULT_STYLE = 0;
    /**
     * One params object is shared by every button, another by every divider and another by every
     * spacer. A change to any of them affects all views using it.
     */
    public final LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(56));
    public final LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(0.5f));
    public final LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(6));
    public final LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public LinearContainerBinding binding;
    public OnSheetCreatedListener listener;

    public static BottomSheetOptionsDialog newInstance() {
        BottomSheetOptionsDialog fragment = new BottomSheetOptionsDialog();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    public final void addSpacer() {
        View view = new View(getActivity());
        binding.buttonsContainer.addView(view, spacerParams);
    }

    /**
     * Swallows IllegalStateException, so a dismiss that the fragment manager rejects is silently
     * skipped.
     */
    @Override
    public final void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (IllegalStateException e) {

        }
    }

    /**
     * The argument order differs from addColoredButton: background first, then listener and title.
     */
    public final void addAccentButton(int backgroundResId, View.OnClickListener listener, String title) {
        addColoredButton(title, listener, R.color.selector_accent_tint, backgroundResId);
    }

    /**
     * Same result as addColoredButton with the accent tint selector and the 16 dp corner
     * background.
     */
    public final void addBoldAccentButton(String title, View.OnClickListener listener) {
        TextView button = createButton(title, listener);
        button.getPaint().setFakeBoldText(true);
        ColorStateList colorStateList = MiApp.instance.getResources().getColorStateList(R.color.selector_accent_tint);
        button.setTextColor(colorStateList);
        button.setTextSize(18);
        button.setBackgroundResource(R.drawable.dialog_bg_corner_16dp);
    }

    /**
     * Builds the button through createButton, then sets fake-bold text, the given color selector
     * and 18 sp size. The background resource replaces the themed ripple set in createButton.
     */
    public final void addColoredButton(String title, View.OnClickListener listener, int selectorTintResId, int backgroundResId) {
        TextView button = createButton(title, listener);
        button.getPaint().setFakeBoldText(true);
        ColorStateList colorStateList = MiApp.instance.getResources().getColorStateList(selectorTintResId);
        button.setTextColor(colorStateList);
        button.setTextSize(18);
        button.setBackgroundResource(backgroundResId);
    }

    public final void addCancelButton(String title, View.OnClickListener listener) {
        TextView button = createButton(title, listener);
        ColorStateList colorStateList = MiApp.instance.getResources().getColorStateList(R.color.selector_cancel_tint);
        button.setTextColor(colorStateList);
        button.setTextSize(18);
        button.setBackgroundResource(R.drawable.dialog_bg_corner_16dp);
        button.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

        // A fresh params object replaces the shared buttonParams for this button only and adds an
        // 8 dp bottom margin beneath it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(56));

        int margin = DimensionUtils.dpToPx(8);
        params.setMarginEnd(margin);
        params.setMarginStart(margin);
        params.bottomMargin = margin;
        button.setLayoutParams(params);
    }

    public final void addDivider() {
        View view = new View(getActivity());
        // Opaque light gray, drawn 0.5 dp tall with the shared divider params.
        int color = Color.parseColor("#FFE6E6E6");
        view.setBackgroundColor(color);
        binding.buttonsContainer.addView(view, dividerParams);
    }

    public final TextView createButton(String title, View.OnClickListener listener) {
        final TextView button = new TextView(getActivity());
        button.setText(title);
        button.setGravity(Gravity.CENTER);
        // The caller's listener is wrapped in a DialogClickListener tied to this fragment rather
        // than set directly.
        button.setOnClickListener(new DialogClickListener(4, this, listener));
        TypedValue value = new TypedValue();
        // Without an activity, the button gets no themed background. Otherwise the theme's
        // selectableItemBackground drawable is resolved and applied.
        if (getActivity() != null) {
            Resources.Theme theme = getActivity().getTheme();
            getActivity().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
            final TypedArray attributes = theme.obtainStyledAttributes(value.resourceId, new int[]{android.R.attr.selectableItemBackground});
            Drawable drawable = attributes.getDrawable(0);
            button.setBackground(drawable);
        }
        // Added with the shared buttonParams: full width and 56 dp tall, with 8 dp side margins
        // once onCreate has run.
        binding.buttonsContainer.addView(button, buttonParams);
        return button;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called in onCreate, before the dialog is created, for the theme to
        // apply.
        setStyle(DEFAULT_STYLE, R.style.CustomBottomSheetDialogTheme);
        // The margins are set once per instance on the shared params, and every view added later
        // picks them up.
        int margin = DimensionUtils.dpToPx(8);
        buttonParams.setMarginEnd(margin);
        buttonParams.setMarginStart(margin);
        dividerParams.setMarginEnd(margin);
        dividerParams.setMarginStart(margin);
        wrapParams.setMarginEnd(margin);
        wrapParams.setMarginStart(margin);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The container is passed for layout params. attachToRoot is false because the fragment
        // attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_select_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a listener, nothing is added here and the container stays as inflated.
        if (this.listener != null) {
            this.listener.onSheetCreated(this);
        }
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // If the normal show throws IllegalStateException, as it does after the host has saved its
        // state, the fragment is added through a transaction committed with state loss allowed.
        // This happens only if it isn't already added.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                final FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public interface OnSheetCreatedListener {
        void onSheetCreated(BottomSheetOptionsDialog fragment);
    }
}
