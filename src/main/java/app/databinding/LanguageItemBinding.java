/*
 * Abstract binding base for a language list row, holding two AppCompatImageViews, two
 * RoundedImageViews, a LinearLayout and a TextView, plus a label string that subclasses bind
 * through setLabel. The constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class LanguageItemBinding extends ViewDataBinding {

    public String label;
    public final AppCompatImageView icon;
    public final ConstraintLayout root;
    public final RoundedImageView avatar;
    public final RoundedImageView cover;
    public final LinearLayout container;
    public final AppCompatImageView badge;
    public final TextView nameText;

    /**
     * The View parameter named root goes to ViewDataBinding as the binding root, while the field
     * named root is the separate ConstraintLayout argument.
     */
    public LanguageItemBinding(
            Object bindingComponent, View root, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout,
            RoundedImageView roundedImageView, RoundedImageView roundedImageView2, LinearLayout linearLayout, AppCompatImageView appCompatImageView2, TextView textView
    ) {
        // Zero observable fields.
        super(bindingComponent, root, 0);
        this.icon = appCompatImageView;
        this.root = constraintLayout;
        this.avatar = roundedImageView;
        this.cover = roundedImageView2;
        this.container = linearLayout;
        this.badge = appCompatImageView2;
        this.nameText = textView;
    }

    public abstract void setLabel(String label);
}
