/*
 * Overlay for empty, failed or offline states. It starts hidden, and each show method sets the
 * label and icon for one state and makes the view visible. showStatus chooses the state from the
 * STATUS constants and can also raise a toast. Taps on the inner container go to the listener set
 * with setListener.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;

import app.databinding.OverlayBinding2;

public class EmptyView extends FrameLayout implements View.OnClickListener {

    public static final int STATUS_NO_NETWORK = 0, STATUS_NO_DATA = 1, STATUS_LOAD_FAILED = 2;
    private OverlayBinding2 mBinding;
    private OnClickListener mListener;
    /**
     * Text for the no-data state; it defaults to the no_data_empty string and is replaced only by
     * setEmptyText.
     */
    private String emptyText;

    public EmptyView(Context context) {
        super(context);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_empty, this, true);
        emptyText = getContext().getString(R.string.no_data_empty);
        mBinding.container.setOnClickListener(this);
        setVisibility(View.GONE);
    }

    public void setEmptyText(String msg) {
        emptyText = msg;
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    public void showEmptyData() {
        mBinding.labelText.setText(emptyText);
        mBinding.iconImage.setImageResource(R.drawable.default_empty);
        setVisibility(VISIBLE);
    }

    /**
     * The given text is shown once and not stored, so a later showEmptyData() goes back to
     * emptyText.
     */
    public void showEmptyData(String emptyText) {
        mBinding.labelText.setText(emptyText);
        mBinding.iconImage.setImageResource(R.drawable.default_empty);
        setVisibility(VISIBLE);
    }

    public void showLoadFail() {
        mBinding.labelText.setText(R.string.load_failed);
        mBinding.iconImage.setImageResource(R.drawable.load_error);
        setVisibility(VISIBLE);
    }

    public void showNoNetWork() {
        mBinding.labelText.setText(getContext().getString(R.string.no_connection));
        mBinding.iconImage.setImageResource(R.drawable.internet_error);
        setVisibility(VISIBLE);
    }

    public void showStatus(int status, boolean showDetail, boolean showToast, boolean hideRetry) {
        // The container is made visible first, so that in the no-data case hideRetry can hide it
        // again right after.
        mBinding.container.setVisibility(VISIBLE);
        // With showDetail true, nothing on screen changes except the container. An unknown status
        // likewise only makes the container visible.
        if (!showDetail) {
            switch (status) {
                case STATUS_NO_NETWORK:
                    showNoNetWork();
                    break;
                case STATUS_LOAD_FAILED:
                    showLoadFail();
                    break;
                case STATUS_NO_DATA:
                    showEmptyData();
                    if (hideRetry) {
                        mBinding.container.setVisibility(GONE);
                    }
                    break;
            }
        }

        if (showToast) {
            // The toast text follows the status: no-network and load-failed use their own strings,
            // while no-data and any other value use emptyText. For example, status 1 with
            // showToast true shows emptyText.
            String text = emptyText;
            if (status == STATUS_NO_NETWORK) {
                text = getContext().getString(R.string.no_connection);
            } else if (status == STATUS_LOAD_FAILED) {
                text = getContext().getString(R.string.load_failed);
            }
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onClick(v);
        }
    }

    public void hideRetry() {
        mBinding.container.setVisibility(GONE);
    }
}
