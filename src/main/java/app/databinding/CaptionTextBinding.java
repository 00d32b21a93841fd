/*
 * Keeps the caption layout's single TextView in a final field and passes 0 to the base, so no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CaptionTextBinding extends ViewDataBinding {

    public final TextView captionText;

    public CaptionTextBinding(Object bindingComponent, View root
                , TextView captionText
                ) {
        super(bindingComponent, root, 0);
        this.captionText = captionText;
    }

}
