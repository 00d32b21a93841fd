/*
 * Abstract binding base holding one title text view. Its constructor takes jump last, after the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {

    public final TextView title;

    public TitleBinding2(View view, TextView title, Object jump) {
        super(jump, view, 0);
        this.title = title;
    }
}
