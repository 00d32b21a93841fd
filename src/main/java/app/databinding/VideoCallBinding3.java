/*
 * Binds a video call layout. The root FrameLayout, the content LinearLayout and the receiver text
 * go to the base class, while the video image is only looked up. No variable is bound, so
 * setVariable accepts any ID. invalidateAll sets bit 1 and requests a rebind, and executeBindings
 * only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class VideoCallBinding3 extends FrameLinearBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public VideoCallBinding3(View view, DataBindingComponent bindingComponent) {
        // Four slots: the root at 0, video_call_content at 1, receiver_text at 2 and video at 3.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private VideoCallBinding3(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // This base class takes the root view first and the binding component last.
        super(view, (FrameLayout) bindings[0], (LinearLayout) bindings[1], (TextView) bindings[2], bindingComponent);
        this.mDirtyFlags = -1L;
        // The cast checks the video view's type; the reference is not kept.
        ImageView imageView = (ImageView) bindings[3];
        // Clears the tag on the container view held by the base class.
        this.container.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.video_call_content, 1);
        sViewsWithIds.put(R.id.receiver_text, 2);
        sViewsWithIds.put(R.id.video, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Accepts every ID without storing the value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
