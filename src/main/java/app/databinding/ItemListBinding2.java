/*
 * Holds a list container and a divider of one layout, plus a SettingItemInfo variable that a
 * subclass binds through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callbacks2.SettingItemInfo;

public abstract class ItemListBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final View divider;

    /**
     * Starts null; holds the item value that setItem receives for binding.
     */
    public SettingItemInfo mItem;

    public ItemListBinding2(Object _bindingComponent, View _root, LinearLayout listContainer,
            View divider) {
        super(_bindingComponent, _root, 0);
        this.listContainer = listContainer;
        this.divider = divider;
    }

    public abstract void setItem(@Nullable SettingItemInfo item);
}
