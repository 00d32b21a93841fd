/*
 * Holds the title text, the setting list and the toolbar of a settings screen, plus an activity
 * variable that a subclass binds through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.livechat.module.setting.MiSettingActivity;
import com.lanreto.livechat.ui.widgets.Toolbar;

public abstract class SettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView settingList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Starts null; holds the activity value passed to setActivity.
     */
    public MiSettingActivity mActivity;

    public SettingBinding(Object _bindingComponent, View _root, TextView titleText,
            RecyclerView settingList, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.settingList = settingList;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so a concrete subclass decides how the activity feeds the views.
     */
    public abstract void setActivity(@Nullable MiSettingActivity activity);
}
