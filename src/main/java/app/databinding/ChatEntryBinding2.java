/*
 * Binds a chat entry row whose ChatEntryView receives a click listener. setVariable with id 41
 * goes through setClickHandler, which stores the listener, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock and
 * applies the listener to the entry view when either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lanreto.livechat.module.activities.view.ChatEntryView;
import binding.BindingTags;

@SuppressWarnings("unchecked")
public final class ChatEntryBinding2 extends ChatEntryBinding {

    public long dirtyFlags = -1;

    public ChatEntryBinding2(@NonNull final View view, @Nullable final DataBindingComponent root) {
        // No id map is passed, so both slots come from binding tags on the views: the root at 0
        // and the entry view at 1. The 2 is the array length.
        this(view, root, ViewDataBinding.mapBindings(root, view, 2, null, null));
    }

    // the views are looked up once and shared by the super call
    private ChatEntryBinding2(final View view, final DataBindingComponent root, final Object[] bindings) {

        super(root, view, (ChatEntryView) bindings[1], (ConstraintLayout) bindings[0]
        );

        // Clears the tags that were used to find these two views.
        entryView.setTag(null);
        entryContainer.setTag(null);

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
            // 0x2 & 0x3 is nonzero, so the first executeBindings applies whatever listener is
            // stored, even null.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
        final int localFieldId,
        @NonNull final Object object,
        final int fieldId
    ) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        View.OnClickListener clickListenerLocal;

        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            // Clearing while holding the lock means a setClickHandler call after this point marks
            // 0x1 again and gets its own pass.
            dirtyFlags = 0;
        }
        clickListenerLocal = clickListener;

        if ((dirtyFlagsLocal & 0x3) != 0) {
            this.entryView.setOnClickListener(clickListenerLocal);
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // variable id 41 holds the click listener
        if (41 == variableId) {
            // Routing through setClickHandler keeps a single path for storing, flagging and
            // notifying.
            setClickHandler((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * setClickHandler sets the click listener to be used with this view while binding.
     *
     * @param clickListener The clickHandler that will be set.
     */
    @Override
    public final void setClickHandler(@Nullable final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // Tells property observers of this binding that id 41 changed before the rebind runs.
        notifyPropertyChanged(41);
        requestRebind();
    }
}
