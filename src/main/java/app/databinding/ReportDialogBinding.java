/*
 * Binds a report dialog layout with no data variables. The layout holds an avatar, texts, a
 * message text and picture, seven LinearLayout rows paired with seven RadioButtons, an edit field,
 * and cancel and report views. mapBindings fills 25 slots from the id table. The constructor then
 * hands 23 of them to ProfileEditBinding in that parent's parameter order, which differs from slot
 * order. invalidateAll sets dirtyFlag to 1 and requests a rebind, and executeBindings only clears
 * it, so the views get no values from this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.EditTextWorkAround;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import binding.BindingTags;

public final class ReportDialogBinding extends ProfileEditBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlag = -1;

    public ReportDialogBinding(View root, DataBindingComponent component) {
        // 25 is one more than the highest idMap slot (24). Slot 0 holds the ConstraintLayout whose
        // tag is cleared below.
        this(root, component, mapBindings(component, root, 25, null, idMap));
    }

    private ReportDialogBinding(View root, DataBindingComponent component, Object[] bindings) {
        // The arguments must match the parent's parameter order. For example, slot 23 (cancel)
        // comes first and slot 24 (view_report) last. The row LinearLayouts (7, 9, … 19) are
        // grouped before the RadioButtons (8, 10, … 20).
        super(component, root, (TextView) bindings[23], (EditTextWorkAround) bindings[21], (RoundedImageView) bindings[2],
                (LinearLayout) bindings[7], (LinearLayout) bindings[9], (LinearLayout) bindings[11],
                (LinearLayout) bindings[13], (LinearLayout) bindings[15], (LinearLayout) bindings[17], (LinearLayout) bindings[19],
                (RoundedImageView) bindings[6], (TextView) bindings[5], (RadioButton) bindings[8], (RadioButton) bindings[10],
                (RadioButton) bindings[12], (RadioButton) bindings[14], (RadioButton) bindings[16], (RadioButton) bindings[18],
                (RadioButton) bindings[20], (TextView) bindings[4], (TextView) bindings[22], (TextView) bindings[3], (TextView) bindings[24]);
        LinearLayout headerLayout = (LinearLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stored under BindingTags.dataBinding so the binding can be found from the root view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int localField, Object obj) {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlag = 0;
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlag != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 1 so hasPendingBindings is true until the requested rebind clears it.
            this.dirtyFlag = 1;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    static {
        // The slot numbers here must match the casts in the constructor. Renumbering one view
        // means updating its cast position too.
        idMap.put(R.id.ll, 1);
        idMap.put(R.id.iv_avatar, 2);
        idMap.put(R.id.tv_id, 3);
        idMap.put(R.id.reportMsgTitle, 4);
        idMap.put(R.id.msgText, 5);
        idMap.put(R.id.msgPic, 6);
        // Rows and RadioButtons alternate: ll_n takes slot 2n+5 and rb_n slot 2n+6. For example,
        // ll_3 is 11 and rb_3 is 12.
        idMap.put(R.id.ll_1, 7);
        idMap.put(R.id.rb_1, 8);
        idMap.put(R.id.ll_2, 9);
        idMap.put(R.id.rb_2, 10);
        idMap.put(R.id.ll_3, 11);
        idMap.put(R.id.rb_3, 12);
        idMap.put(R.id.ll_4, 13);
        idMap.put(R.id.rb_4, 14);
        idMap.put(R.id.ll_5, 15);
        idMap.put(R.id.rb_5, 16);
        idMap.put(R.id.ll_6, 17);
        idMap.put(R.id.rb_6, 18);
        idMap.put(R.id.ll_7, 19);
        idMap.put(R.id.rb_7, 20);
        idMap.put(R.id.et, 21);
        idMap.put(R.id.text_size, 22);
        idMap.put(R.id.cancel, 23);
        idMap.put(R.id.view_report, 24);
    }
}
