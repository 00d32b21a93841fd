/*
 * Binds a video player layout with no data variables: a video view, a mask image, a layer frame, a
 * progress bar and a TableLayout. The constructor maps six slots, passes four views to
 * VideoMessageBinding, clears the tag of slot 0's RelativeLayout, stores itself on the root and
 * calls invalidateAll. After that the flag only records that a rebind was asked for, and
 * executeBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.video.ExoVideoView;

import binding.BindingTags;

public final class VideoPlayerBinding extends VideoMessageBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlag = -1;

    public VideoPlayerBinding(View root, DataBindingComponent component) {
        // 6 slots: 1 to 5 come from idMap, and slot 0 is the RelativeLayout.
        this(root, component, mapBindings(component, root, 6, null, idMap));
    }

    private VideoPlayerBinding(View root, DataBindingComponent component, Object[] bindings) {
        // The parent's order is mask, layer, progress bar, then video view, so slot 1 is passed
        // last.
        super(component, root, (ImageView) bindings[2], (FrameLayout) bindings[3], (ProgressBar) bindings[4], (ExoVideoView) bindings[1]);
        TableLayout hudView = (TableLayout) bindings[5];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int localField, Object obj) {
        // Accepts any id with true and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlag = 0;
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlag != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 1 so hasPendingBindings is true until executeBindings clears it.
            this.dirtyFlag = 1;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    static {
        // The constructor's casts depend on these slot numbers.
        idMap.put(R.id.video_view, 1);
        idMap.put(R.id.iv_mask, 2);
        idMap.put(R.id.layer, 3);
        idMap.put(R.id.progress_bar, 4);
        idMap.put(R.id.hud_view, 5);
    }
}
