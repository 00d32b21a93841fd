/*
 * Abstract binding with no views or variables beyond its root, observing zero local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
    public PlainBinding(View view, Object localFieldId) {
        super(localFieldId, view, 0);
    }
}
