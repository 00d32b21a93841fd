/*
 * Binds a String variable, id 27, into a layout that is a single TextView. setVariable stores the
 * value and sets dirty bit 0, and invalidateAll sets bit 1. executeBindings takes and clears the
 * bits under the lock, then hands the stored text to BindingAdapters.setText when either bit is
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import binding.BindingTags;

public final class TextBinding2 extends FrameBinding4 {
    public long dirtyFlags = -1L;

    public TextBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // One slot and no id map, so the root TextView itself becomes titleView.
        super(bindingComponent, view, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        ((TextView) titleView).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        final String content = (String) this.frameContent;

        // bit 0: content changed, bit 1: full invalidation
        if ((dirty & 3) != 0) BindingAdapters.setText((TextView) titleView, content);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        if (27 != fieldId) {
            return false;
        }    
        // A value that is not a String throws ClassCastException before the flag is set, leaving
        // the stored text unchanged.
        this.frameContent = (String) value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        requestRebind();
        return true;
    }
}
