/*
 * Binds a gender-selection screen made of a title, two index labels, a radio group, a hint and a
 * next text, with no variables or expressions. The constructor maps nine slots through viewIds and
 * passes six views to the superclass in its own parameter order. It then tags the root and
 * requests a pass that only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

import net.garrimex.R;

public final class GenderSelectBinding extends RadioGroupBinding {

    public static final SparseIntArray viewIds;
    /**
     * Every bit stays set until the constructor's invalidateAll sets 1.
     */
    public long dirtyFlags = -1;

    public GenderSelectBinding(View root, DataBindingComponent bindingComponent) {
        // Nine slots are enough for slot 8, the highest in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    // Receives the views mapped before the superclass is constructed.
    private GenderSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order passed: the index1 and index2 texts (slots 2 and 3), the radio group (5), the
        // title (1), the hint (4) and the next text (8).
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3], (RadioGroup) bindings[5],
                (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[8]);
        final ConstraintLayout view0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping.
        view0.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        // Every variable id is accepted and its value ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so the pass only clears the flags.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private static final SparseIntArray buildViewIds() {
        // The default R here is the net.garrimex R class, so title comes from it while the other ids
        // are qualified to the app's R.
        final SparseIntArray result = new SparseIntArray();
        // Slot 1 has to stay aligned with the TextView passed fourth to the superclass.
        result.put(R.id.title, 1);
        result.put(com.lanreto.live.chat.R.id.index1, 2);
        result.put(com.lanreto.live.chat.R.id.index2, 3);
        result.put(com.lanreto.live.chat.R.id.tv_hint, 4);
        // Slot 5 is cast to RadioGroup, so this id must name a RadioGroup in the layout.
        result.put(com.lanreto.live.chat.R.id.rg, 5);
        result.put(com.lanreto.live.chat.R.id.iv_male, 6);
        result.put(com.lanreto.live.chat.R.id.iv_female, 7);
        result.put(com.lanreto.live.chat.R.id.tv_next, 8);
        return result;
    }

    static {viewIds = buildViewIds();}
}
