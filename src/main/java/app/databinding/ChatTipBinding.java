/*
 * Binds a chat tip layout whose only variable is a click handler for the ChatEntryView held by
 * ChatEntryBinding3. The constructor maps four slots, passes the entry view, the tip text, the tip
 * frame and the root to the superclass, tags the root and invalidates. setClickHandler, or
 * setVariable with id 41, stores the handler, sets bit 1 and requests a rebind; executeBindings
 * then attaches it with setOnClickListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.activities.view.ChatEntryView;

public final class ChatTipBinding extends ChatEntryBinding3 {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slot 1, the ChatEntryView, has no id entry here, so mapBindings locates it without this
        // map.
        viewIdMap.put(R.id.chat_tip_root, 2);
        viewIdMap.put(R.id.chat_tip, 3);
    }

    public long pendingFlags;

    public ChatTipBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, viewIdMap));
    }

    private ChatTipBinding(View view, DataBindingComponent component, Object[] objectArray) {
        super(component, view, ((ChatEntryView)objectArray[1]), ((TextView)objectArray[3]), ((FrameLayout)objectArray[2]), ((ConstraintLayout)objectArray[0]));
        this.pendingFlags = -1;
        this.entryView.setTag(null);
        ((ConstraintLayout)objectArray[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long pFlags;
        View.OnClickListener cl;
        // Reading and clearing the flags together under the lock means a handler set while this
        // runs raises bit 1 again and schedules another pass.
        synchronized (this) {
            pFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        cl = this.clickHandler;

        // Mask 3 covers bit 1 (setClickHandler) and bit 2 (invalidateAll), so the listener is applied on the
        // first bind and after each change; a null handler is applied too.
        if((pFlags & 3) != 0) {
            this.entryView.setOnClickListener(cl);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any id other than 41 returns false. A value of the wrong type throws ClassCastException
        // before anything is stored.
        if(41 == variableId) {
            this.setClickHandler(((View.OnClickListener)value));
            return true;
        }

        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(this.pendingFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public final void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.pendingFlags |= 1;
        }

        this.notifyPropertyChanged(41);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
