/*
 * Binds a profile screen whose collapsing header includes a separate header_detail binding. The
 * constructor maps eighteen slots, with the included binding at slot 2, passes sixteen of them to
 * the parent and links the included binding as a child. Rebinding, pending checks and invalidation
 * all act on this object first and then on headerInclude. A change reported by the included
 * binding as field 0 sets bit 1 of dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.mine.adapter.CollapsingToolbarLayoutEx;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

public final class ProfileActivityBinding extends MineHeaderBinding {
    /**
     * Sized for all 18 slots; only slot 1 holds an included layout.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(18);
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    static {
        // the header_detail layout is included at binding index 2 inside view 1
        includes.setIncludes(1, new String[]{"header_detail"}, new int[]{2}, new int[]{R.layout.header_detail});
        // Slots 3 to 17 are found by id. Slots 1 and 2 are not in this map: slot 1 is the view
        // that holds the include, and slot 2 is the included binding.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.abl, 3);
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.tl, 5);
        viewIds.put(R.id.vp, 6);
        viewIds.put(R.id.view_top, 7);
        viewIds.put(R.id.view_back, 8);
        viewIds.put(R.id.view_more, 9);
        viewIds.put(R.id.header_info, 10);
        viewIds.put(R.id.iv_avatar, 11);
        viewIds.put(R.id.tv_name, 12);
        viewIds.put(R.id.ll_anchor_online, 13);
        viewIds.put(R.id.iv_anchor_online, 14);
        viewIds.put(R.id.tv_anchor_online, 15);
        viewIds.put(R.id.view_message, 16);
        viewIds.put(R.id.view_video_chat, 17);
    }

    public ProfileActivityBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, includes, viewIds));
    }

    private ProfileActivityBinding(View view, DataBindingComponent dataBindingComponent, Object[] mapBindings) {
        super(dataBindingComponent, view, (CollapsingToolbarLayoutEx) mapBindings[1], (BannerFlexBinding) mapBindings[2], (ConstraintLayout) mapBindings[10], (ImageView) mapBindings[14], (RoundedImageView) mapBindings[11], (LinearLayout) mapBindings[13], (TabLayout) mapBindings[5], (Toolbar) mapBindings[4], (TextView) mapBindings[15], (TextView) mapBindings[12], (ImageView) mapBindings[8], (ConstraintLayout) mapBindings[16], (ImageView) mapBindings[9], (Space) mapBindings[7], (ConstraintLayout) mapBindings[17], (ViewPager) mapBindings[6]);
        AppBarLayout appBarLayout = (AppBarLayout) mapBindings[3];
        this.collapsingToolbar.setTag(null);
        ViewDataBinding viewDataBinding = this.headerInclude;
        if (viewDataBinding != null) {
            // Links the included binding to this one, so its rebinds are routed through this
            // parent.
            setContainedBinding(viewDataBinding);
        }
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // After clearing its own flags, runs any pending bindings of the included header.
        executeBindingsOn(this.headerInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this returns true even when this
        // binding's own flags are 0.
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidating the include as well makes the next pass rebind the whole header, not just
        // this binding.
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other local field id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return createdCache((BannerFlexBinding) object, fieldId);
    }

    private boolean createdCache(BannerFlexBinding headerInclude, int fieldId) {
        // Only a change with field id 0 sets bit 1 and returns true; any other field id is
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
