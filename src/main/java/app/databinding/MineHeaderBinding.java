/*
 * Abstract holder for the views of a profile header with a collapsing toolbar, tabs and a pager,
 * plus an included BannerFlexBinding. Subclasses pass every view to the constructor, which stores
 * each in a final field, and ViewDataBinding is told to track one local field. The field
 * declaration order differs from the constructor order, so the parameter list, not the fields,
 * decides what a subclass must pass where.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanreto.livechat.module.mine.adapter.CollapsingToolbarLayoutEx;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class MineHeaderBinding extends ViewDataBinding {
    public final ImageView backgroundImage;
    public final ImageView badgeImage;
    public final RoundedImageView avatar;
    public final TextView nameText;
    public final TextView idText;
    public final Space spacer;
    public final LinearLayout infoLayout;
    public final ConstraintLayout bottomLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final Toolbar toolbar;
    public final ImageView settingsIcon;
    public final ConstraintLayout rootLayout;
    public final CollapsingToolbarLayoutEx collapsingToolbar;
    public final ConstraintLayout contentLayout;
    /**
     * Binding object of an included layout, not a view.
     */
    public final BannerFlexBinding headerInclude;

    /**
     * For example, idText is passed before nameText, though nameText is declared first.
     */
    public MineHeaderBinding(Object _bindingComponent, View _root, CollapsingToolbarLayoutEx collapsingToolbar, BannerFlexBinding headerInclude, ConstraintLayout rootLayout, ImageView backgroundImage, RoundedImageView avatar, LinearLayout infoLayout, TabLayout tabLayout, Toolbar toolbar, TextView idText, TextView nameText, ImageView badgeImage, ConstraintLayout bottomLayout, ImageView settingsIcon, Space spacer, ConstraintLayout contentLayout, ViewPager viewPager) {
        // 1 is the local field count, the number of observable fields ViewDataBinding sets up for
        // this binding.
        super(_bindingComponent, _root, 1);
        this.collapsingToolbar = collapsingToolbar;
        this.headerInclude = headerInclude;
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.avatar = avatar;
        this.infoLayout = infoLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.nameText = nameText;
        this.idText = idText;
        this.badgeImage = badgeImage;
        this.bottomLayout = bottomLayout;
        this.settingsIcon = settingsIcon;
        this.spacer = spacer;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
    }
}
