/*
 * Binds an emoji pager layout that includes layout_emoji_unlock as a nested LoadingBinding2 held
 * in content. The constructor maps four slots, with slot 1 filled by the included binding,
 * registers that binding as contained, tags the root and invalidates. invalidateAll and
 * executeBindings pass through to the included binding, hasPendingBindings also asks it, and
 * onFieldChange raises bit 1 when it reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class EmojiPagerBinding extends IndicatorPagerBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // setIncludes with 0 and {1} says the include lives inside the view in slot 0 and its
        // binding goes into slot 1, leaving slots 2 and 3 for the id-mapped views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"layout_emoji_unlock"}, new int[]{1}, new int[]{R.layout.layout_emoji_unlock});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.view_pager, 2);
        viewIdMap.put(R.id.ci_indicator, 3);
    }

    public long pendingFlags;

    public EmojiPagerBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewIdMap));
    }

    private EmojiPagerBinding(View view, DataBindingComponent component, Object[] objectArray) {
        super(component, view, ((CircleIndicator)objectArray[3]), ((LoadingBinding2)objectArray[1]), ((RtlViewPager)objectArray[2]));
        this.pendingFlags = -1;
        ((FrameLayout)objectArray[0]).setTag(null);
        // the included layout's binding is contained in this one
        ViewDataBinding includedBinding = this.content;
        if (includedBinding != null) {
            // Marking content as contained routes its rebind requests through this binding.
            setContainedBinding(includedBinding);
        }
        view.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long clearedFlags = 0L;
        synchronized (this) {
            this.pendingFlags = clearedFlags;
        }

        // The included binding's pending work runs after this binding's own flags are cleared.
        executeBindingsOn(this.content);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(this.pendingFlags != 0) {
                return true;
            }
        }

        // Pending work in the included binding also counts, so the pair reports clean only when
        // both are.
        if(!this.content.hasPendingBindings()) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the initial bind; bit 1 is left for included-binding changes reported by
            // onFieldChange.
            this.pendingFlags = 2;
        }

        // The child is invalidated before requestRebind, so the single pass that follows refreshes
        // it too.
        this.content.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is handled; its object is cast to LoadingBinding2, and only fieldId 0
        // sets bit 1 and returns true, while any other field id returns false.
        if(localFieldId != 0) {
            return false;
        }
        else {
            LoadingBinding2 unlockBinding = (LoadingBinding2) object;
            if(fieldId == 0) {
                synchronized (this) {
                    this.pendingFlags |= 1L;
                    changed = true;
                }
            }

            return changed;
        }
    }
}
