/*
 * Abstract holder that keeps one TabLayout, passed by a subclass, in a final field; the 0 tells
 * ViewDataBinding there are no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabBarBinding2 extends ViewDataBinding {

    @NonNull
    public final TabLayout tabs;

    public TabBarBinding2(
        final Object _bindingComponent,
        @NonNull final View _root,
        @NonNull final TabLayout tabs
    ) {
        super(_bindingComponent, _root, 0);

        this.tabs = tabs;
    }
}
