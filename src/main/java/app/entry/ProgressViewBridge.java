/*
 * Forwards web-view progress visibility and value to a WebViewBinding2's progress bar; unlike
 * ProgressBarBridge, it has no null check, so the binding must be non-null.
 */
package app.entry;

import app.databinding.WebViewBinding2;
import webview.ProgressListener;

public final class ProgressViewBridge implements ProgressListener {
    public final WebViewBinding2 binding;

    public ProgressViewBridge(WebViewBinding2 binding) {
        this.binding = binding;
    }

    @Override
    public final void setProgressVisibility(int i) {
        binding.progressBar.setVisibility(i);
    }

    @Override
    public final void setProgress(int i) {
        binding.progressBar.setProgress(i);
    }
}
