/*
 * Declares a notification layout's views as final fields: two texts, an icon and a LinearLayout.
 * The constructor fills them from views a subclass has already located.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of NotificationBinding: its views and variables.
 */
public abstract class NotificationBindingBase extends ViewDataBinding {
    public final android.widget.TextView notificationGeneralDesc;
    public final android.widget.TextView notificationGeneralTitle;
    public final android.widget.ImageView notificationIcon;
    public final android.widget.LinearLayout layout;

    public NotificationBindingBase(Object bindingComponent, View root, android.widget.TextView notificationGeneralDesc, android.widget.TextView notificationGeneralTitle, android.widget.ImageView notificationIcon, android.widget.LinearLayout layout) {
        // 0 observable fields, so a change in a bound object never triggers a rebind on its own.
        super(bindingComponent, root, 0);
        this.notificationGeneralDesc = notificationGeneralDesc;
        this.notificationGeneralTitle = notificationGeneralTitle;
        this.notificationIcon = notificationIcon;
        this.layout = layout;
    }
}
