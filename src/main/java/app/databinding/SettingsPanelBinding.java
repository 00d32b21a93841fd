/*
 * Abstract holder for a panel made of header, content and footer LinearLayouts, title, subtitle
 * and action texts and a divider. It also has a ReplyMessage viewModel field, and the constructor
 * only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.message.ReplyMessage;

public abstract class SettingsPanelBinding extends ViewDataBinding {

    public SettingsPanelBinding(Object bindingComponent, View root, LinearLayout headerLayout,
            LinearLayout contentLayout, TextView titleText, View divider, TextView subtitleText,
            TextView actionText, LinearLayout footerLayout) {
        super(bindingComponent, root, 0);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
    }

    public final LinearLayout headerLayout;

    public final LinearLayout contentLayout;

    public final TextView titleText;

    public final View divider;

    public final TextView subtitleText;

    public final TextView actionText;

    public final LinearLayout footerLayout;

    /**
     * This is a plain public field with no setter, so assigning it does not by itself schedule any
     * rebind.
     */
    public ReplyMessage viewModel;
}
