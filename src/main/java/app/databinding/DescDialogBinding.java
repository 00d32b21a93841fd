/*
 * Binds a description dialog whose title and subtitle text views share one click listener.
 * setClickListener stores the listener, sets bit 1 of dirtyFlags and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings snapshots and clears the flags under lock and, if
 * either bit was set, attaches the current listener to both text views. Variable id 41 is the only
 * one setVariable accepts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

public final class DescDialogBinding extends ItemActionBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // The id map starts at slot 3. Slots 1 and 2, the title and subtitle, are not listed here,
        // and their tags are cleared after mapping.
        viewIds.put(R.id.title, 3);
        viewIds.put(com.lanreto.live.chat.R.id.scroller, 4);
        viewIds.put(com.lanreto.live.chat.R.id.desc, 5);
        viewIds.put(com.lanreto.live.chat.R.id.divider_h, 6);
        viewIds.put(com.lanreto.live.chat.R.id.divider_v, 7);
    }

    public DescDialogBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIds));
    }

    private DescDialogBinding(View view, DataBindingComponent dataBindingComponent, Object[] mapBindings) {
        super(dataBindingComponent, view, (TextView) mapBindings[2], (TextView) mapBindings[1], (TextView) mapBindings[5], (View) mapBindings[6], (View) mapBindings[7], (TextView) mapBindings[3]);
        ScrollView scrollView = (ScrollView) mapBindings[4];
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((CardView) mapBindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (41 != variableId) {
            variableSet = false;
        } else {
            setClickListener((View.OnClickListener) value);
        }
        return variableSet;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 3 covers both bits. For example, after construction the flags are 2, so the first
        // pass attaches the listener even if setClickListener was never called, which attaches
        // null.
        if ((dirtyFlags & 3) != 0) {
            this.titleText.setOnClickListener(clickListener);
            this.subtitleText.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
