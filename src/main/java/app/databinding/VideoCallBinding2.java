/*
 * Binds a video-call layout with no variables. mapBindings fills four slots, and the root
 * FrameLayout, the video_call_content LinearLayout and the send_text TextView go to the base. The
 * constructor then clears the root's tag and requests one bind pass. executeBindings only clears
 * the flags, so bit 0x1, set by invalidateAll, is the only state this binding tracks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

/**
 * No variables are bound; executeBindings() only resets the dirty flags.
 */
public final class VideoCallBinding2 extends FrameTextBinding2 {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.video_call_content, 1);
        sViewIds.put(R.id.video, 2);
        sViewIds.put(R.id.send_text, 3);
    }

    public VideoCallBinding2(View root, DataBindingComponent nearest) {
        this(nearest, root, mapBindings(nearest, root, 4, null, sViewIds));
    }
    private VideoCallBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings here, this base constructor takes the root view first and the
        // binding component last, and it receives slots 0, 1 and 3 in that order.
        super(root, ((android.widget.FrameLayout) bindings[0])
            , ((android.widget.LinearLayout) bindings[1])
            , ((android.widget.TextView) bindings[3])
            , bindingComponent
            );
        this.frameLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id, including unknown ones, while storing nothing.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
