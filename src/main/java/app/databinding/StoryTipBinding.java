/*
 * Binds a story-tip layout whose one variable, loading, controls whether textView is shown.
 * setVariable with id 22, or setLoading, stores the value in mLoading, sets bit 0x1 and requests a
 * rebind. executeBindings copies and clears the flags under the lock, then shows textView while
 * loading is true and hides it with View.GONE otherwise. invalidateAll sets bit 0x2, which the
 * same 0x3 mask catches, so a full rebind reapplies the current value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class StoryTipBinding extends MultiImageBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slot 1 has no id entry, so mapBindings finds that view by its tag; the base receives
        // slots 0, 1, 4 and 5 in that order.
        sViewIds.put(R.id.ll_content, 2);
        sViewIds.put(R.id.pic_frame, 3);
        sViewIds.put(R.id.receiver_picture, 4);
        sViewIds.put(R.id.story_tip, 5);
    }

    public StoryTipBinding(View root, DataBindingComponent nearest) {
        this(nearest, root, mapBindings(nearest, root, 6, null, sViewIds));
    }
    private StoryTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0])
            , ((android.widget.LinearLayout) bindings[1])
            , ((com.lanreto.livechat.ui.widgets.MultiLayerImageView) bindings[4])
            , ((android.widget.TextView) bindings[5])
            );
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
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
            // Bit 0x1 marks loading as changed; bit 0x2 forces a full rebind, so any pending work
            // is caught by the 0x3 mask in executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            // The cast unboxes a Boolean, so null throws NullPointerException and any other type
            // throws ClassCastException.
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            // ORed in so that a pending 0x2 from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        // 0 equals View.VISIBLE, which is the value kept when loading is true.
        int loadingVal3 = 0;

        // For example, setLoading(false) leaves 0x1 set, the mask passes, loadingVal3 becomes
        // View.GONE and textView is hidden; setLoading(true) keeps the value 0 and shows the view.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // the story layout is only shown while loading
            if(!loading) {
                    loadingVal3 = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for the same bits as the block above, so the visibility is written whenever
            // loading changed or a full rebind was pending.
            this.textView.setVisibility(loadingVal3);
        }
    }
}
