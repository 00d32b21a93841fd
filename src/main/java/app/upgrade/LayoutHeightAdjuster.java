package app.upgrade;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.databinding.LoadingBinding;

/**
 * Runs once, removing itself first so the height change does not trigger it again.
 */
public final class LayoutHeightAdjuster implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LoadingBinding binding;

    public LayoutHeightAdjuster(LoadingBinding binding) {
        this.binding = binding;
    }

    @Override public void onGlobalLayout() {
        binding.dialogContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int contentBottom = binding.contentView.getBottom();
        int dialogBottom = binding.dialogContainer.getBottom();
        int dialogTop = binding.dialogContainer.getTop();

        // Shrink the container so that it ends where the content ends
        if (contentBottom < dialogBottom) {
            ViewGroup.LayoutParams layoutParams = binding.dialogContainer.getLayoutParams();
            // Example: top 100, content bottom 700 gives height 600; an already taller content
            // leaves the height alone.
            layoutParams.height = contentBottom - dialogTop;
            binding.dialogContainer.setLayoutParams(layoutParams);
        }
    }
}
