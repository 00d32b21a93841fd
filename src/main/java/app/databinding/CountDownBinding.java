package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.tags.BindingTags;

import com.lanreto.live.chat.R;

/**
 * Binding for a countdown view with a clock icon and remaining-time text.
 */
public final class CountDownBinding extends SingleTextBinding4 {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    public CountDownBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots: the root at 0, the icon at 1 and the text at 2.
        this(bindingComponent, root, y0(bindingComponent, root, 3, null, viewIds));
    }

    // Receives the views mapped before the superclass is constructed.
    private CountDownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This superclass takes the root first and the component last, unlike the other bindings.
        super(root, (TextView) bindings[2], bindingComponent);
        final FrameLayout view0 = (FrameLayout) bindings[0];
        view0.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        s0();
    }

    @Override
    public final void s0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        B0();
    }

    @Override
    public final boolean r0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean D0(int index, Object variable) {
        return true;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean z0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * The clock icon is mapped to slot 1 but not passed to the superclass.
     */
    private static final SparseIntArray buildViewIds() {
        final SparseIntArray result = new SparseIntArray();
        result.put(R.id.iv_clock, 1);
        result.put(R.id.tv_count_down, 2);
        return result;
    }

    static {viewIds = buildViewIds();}
}
