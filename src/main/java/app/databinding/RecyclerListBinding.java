/*
 * Holds the views of a layout with two buttons, a list, a progress bar and a label–value text
 * pair, for subclasses that bind them. The 0 passed to ViewDataBinding is the number of observable
 * fields tracked, and the constructor only stores the views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.onerecycler.OneRecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ConstraintLayout rootLayout;
    public final OneRecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final LinearLayout contentLayout;
    public final TextView labelText;
    public final TextView valueText;
    /**
     * Left null by the constructor and, unlike the view fields, reassignable after construction.
     */
    public View.OnClickListener clickListener;

    public RecyclerListBinding(Object bindingComponent, View root,
                               Button primaryButton,
                               Button secondaryButton,
                               ConstraintLayout rootLayout,
                               OneRecyclerView recyclerView,
                               ProgressBar progressBar,
                               LinearLayout contentLayout,
                               TextView labelText,
                               TextView valueText) {
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }


}
