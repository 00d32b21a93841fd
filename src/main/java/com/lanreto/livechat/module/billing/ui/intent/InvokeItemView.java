/*
 * Row view for one RewardOption with a radio button, an image and an optional reward-coin badge.
 * updateView binds the data and attaches the row click handler. handleItemClick reports a new
 * choice to the listener and then checks the button.
 */
package com.lanreto.livechat.module.billing.ui.intent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.RadioItemBinding2;
import app.entry.ActionClickListener;
import com.bumptech.glide.RequestManager;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

import java.util.Locale;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class InvokeItemView extends FrameLayout {

    private RadioItemBinding2 dataBinding;
    private boolean isVip;
    private OnItemClickListener<RewardOption> itemClickListener;

    public InvokeItemView(Context context, OnItemClickListener<RewardOption> itemClickListener, boolean isVip) {
        super(context);
        this.isVip = isVip;
        this.itemClickListener = itemClickListener;
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dataBinding = (RadioItemBinding2) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.invoke_item_layout, this, true);
    }

    public static void dispatchItemClick(InvokeItemView itemView, RewardOption data, View view) {
        itemView.handleItemClick(data, view);
    }

    /**
     * Does nothing when the row is already checked, so tapping the selected option again reports
     * nothing; otherwise the listener is told first and the button is checked afterwards.
     */
    private void handleItemClick(RewardOption data, View view) {
        if (!dataBinding.radioButton.isChecked()) {
            itemClickListener.onItemClick(data);
            dataBinding.radioButton.setChecked(!dataBinding.radioButton.isChecked());
        }
    }

    public void updateView(final RewardOption data) {
        dataBinding.radioButton.setChecked(data.selected);
        // Clears any earlier image request on this view first, so a load started for other data
        // cannot replace the image set here.
        RequestManager requestManager = Glide.with(dataBinding.arrowView);
        requestManager.clear(dataBinding.arrowView);
        // With a label, the type drawable shows at once and the image loaded from the label
        // replaces it when ready; without one only the type drawable is used.
        if (!TextUtils.isEmpty(data.label)) {
            dataBinding.arrowView.setImageResource(data.type);
            RequestBuilder<Drawable> requestBuilder = Glide.with(dataBinding.arrowView).load(data.label);
            requestBuilder.into(new CustomTarget<Drawable>() {
                @Override
                public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    dataBinding.arrowView.setImageDrawable((Drawable) resource);
                }

                @Override
                public final void onLoadCleared(Drawable placeholder) {
                }
            });
        } else {
            dataBinding.arrowView.setImageResource(data.type);
        }

        // A positive count shows "+N" with its icon, e.g. 30 gives "+30"; zero or less hides both
        // views and leaves the label text unchanged.
        if (data.rewardCoins > 0) {
            dataBinding.labelView.setText(String.format(Locale.US, "+%d", data.rewardCoins));
        }
        dataBinding.iconView.setVisibility(data.rewardCoins > 0 ? View.VISIBLE : View.GONE);
        dataBinding.labelView.setVisibility(data.rewardCoins > 0 ? View.VISIBLE : View.GONE);

        dataBinding.getRoot().setOnClickListener(new ActionClickListener(4, this, data));
        // Divider and row container are hidden for every item.
        dataBinding.dividerView.setVisibility(View.GONE);
        dataBinding.rowContainer.setVisibility(View.GONE);
    }
}
