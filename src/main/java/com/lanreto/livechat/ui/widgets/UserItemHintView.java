/*
 * Compound row view that inflates its layout into itself and configures it from UserItemView
 * styleable attributes. These cover visibility flags for the indicator, background and icon; a
 * hint string resource; left text with color and size; and right text with color. Each resource
 * setter treats -1 as unset and leaves the view alone, so the constructor can pass absent
 * attributes straight through.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.StyleableAttrs;

import app.databinding.BaseCoinItemBinding;

public class UserItemHintView extends FrameLayout {

    /**
     * Field initializers run right after super(), so the binding exists before the constructor
     * body reads attributes. attachToRoot true makes the inflated layout a child of this view.
     */
    private BaseCoinItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
            R.layout.view_user_item_hint, this, true);

    public UserItemHintView(@NonNull Context context) {
        this(context, null);
    }

    public UserItemHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserItemHintView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.UserItemView);
        // Defaults when attributes are missing: indicator hidden, background and icon shown.
        boolean indicatorVisible = styledAttributes.getBoolean(10, false);
        boolean backgroundVisible = styledAttributes.getBoolean(8, true);
        boolean iconVisible = styledAttributes.getBoolean(9, true);
        // Index 2 is read but not used by this view
        styledAttributes.getResourceId(2, -1);
        int leftText = styledAttributes.getResourceId(3, -1);
        int leftTextColor = styledAttributes.getResourceId(4, -1);
        // Read as a plain integer and passed to setTextSize(float), which treats it as sp. A value
        // of 0 keeps the layout's size.
        int leftTextSize = styledAttributes.getInt(5, 0);
        int rightTextColor = styledAttributes.getResourceId(7, -1);
        String string = styledAttributes.getString(6);
        int hint = styledAttributes.getResourceId(1, -1);

        mBinding.indicator.setVisibility(indicatorVisible ? VISIBLE : GONE);
        mBinding.background.setVisibility(backgroundVisible ? VISIBLE : GONE);
        mBinding.icon.setVisibility(iconVisible ? VISIBLE : GONE);
        setLeftText(leftText);
        setLeftTextColor(leftTextColor);
        setLeftTextSize(leftTextSize);
        setRightTextColor(rightTextColor);
        setRightText(string);
        setHintText(hint);
        // Recycled only after every value is copied out, since a TypedArray can't be used after
        // recycle.
        styledAttributes.recycle();
        // Always btn_primary; unlike UserItemView, no attribute chooses the background.
        setBackgroundResource(R.drawable.btn_primary);
    }

    /**
     * Shows the amount view before returning it, even when no right text was set.
     */
    public TextView getRightTextView() {
        mBinding.amount.setVisibility(VISIBLE);
        return mBinding.amount;
    }

    public void setHintText(@StringRes int res) {
        if (res != -1) {
            mBinding.label.setText(res);
        }
    }

    public void setLeftText(@StringRes int res) {
        if (res != -1) {
            mBinding.subtitle.setText(res);
        }
    }

    public void setLeftTextColor(@ColorRes int res) {
        if (res != -1) {
            int textColor = getResources().getColor(res);
            mBinding.subtitle.setTextColor(textColor);
        }
    }

    public void setLeftTextSize(int leftTextSize) {
        if (leftTextSize > 0) {
            mBinding.subtitle.setTextSize(leftTextSize);
        }
    }

    /**
     * INVISIBLE hides the icon but keeps its space in the layout.
     */
    public void setRightInvisible() {
        mBinding.icon.setVisibility(INVISIBLE);
    }

    /**
     * Null or empty text hides the amount view with GONE. Any other text makes it visible and sets
     * it.
     */
    public void setRightText(String string) {
        if (TextUtils.isEmpty(string)) {
            mBinding.amount.setVisibility(GONE);
        } else {
            mBinding.amount.setVisibility(VISIBLE);
            mBinding.amount.setText(string);
        }
    }

    public void setRightTextColor(@ColorRes int res) {
        if (res != -1) {
            int textColor = getResources().getColor(res);
            mBinding.amount.setTextColor(textColor);
        }
    }
}
