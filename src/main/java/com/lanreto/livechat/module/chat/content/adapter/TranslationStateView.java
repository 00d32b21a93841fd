/*
 * Shows a progress spinner while a message is being translated and hides it for every other
 * translation state. The layout is inflated once at construction, so updateMessageState can be
 * called any number of times, for example on each rebind.
 */
package com.lanreto.livechat.module.chat.content.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.ProgressBarBinding;
import app.message.TranslateState;

import com.lanreto.live.chat.R;

public class TranslationStateView extends FrameLayout {
    private ProgressBarBinding viewSendStateBinding;

    public TranslationStateView(Context context) {
        super(context);
        init();
    }

    public TranslationStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TranslationStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        viewSendStateBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.view_translation_state, this, true);
    }


    /**
     * The comparison is by enum identity, so every other state, and null, hides the spinner.
     */
    public void updateMessageState(TranslateState state) {
        if(state == TranslateState.Translating){
            viewSendStateBinding.progressBar.setVisibility(View.VISIBLE);
        }else{
            viewSendStateBinding.progressBar.setVisibility(View.GONE);
        }
    }
}
