/*
 * One-shot layout listener that trims the content container of a loading dialog so it ends at the
 * footer text.
 */
package app.upgrade;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.databinding.LoadingBinding;

public final class LayoutHeightAdjuster implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LoadingBinding binding;

    public LayoutHeightAdjuster(LoadingBinding binding) {
        this.binding = binding;
    }

    @Override public void onGlobalLayout() {
        // Removed on the first callback, so the height change below, which causes another layout
        // pass, does not run this again.
        binding.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int contentBottom = binding.footerText.getBottom();
        int dialogBottom = binding.contentLayout.getBottom();
        int dialogTop = binding.contentLayout.getTop();

        // Shrink the container so that it ends where the content ends
        if (contentBottom < dialogBottom) {
            ViewGroup.LayoutParams layoutParams = binding.contentLayout.getLayoutParams();
            // Example: top 100, footer bottom 400 and container bottom 600 give a height of 300.
            layoutParams.height = contentBottom - dialogTop;
            binding.contentLayout.setLayoutParams(layoutParams);
        }
    }
}
