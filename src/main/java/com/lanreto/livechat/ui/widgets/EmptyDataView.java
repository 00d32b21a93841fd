/*
 * A placeholder row with a single text label, sized to fill its parent's width and wrap its
 * content height.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;

import app.databinding.FrameTextBinding5;

public class EmptyDataView extends FrameLayout {
    private FrameTextBinding5 mBinding;

    public EmptyDataView(Context context) {
        super(context);
        init();
    }

    public EmptyDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // RecyclerView layout parameters let a RecyclerView hold this view directly as an item,
        // with full width and content height.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_empty_data, this, true);
    }

    public void setPromptText(String str) {
        // The text is set directly on each call and is not kept anywhere else.
        mBinding.label.setText(str);
    }
}
