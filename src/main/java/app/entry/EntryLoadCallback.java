/*
 * Receives the result of the first-show image download that attachEntry starts for kind 0, and
 * turns it into the floating button. It inflates the first-show layout, loads the primary image
 * into it with Glide, wires an EntryClickListener and adds the button to the floating container
 * without showing it. The binding is stored on the controller, so later show(), hide() and
 * release() calls act on this button.
 */
package app.entry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.lanreto.live.chat.R;

import analytics.EventLogger;
import ui.callback.DismissListener;
import app.remote.RequestHelper;
import app.databinding.ButtonItemBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import entries.EntryController;
import ui.activity.ActivityUtils;
import com.bumptech.glide.request.RequestOptions;

public final class EntryLoadCallback implements EntryController.ResultCallback {

    /** 主控制器 */
    public final MainEntryController controller;

    /** 浮标容器 */
    public final ViewGroup container;

    /** 图标加载Activity */
    public final Activity activity;

    /** 图标地址 */
    public final String imageUrl;

    /** 入口容器 */
    public final ViewGroup parentGroup;

    /** 回调 */
    public final DismissListener data;

    public EntryLoadCallback(MainEntryController owner, ViewGroup container, Activity activity, String imageUrl, ViewGroup parentGroup, DismissListener data) {
        this.controller = owner;
        this.container = container;
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.parentGroup = parentGroup;
        this.data = data;
    }

    @Override
    public void onError(Throwable th) {
        th.toString();
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast relies on ActivityUtils.showActivityDialog passing a FileProgress on success.
        final ActivityUtils.FileProgress fileProgress = (ActivityUtils.FileProgress) obj;
        // attachToParent is false, so the view joins the container only at the end, after image
        // loading and click wiring are set up.
        final ButtonItemBinding btnBinding = (ButtonItemBinding) DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.layout_main_entry_first_show, container, false);
        float f = fileProgress.progress;
        // It is stored before the image loads so that show() can reveal the button. If the load
        // fails, FirstShowIconListener clears controller.loading, which turns show() and hide()
        // into no-ops.
        controller.entryBinding = btnBinding;
        Activity activity = this.activity;

        // DiskCacheStrategy.ALL caches both the original and the transformed image.
        Glide.with(activity)
                .load(imageUrl)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .listener(new FirstShowIconListener(this, btnBinding))
                .into(btnBinding.imageView);

        ActivityUtils.applyTopInset(fileProgress, btnBinding.container, R.id.main_entry, null, null);
        ViewGroup parent = container;
        ViewGroup parentGroup = this.parentGroup;
        DismissListener dismissListener = data;

        // The same entry container, floating container and DismissListener the callback received
        // are handed on, so a tap can rebuild the regular entry in the same place.
        EntryClickListener clickListener = new EntryClickListener(this, parent, btnBinding, parentGroup, dismissListener);
        btnBinding.setClickListener(clickListener);
        View view = btnBinding.getRoot();
        container.addView(view);
        // The button stays at RequestHelper.HIDDEN_VISIBILITY until show() sets it VISIBLE.
        view.setVisibility(RequestHelper.HIDDEN_VISIBILITY);
        EventLogger.sendEvent("event_activity_ingress_show", EventLogger.createParams());
    }
}
