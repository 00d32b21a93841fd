/*
 * Forwards web-view progress visibility and value to a ChatWebBinding's progress bar; both methods
 * return without effect when the binding is null.
 */
package app.entry;

import app.databinding.ChatWebBinding;

public final class ProgressBarBridge implements webview.ProgressListener {
    public final ChatWebBinding binding;

    public ProgressBarBridge(ChatWebBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void setProgressVisibility(int i) {
        ChatWebBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(i);
    }

    @Override
    public final void setProgress(int i) {
        ChatWebBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        binding.progressBar.setProgress(i);
    }
}
