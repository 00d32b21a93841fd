/*
 * Exposes a RecyclerView and two text views from one layout as final fields set once in the
 * constructor. It observes no local fields, so filling the list and the texts is left to callers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerTextBinding extends ViewDataBinding  {

    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public RecyclerTextBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView list, android.widget.TextView firstText, android.widget.TextView secondText) {
        super(_bindingComponent, _root, 0);
        this.list = list;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
