/*
 * Abstract holder that keeps one Toolbar, passed by a subclass, in a final field; the 0 tells
 * ViewDataBinding there are no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.Toolbar;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    public ToolbarBinding(
        final Object _bindingComponent,
        @NonNull final View _root,
        @NonNull final Toolbar toolbar
    ) {
        super(_bindingComponent, _root, 0);

        this.toolbar = toolbar;
    }
}
