/*
 * Binds a message send-state row to a TranslationMessage. setVariable with id 35 stores the
 * message as item, sets bit 0 of dirtyFlags and requests a rebind, while invalidateAll sets bit 1.
 * executeBindings takes and clears the flags under the lock and, if either bit is set, passes the
 * message's originalText to BindingAdapters.setText on statusText. mapBindings fills five slots,
 * with slots 2–4 from the viewIds table, and the constructor hands four of them to
 * SendStateBinding5.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.adapter.SendStateView;

import adapters.BindingAdapters;
import app.message.TranslationMessage;
import binding.BindingTags;

public final class SendStateBinding6 extends SendStateBinding5 {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIds = sparseArray;
        // Slots 0 and 1 are not in this table.
        sparseArray.put(R.id.ll_container, 2);
        sparseArray.put(R.id.send_state, 3);
        sparseArray.put(R.id.sen_tip, 4);
    }

    public SendStateBinding6(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
    }

    private SendStateBinding6(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passed in the order root, sen_tip, send_state, then slot 1.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (TextView) bindings[4], (SendStateView) bindings[3],
                (TextView) bindings[1]);
        LinearLayout containerLayout = (LinearLayout) bindings[2];
        this.dirtyFlags = -1;
        // The root and statusText tags are reset before the binding is stored on the root.
        this.root.setTag(null);
        this.statusText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (35 == variableId) {
            // The value is stored directly rather than through a setter, and a value of another
            // type fails the cast.
            this.item = (TranslationMessage) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            // Notifies observers of id 35, the same id just checked.
            notifyPropertyChanged(35);
            requestRebind();
            return true;
        }
        // Other ids return false as not handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flag = 0;
        synchronized (this) {
            flag = this.dirtyFlags;
            // Copying and clearing under one lock means an item set during the text update marks a
            // new pass.
            this.dirtyFlags = 0;
        }
        TranslationMessage data = this.item;
        String originalText = null;
        // Example: a new binding holds 2; setting the item makes it 3, and 3 & 3 is non-zero, so
        // statusText is updated.
        long pending = flag & 3;
        if (pending != 0) {
            // With a null item, originalText stays null and setText is still called with it.
            if (data != null) {
                originalText = data.originalText;
            }
        }
        if (pending != 0) {
            BindingAdapters.setText(this.statusText, originalText);
        }
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 makes the next pass rewrite statusText even if no item was set.
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object values, int fieldId) {
        switch (id) {
        }
        return false;
    }
}
