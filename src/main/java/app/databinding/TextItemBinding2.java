/*
 * Binds a single-text item inside a root ConstraintLayout. mapBindings fills two slots, 0 for the
 * root and 1 for the text id, and the text view goes to CaptionTextBinding. setVariable recognizes
 * one variable id and expects a TitledMessage for it. executeBindings only resets the flag that
 * invalidateAll sets.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.message.TitledMessage;
import net.garrimex.R;

public final class TextItemBinding2 extends CaptionTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        // The text id comes from the net.garrimex R class.
        sViewsWithIds.put(R.id.text, 1);
    }

    public TextItemBinding2(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TextItemBinding2(View root, DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, root, (TextView) objects[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is nonzero, so hasPendingBindings stays true until executeBindings
            // resets the flag to 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for id 34, and the value must then be a TitledMessage or the cast
        // throws ClassCastException. Any other id returns false.
        if (34 != variableId) {
            variableSet = false;
        } else {
            TitledMessage model = (TitledMessage) variable;
        }
        return variableSet;
    }
}
