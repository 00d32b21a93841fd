/*
 * Compound row view with a divider, left, avatar and right images, title and subtitle texts, and a
 * background chosen by attribute. Attributes absent from the XML come through as -1 or 0 and are
 * skipped by the setters, so the layout keeps its own look.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.StyleableAttrs;

import app.databinding.ItemInfoBinding;

public class UserItemView extends FrameLayout {

    /**
     * Initialized right after super() and before the constructor body, so the setters below
     * already have views to update.
     */
    private ItemInfoBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
            R.layout.view_user_item, this, true);

    public UserItemView(@NonNull Context context) {
        this(context, null);
    }

    public UserItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserItemView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.UserItemView);
        boolean dividerVisible = styledAttributes.getBoolean(10, false);
        boolean leftImageVisible = styledAttributes.getBoolean(8, true);
        boolean avatarVisible = styledAttributes.getBoolean(9, true);
        int rightImageRes = styledAttributes.getResourceId(2, -1);
        int leftText = styledAttributes.getResourceId(3, -1);
        int leftTextColor = styledAttributes.getResourceId(4, -1);
        // Read as pixels: a 16sp attribute at a scaled density of 3 yields 48. setLeftTextSize
        // applies that value in px, so it isn't scaled again.
        int leftTextSize = styledAttributes.getDimensionPixelOffset(5, 0);
        int rightTextColor = styledAttributes.getResourceId(7, -1);
        String string = styledAttributes.getString(6);
        // Falls back to btn_primary when index 0 is not set.
        int backgroundRes = styledAttributes.getResourceId(0, R.drawable.btn_primary);

        mBinding.dividerView.setVisibility(dividerVisible ? VISIBLE : GONE);
        mBinding.leftImage.setVisibility(leftImageVisible ? VISIBLE : GONE);
        mBinding.avatarImage.setVisibility(avatarVisible ? VISIBLE : GONE);
        // With no image resource, the right image is removed from the layout with GONE rather than
        // left blank.
        if (rightImageRes == -1) {
            mBinding.rightImage.setVisibility(GONE);
        } else {
            mBinding.rightImage.setImageResource(rightImageRes);
        }
        setLeftText(leftText);
        setLeftTextColor(leftTextColor);
        setLeftTextSize(leftTextSize);
        setRightTextColor(rightTextColor);
        setRightText(string);
        styledAttributes.recycle();
        setBackgroundResource(backgroundRes);
    }

    /**
     * Forces the subtitle visible even if setRightText had hidden it.
     */
    public TextView getRightTextView() {
        mBinding.subtitleText.setVisibility(VISIBLE);
        return mBinding.subtitleText;
    }

    public void setLeftText(@StringRes int res) {
        if (res != -1) {
            mBinding.titleText.setText(res);
        }
    }

    public void setLeftTextColor(@ColorRes int res) {
        if (res != -1) {
            int textColor = getResources().getColor(res);
            mBinding.titleText.setTextColor(textColor);
        }
    }

    /**
     * Takes pixels, not sp, matching the dimension read in the constructor. A value of 0 or less
     * leaves the size unchanged.
     */
    public void setLeftTextSize(float leftTextSize) {
        if (leftTextSize > 0) {
            mBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        }
    }

    /**
     * Acts on avatarImage, hiding it while keeping its space.
     */
    public void setRightInvisible() {
        mBinding.avatarImage.setVisibility(INVISIBLE);
    }

    /**
     * Empty or null text hides the subtitle. Other text shows it and sets the text.
     */
    public void setRightText(String string) {
        if (TextUtils.isEmpty(string)) {
            mBinding.subtitleText.setVisibility(GONE);
        } else {
            mBinding.subtitleText.setVisibility(VISIBLE);
            mBinding.subtitleText.setText(string);
        }
    }

    public void setRightTextColor(@ColorRes int res) {
        if (res != -1) {
            int textColor = getResources().getColor(res);
            mBinding.subtitleText.setTextColor(textColor);
        }
    }
}
