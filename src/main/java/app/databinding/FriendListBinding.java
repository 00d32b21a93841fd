/*
 * Binds a friend list layout, with a title, a RecyclerView and a conversation label, to fields in
 * RecyclerTextBinding without any variables or expressions. The constructor maps four slots and
 * hands the views to the superclass in the order it declares, then tags the root and calls
 * invalidateAll. pendingFlags alone tracks dirtiness: invalidateAll sets it to 1 and
 * executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class FriendListBinding extends RecyclerTextBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_friend_title, 1);
        viewIdMap.put(R.id.orv, 2);
        viewIdMap.put(R.id.tv_conversation, 3);
    }

    public long pendingFlags;

    public FriendListBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, viewIdMap));
    }

    private FriendListBinding(View view, DataBindingComponent component, Object[] objectArray) {
        // Slots go in as the RecyclerView (2), the conversation text (3) and the title text (1),
        // so a change to either the map or the super signature needs both sides updated.
        super(component, view, ((RecyclerView)objectArray[2]), ((TextView)objectArray[3]), ((TextView)objectArray[1]));
        // Starts fully dirty; invalidateAll narrows the flags to 1.
        this.pendingFlags = -1;
        ((ConstraintLayout)objectArray[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long clearedFlags = 0L;
        synchronized (this) {
            this.pendingFlags = clearedFlags;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
