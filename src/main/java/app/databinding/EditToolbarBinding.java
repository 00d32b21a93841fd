package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.EditTextWorkAround;
import com.lanreto.livechat.ui.widgets.Toolbar;


/**
 * an editable toolbar
 */
public abstract class EditToolbarBinding extends ViewDataBinding {
    /**
     * View fields are final and are filled once from the constructor, so a binding never swaps its
     * views after it is built.
     */
    public final TextView actionText;
    public final EditTextWorkAround editText;
    public final Toolbar toolbar;
    public final TextView titleText;
    public Object model;

    /**
     * constructor
     * @param bindingComponent the binding component
     * @param root the view root
     * @param editText the EditText
     * @param toolbar the toolbar
     * @param titleText the title
     * @param actionText the action text
     */
    public EditToolbarBinding(Object bindingComponent, View root, EditTextWorkAround editText, Toolbar toolbar, TextView titleText, TextView actionText) {
        // The first argument is the count of observable local fields this binding tracks; here it
        // is one.
        super(bindingComponent, root, 1);
        this.editText = editText;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.actionText = actionText;
    }
}
