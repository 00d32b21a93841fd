/*
 * Holds a title string that the abstract setTitle is declared to set; it exposes no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding  {

    public abstract void setTitle(String title);

    public String title;

    /**
     * This constructor takes the root before the binding component, the reverse of the base
     * constructor's order.
     */
    public TitleBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

}
