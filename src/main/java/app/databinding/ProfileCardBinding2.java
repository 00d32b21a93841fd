/*
 * Abstract holder for a card with a title, a subtitle, an icon and two layouts, plus a nullable
 * ChatMessageInfo model that a subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.message.ChatMessageInfo;

public abstract class ProfileCardBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    /**
     * The constructor does not set this field, so it stays null until setViewModel runs.
     */
    @Nullable
    public ChatMessageInfo viewModel;

    public ProfileCardBinding2(
        final Object _bindingComponent,
        @NonNull final View _root,
        @NonNull final TextView title,
        @NonNull final FrameLayout container,
        @NonNull final ConstraintLayout layout,
        @NonNull final ImageView icon,
        @NonNull final TextView subtitle
    ) {
        // 0 observed fields, so a new model reaches the views only through setViewModel.
        super(_bindingComponent, _root, 0);

        this.title = title;
        this.container = container;
        this.layout = layout;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(@Nullable final ChatMessageInfo viewModel);
}
