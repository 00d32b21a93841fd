/*
 * Abstract binding base holding a main text, an icon and a sub text, with 0 observed local fields;
 * subclasses pass them in the order main text, icon, sub text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding2 extends ViewDataBinding {
    public final ImageView icon;
    public final TextView mainText;
    public final TextView subText;

    public TextImageBinding2(Object obj, View view, TextView mainText2, ImageView icon2, TextView subText2) {
        super(obj, view, 0);
        this.mainText = mainText2;
        this.icon = icon2;
        this.subText = subText2;
    }
}
