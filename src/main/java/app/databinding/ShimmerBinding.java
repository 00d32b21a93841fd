/*
 * Abstract binding that exposes a single ShimmerFrameLayout from its layout and tracks no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.ShimmerFrameLayout;

public abstract class ShimmerBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding(Object obj, View view, ShimmerFrameLayout shimmerFrameLayout) {
        super(obj, view, 0);
        this.shimmerLayout = shimmerFrameLayout;
    }
}
