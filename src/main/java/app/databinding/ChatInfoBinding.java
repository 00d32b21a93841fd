/*
 * Abstract holder for an info panel: a root and an inner ConstraintLayout, eight text views and
 * one flag image, all handed in by a subclass and kept in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ChatInfoBinding extends ViewDataBinding {

    /**
     * This field is a separate parameter from _root: it is kept here, while _root goes to the
     * superclass.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final ImageView flagIcon;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView remarkText;

    /**
     * Parameters are positional and eight of them are TextViews, so swapping two in a subclass
     * call still compiles but binds the wrong views.
     */
    public ChatInfoBinding(
        final Object _bindingComponent,
        @NonNull final View _root,
        @NonNull final ConstraintLayout root,
        @NonNull final TextView nameText,
        @NonNull final TextView ageText,
        @NonNull final TextView countryText,
        @NonNull final ImageView flagIcon,
        @NonNull final ConstraintLayout infoLayout,
        @NonNull final TextView statusText,
        @NonNull final TextView descText,
        @NonNull final TextView tagText,
        @NonNull final TextView levelText,
        @NonNull final TextView remarkText
    ) {
        // 0 observed fields, so no onFieldChange calls come from this class.
        super(_bindingComponent, _root, 0);

        this.root = root;
        this.nameText = nameText;
        this.ageText = ageText;
        this.countryText = countryText;
        this.flagIcon = flagIcon;
        this.infoLayout = infoLayout;

        this.statusText = statusText;
        this.descText = descText;
        this.tagText = tagText;
        this.levelText = levelText;
        this.remarkText = remarkText;
    }
}
