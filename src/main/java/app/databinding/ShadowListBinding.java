/*
 * Abstract binding holding a shadow container, a divider, an icon, a list and a title, all set
 * once from the constructor; it declares no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.livechat.ui.widgets.shadowlayout.ShadowLayout;

public abstract class ShadowListBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView iconView;
    public final RecyclerView listView;
    public final ShadowLayout shadowLayout;
    public final TextView titleText;

    public ShadowListBinding(Object bindings, View root, ShadowLayout shadowLayout, View divider, ImageView iconView, RecyclerView listView, TextView titleText) {
        // Passes 0 as the local field count, so the base watches no observable fields.
        super(bindings, root, 0);
        this.shadowLayout = shadowLayout;
        this.divider = divider;
        this.iconView = iconView;
        this.listView = listView;
        this.titleText = titleText;
    }
}
