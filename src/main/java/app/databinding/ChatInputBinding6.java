/*
 * Binds a chat input layout to the fields of TranslateBinding and exposes no bindable variables.
 * The layout has 26 identified views plus its root. The public constructor has mapBindings fill a
 * 27-slot array from viewIdMap; the private constructor then casts chosen slots into the
 * superclass and registers the binding on the root view. dirtyFlags is the only state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * instance lock.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.EditTextWorkAround;
import com.lanreto.livechat.ui.widgets.translate.TranslateSwitchView;

public final class ChatInputBinding6 extends TranslateBinding {
    /**
     * Starts at -1 so every bit is set and a rebind counts as pending from the start; the
     * constructor's invalidateAll then sets it to 1.
     */
    public long dirtyFlags = -1;
    /**
     * Maps each view id to its slot in the bindings array; the static block fills it once, before
     * any instance is built.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public ChatInputBinding6(View view, DataBindingComponent dataBindingComponent) {
        // The size 27 must be one more than the largest slot in viewIdMap, here 26 for btn_unlock;
        // giving a new view slot 27 means raising this to 28.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 27, null, viewIdMap));
    }

    // Views found by mapBindings, the root at index 0
    private ChatInputBinding6(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Each cast must match the widget type in the layout, or construction throws
        // ClassCastException. The arguments follow the superclass constructor's order, not slot
        // order.
        super(dataBindingComponent, view, (TextView) bindings[21], (ImageView) bindings[6], (TextView) bindings[26], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[22], (EditTextWorkAround) bindings[10], (View) bindings[9], (ImageView) bindings[8], (ConstraintLayout) bindings[1],
                (ImageView) bindings[14], (ImageView) bindings[11], (TranslateSwitchView) bindings[5], (TextView) bindings[19],
                (TextView) bindings[16], (TextView) bindings[24], (ImageView) bindings[13], (ImageView) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under a keyed tag, so code holding only the view can
        // find it again.
        view.setTag(BindingTags.dataBinding, this);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once before the
        // first frame.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No views depend on variables, so binding only resets the pending state.
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns false because no observable fields are registered, so no field change ever triggers
     * a rebind.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Accepts every variable id and stores nothing, so callers always see success.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        viewIdMap.put(R.id.message_control, 1);
        viewIdMap.put(R.id.guideline, 2);
        viewIdMap.put(R.id.guideline_edit, 3);
        viewIdMap.put(R.id.cl_start, 4);
        viewIdMap.put(R.id.translate_switch, 5);
        viewIdMap.put(R.id.btn_fold, 6);
        viewIdMap.put(R.id.voice, 7);
        viewIdMap.put(R.id.gift, 8);
        viewIdMap.put(R.id.fake_edit_bg, 9);
        viewIdMap.put(R.id.edit_text, 10);
        viewIdMap.put(R.id.sticker, 11);
        viewIdMap.put(R.id.cl_action, 12);
        viewIdMap.put(R.id.video, 13);
        viewIdMap.put(R.id.send, 14);
        viewIdMap.put(R.id.cl_greet, 15);
        viewIdMap.put(R.id.tv_say_hello, 16);
        viewIdMap.put(R.id.cl_add_friend, 17);
        viewIdMap.put(R.id.iv_lock, 18);
        viewIdMap.put(R.id.tv_add_friend, 19);
        viewIdMap.put(R.id.ll_action, 20);
        viewIdMap.put(R.id.btn_add_friend, 21);
        viewIdMap.put(R.id.cl_unlock, 22);
        viewIdMap.put(R.id.iv_lock_unlock, 23);
        viewIdMap.put(R.id.tv_unlock, 24);
        viewIdMap.put(R.id.ll_unlock_action, 25);
        viewIdMap.put(R.id.btn_unlock, 26);
    }
}
