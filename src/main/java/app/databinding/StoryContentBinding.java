/*
 * Binds a story question layout by writing the questionId of a StoryQuestionMessage into
 * titleText. setVariable stores the message in contentInfo and sets dirty bit 1, while
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock, then sets
 * the text whenever either bit was set. When no message is set, null is passed to the same adapter
 * call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.message.StoryQuestionMessage;
import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class StoryContentBinding extends InfoRowBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slot 1 has no entry in this table, but the constructor still reads it as a TextView.
        VIEW_IDS.put(R.id.ll_content, 2);
        VIEW_IDS.put(net.garrimex.R.id.content, 3);
        VIEW_IDS.put(R.id.story_tip, 4);
    }

    public StoryContentBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, VIEW_IDS));
    }

    private StoryContentBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (LinearLayout) objects[3], (TextView) objects[1], (TextView) objects[4]);
        // only checks the view type
        LinearLayout llContent = (LinearLayout) objects[2];
        ((ConstraintLayout) objects[0]).setTag(null);
        titleText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only id 35 is handled. The value is cast to StoryQuestionMessage, so a non-null object
        // of another type throws ClassCastException.
        if (35 == variableId) {
            contentInfo = (StoryQuestionMessage) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(35);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StoryQuestionMessage contentInfo = this.contentInfo;
        // Example: right after construction the flags are 2, so 2 & 3 is nonzero and, with no
        // message set, questionId is null. After setVariable(35, msg) and a pass, the flags are 1
        // and msg.questionId is applied.
        long changed = dirtyFlags & 3L;
        String questionId = changed != 0L && contentInfo != null ? contentInfo.questionId : null;
        if (changed != 0L) {
            BindingAdapters.setText(titleText, questionId);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        return false;
    }
}
