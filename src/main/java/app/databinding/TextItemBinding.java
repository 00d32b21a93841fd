/*
 * Binds a text item to a TokenMessage: setting variable 34 stores it in the base container field
 * and marks bit 1, invalidateAll marks bit 2, and each pass copies the message's token into the
 * text view when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.message.TokenMessage;

import adapters.BindingAdapters;
import binding.BindingTags;

public final class TextItemBinding extends ContainerBinding {

    public long mDirtyFlags = -1L;
    public final TextView textView;

    public TextItemBinding(View view, DataBindingComponent bindingComponent) {
        // Two slots, the root frame at 0 and the text view at 1, found by binding tags since no ID
        // map is given.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private TextItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base constructor here takes the view first and the component second.
        super(view, bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        textView = (TextView) bindings[1];
        textView.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final TokenMessage localContainer;
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String text;
        localContainer = (TokenMessage) this.container;
        // Mask 3 is bit 1 (variable set) or bit 2 (invalidateAll); for example dirty 1 gives true,
        // while dirty 0 skips the update.
        final boolean changed = (dirty & 3L) != 0L;

        String token = null;
        if (!changed) {
            text = null;
        } else {
            // A null container yields null text, which is still passed to the adapter.
            if (localContainer != null) {
                token = localContainer.token;
            }
            text = token;
        }
        if (changed)
            BindingAdapters.setText(textView, text);
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (34 == variableId) {
            // The cast throws ClassCastException when the value is not a TokenMessage.
            this.container = (TokenMessage) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(34);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1; bit 2 alone still triggers the text update.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
        return;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
