/*
 * Compound recorder view that inflates a wave layout into itself. It forwards amplitude readings,
 * recording progress and resets to the line view and progress bar in that layout.
 */
package com.lanreto.livechat.ui.widgets.recorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;

import app.databinding.VoiceLineBinding;

public class RecordWaveView extends ConstraintLayout {

    private int maxProgress;
    private VoiceLineBinding dataBinding;

    public RecordWaveView(Context context) {
        super(context);
        init();
    }

    public RecordWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToParent is true, so the inflated views become children of this layout right away.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_recorder_wave, this, true);
    }

    public void onAmplitudeUpdate(double amplitude) {
        // Amplitudes are truncated to int and capped at 100, so 57.8 becomes 57 and 250.0 becomes
        // 100.
        if (dataBinding != null)
            dataBinding.voiceLineView.setAmplitude(Math.min(100, (int) amplitude));
    }

    public void onProgress(int progress) {
        if (dataBinding != null)
            dataBinding.progressBar.setProgress(progress);
    }

    public void reset() {
        if (dataBinding != null) {
            dataBinding.voiceLineView.reset();
        }
    }

    public void setMaxProgress(int maxProgress) {
        // The value is kept in this view as well as passed on to the progress bar.
        this.maxProgress = maxProgress;
        if (dataBinding != null)
            dataBinding.progressBar.setMax(maxProgress);
    }
}
