/*
 * Binds a share item row of six views to a ShareListener. setData stores the listener, sets bit 1
 * of dirtyFlags and requests a rebind, while invalidateAll sets bit 2. When executeBindings sees
 * either bit, the image gets an ActionClick that calls onCancel, and the five text views get an
 * ItemClick that calls onItemSelected with the clicked view. Both click objects are created once
 * and reused, with only their handler swapped.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.ShareDialog.ShareListener;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

public final class ItemActionBinding2 extends ImageTextBinding2 {
    public ActionClick actionListener;
    /**
     * Replaced by 2 from invalidateAll before the constructor returns.
     */
    public long dirtyFlags = -1;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView hintView;
    public final TextView buttonView;
    public ItemClick pageListener;

    public ItemActionBinding2(View view, DataBindingComponent dataBindingComponent) {
        // No id map is passed, so none of the seven slots are located by view id.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, null));
    }

    private ItemActionBinding2(View view, DataBindingComponent dataBindingComponent, Object[] mapBindings) {
        super(view, (ImageView) mapBindings[1], (TextView) mapBindings[6], dataBindingComponent);
        this.imageView.setTag(null);
        // The text views are given the string tags 0 to 4 after mapping, so a view handed to
        // onItemSelected carries one of them: label 0, value 1, the slot-6 text 2, hint 3, button
        // 4.
        this.textView.setTag("2");
        ((LinearLayout) mapBindings[0]).setTag(null);
        this.labelView = (TextView) mapBindings[2];
        this.labelView.setTag("0");
        this.valueView = (TextView) mapBindings[3];
        this.valueView.setTag("1");
        this.hintView = (TextView) mapBindings[4];
        this.hintView.setTag("3");
        this.buttonView = (TextView) mapBindings[5];
        this.buttonView.setTag("4");
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; other ids return false and change nothing.
        if (5 != variableId) {
            variableSet = false;
        } else {
            setData((ShareListener) value);
        }
        return variableSet;
    }

    @Override
    public final void setData(ShareListener data) {
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShareListener data = this.data;
        ItemClick pageListenerValue = null;
        ActionClick actionListenerValue = null;
        // With null data neither listener is built, so both values stay null and the pass below
        // clears the listeners on all six views.
        if ((dirtyFlags & 3) != 0) {
            if (data != null) {
                pageListenerValue = this.pageListener;
                if (pageListenerValue == null) {
                    pageListenerValue = new ItemClick();
                    this.pageListener = pageListenerValue;
                }
                actionListenerValue = this.actionListener;
                if (actionListenerValue == null) {
                    actionListenerValue = new ActionClick();
                    this.actionListener = actionListenerValue;
                }
                ItemClick itemClick = pageListenerValue;
                itemClick.handler = data;
                actionListenerValue.handler = data;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            View.OnClickListener obj = pageListenerValue;
            View.OnClickListener obj2 = actionListenerValue;
            // The image alone gets the cancel action; every text view shares the one item
            // listener.
            this.imageView.setOnClickListener(obj2);
            this.textView.setOnClickListener(obj);
            this.labelView.setOnClickListener(obj);
            this.valueView.setOnClickListener(obj);
            this.hintView.setOnClickListener(obj);
            this.buttonView.setOnClickListener(obj);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static final class ItemClick implements View.OnClickListener {
        public ShareListener handler;

        @Override
        public void onClick(View view) {
            // Depends on handler being set; executeBindings attaches this object only after giving
            // it non-null data.
            this.handler.onItemSelected(view);
        }
    }

    public static final class ActionClick implements View.OnClickListener {
        public ShareListener handler;

        @Override
        public void onClick(View view) {
            this.handler.onCancel();
        }
    }
}
