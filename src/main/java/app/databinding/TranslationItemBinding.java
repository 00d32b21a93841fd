/*
 * Binds a TranslationMessage variable, id 35, into a row layout and shows its translatedText. The
 * constructor maps eight slots, passes six views to the superclass and attaches itself to the
 * root. setVariable stores the message and sets dirty bit 0, and invalidateAll sets bit 1.
 * executeBindings snapshots and clears the bits under the lock and, if either was set, writes the
 * translated text through BindingAdapters.setText, or null when no message is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.adapter.TranslationStateView;

import adapters.BindingAdapters;
import app.message.TranslationMessage;
import binding.BindingTags;

public final class TranslationItemBinding extends TranslationBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public TranslationItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Eight slots: 0 is the root, 2 to 7 follow the id map below, and slot 1 has no id entry
        // here.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    // The view tree is mapped once and the result shared by the super call and the body.
    private TranslationItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Superclass order differs from slot order: slots 3, 4, 5, 1, 7 and 6 are passed, and
        // ll_content in slot 2 is not.
        super(bindingComponent, view,
                (LinearLayout) bindings[3],
                (TextView) bindings[4],
                (View) bindings[5],
                (TextView) bindings[1],
                (TextView) bindings[7],
                (TranslationStateView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.translationText.setTag(null);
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
        // Example: after setVariable(35, m), dirty is 1, so text becomes m.translatedText; after
        // invalidateAll with no message set, dirty is 2 and text is null.
        final TranslationMessage item = this.message;
        // bit 0: message changed, bit 1: full invalidation
        final String text = ((dirty & 3) == 0 || item == null) ? null : item.translatedText;

        if ((dirty & 3) != 0) BindingAdapters.setText(this.translationText, text);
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
        if (35 != fieldId) {
            return false;
        }    
        // A value that is not a TranslationMessage throws ClassCastException before anything
        // changes; null is stored and later shows as null text.
        this.message = (TranslationMessage) value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        requestRebind();
        return true;
    }

    static {
        final SparseIntArray viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_content, 2);
        viewIdMap.put(net.garrimex.R.id.content, 3);
        viewIdMap.put(R.id.receiver_text, 4);
        viewIdMap.put(R.id.receiver_translate_divider, 5);
        viewIdMap.put(R.id.translate_status, 6);
        viewIdMap.put(R.id.story_tip, 7);

        viewIds = viewIdMap;
    }
}
