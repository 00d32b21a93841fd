/*
 * Binds a title and content layout to four text views held by its superclass, with no bound data.
 * The constructor maps six slots, passes four text views up, type-checks the container, tags the
 * root and invalidates. executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class TitleContentBinding extends ProfileStatsBinding {

    /**
     * Five ids fill slots 1 to 5 after the root at slot 0, matching the size 6 passed to
     * mapBindings.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.tv_title, 1);
        VIEW_IDS.put(R.id.container, 2);
        VIEW_IDS.put(R.id.tv_content, 3);
        VIEW_IDS.put(R.id.tv_left, 4);
        VIEW_IDS.put(R.id.tv_right, 5);
    }

    public TitleContentBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, VIEW_IDS));
    }

    private TitleContentBinding(DataBindingComponent component, View view, Object[] objects) {
        // Views go as tv_content (3), tv_left (4), tv_right (5) and tv_title (1). All of them are
        // TextView, so the compiler would not catch swapped slots here.
        super(component, view, (TextView) objects[3], (TextView) objects[4], (TextView) objects[5],
                (TextView) objects[1]);
        // only checks the view type
        ConstraintLayout container = (ConstraintLayout) objects[2];
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1L makes hasPendingBindings return true until the scheduled pass resets it
            // to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        return false;
    }
}
