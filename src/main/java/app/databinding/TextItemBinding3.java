/*
 * Binds one TextView to the text of a TextItem view model. setVariable accepts id 27, stores the
 * model and sets bit 1 of dirtyFlag. invalidateAll, also called by the constructor, sets the flag
 * to 2. executeBindings takes and clears the flag under the lock, reads the model's text when
 * either bit is set, and passes it to BindingAdapters.bindText.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;
import binding.BindingTags;
import app.model.TextItem;

public final class TextItemBinding3 extends TitleBinding3 {
    public long dirtyFlag = -1;

    public TextItemBinding3(View root, DataBindingComponent component) {
        // The id map is null, so both slots are filled from the layout's view tags, which the
        // constructor then clears.
        this(root, component, mapBindings(component, root, 2, null, null));
    }

    private TextItemBinding3(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (TextView) bindings[1]);
        this.titleText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int localField, Object obj) {
        boolean result = false;
        // Any other id returns false and does not request a rebind.
        if (27 == localField) {
            this.viewModel = (TextItem) obj;
            synchronized (this) {
                this.dirtyFlag |= 1;
            }
            notifyPropertyChanged(27);
            requestRebind();
            result = true;
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        long j;
        String viewModelText = null;
        synchronized (this) {
            j = this.dirtyFlag;
            this.dirtyFlag = 0;
        }
        TextItem viewModel = this.viewModel;
        // With a null model, viewModelText stays null, and bindText below is still called with
        // null.
        if (!((j & 3) == 0 || viewModel == null)) {
            viewModelText = viewModel.text;
        }
        if ((j & 3) != 0) {
            // Example: setVariable(27, item) leaves j at 1, and 1 & 3 = 1, so item.text is passed
            // for titleText.
            BindingAdapters.bindText(this.titleText, viewModelText);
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
            // Assigns 2 rather than ORing, which drops a pending bit 1. Mask 3 covers both, so the
            // text is still rebound.
            this.dirtyFlag = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }
}
