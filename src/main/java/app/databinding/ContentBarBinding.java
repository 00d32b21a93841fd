/*
 * Wraps an included LabelTextBinding as contentBar; the 1 passed to the superclass reserves one
 * observed-field slot, matching that single included binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBarBinding extends ViewDataBinding {

    @NonNull
    public final LabelTextBinding contentBar;

    public ContentBarBinding(
        final Object _bindingComponent,
        @NonNull final View _root,
        @NonNull final LabelTextBinding contentBar
    ) {
        super(_bindingComponent, _root, 1);

        this.contentBar = contentBar;
    }
}
