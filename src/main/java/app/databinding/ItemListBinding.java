/*
 * Abstract holder for an avatar image, a RecyclerView and an empty-state text, plus a
 * ChatItemModel item supplied through setItem. The constructor only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import chat.ChatItemModel;

public abstract class ItemListBinding extends ViewDataBinding {

    public ItemListBinding(Object bindingComponent, View root, ImageView avatarImage,
            RecyclerView recyclerList, TextView emptyText) {
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
    }

    public ChatItemModel item;

    public final ImageView avatarImage;

    public final RecyclerView recyclerList;

    public final TextView emptyText;

    /**
     * This is abstract, so each concrete binding provides the implementation.
     */
    public abstract void setItem(ChatItemModel item);
}
