package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import binding.BindingTags;

/**
 * Binds a prompt layout with a title, description and OK view; there are no variables, so
 * rebinding only clears flags.
 */
@SuppressWarnings("unchecked")
public final class PromptStateBinding extends TripleTextBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the FrameLayout root; the three child ids take slots 1 to 3.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.view_ok, 3);
    }

    /**
     * All bits are set initially so the binding counts as dirty until invalidateAll resets it to 0x1.
     */
    public long dirtyFlags = -1;

    public PromptStateBinding(@NonNull final View view, @Nullable final DataBindingComponent root) {
        // A slot count of 4 covers the root plus three children.
        this(view, root, ViewDataBinding.mapBindings(root, view, 4, null, sViewsWithIds));
    }

    // the views are looked up once and shared by the super call and the tag reset
    private PromptStateBinding(final View view, final DataBindingComponent root, final Object[] bindings) {

        // The base binding expects description, title, then OK: slots 2, 1, 3, not slot order.
        super(root, view, (TextView) bindings[2], (TextView) bindings[1],
            (TextView) bindings[3]
        );

        ((FrameLayout) bindings[0]).setTag(null);

        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag; setting it and calling requestRebind asks for one rebind.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
        final int localFieldId,
        @NonNull final Object object,
        final int fieldId
    ) {
        // No observable fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Rebinding has nothing to apply beyond clearing the flags.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every variable id is reported as handled and then ignored.
        return true;
    }
}
