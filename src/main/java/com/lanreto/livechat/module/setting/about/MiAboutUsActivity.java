/*
 * Builds the about screen. Three localized titles are loaded into a list and copied into an
 * AboutUsAdapter, which reports item clicks back to this activity and is shown in a linear
 * RecyclerView. A long-press listener sits on the image, a fixed string fills the subtitle, and
 * back closes the screen.
 */
package com.lanreto.livechat.module.setting.about;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.about.AboutUsAdapter;
import app.about.AboutUsViewHolder;

import analytics.EventLogger;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.utility.DimensionUtils;

import app.databinding.RecyclerBinding;

import java.util.ArrayList;

public class MiAboutUsActivity extends MiVideoChatActivity<RecyclerBinding>
        implements AboutUsViewHolder.ItemClickListener, View.OnLongClickListener {

    public final ArrayList items = new ArrayList();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public final boolean isLanguageEditScreen() {
        return true;
    }

    public void back(View view) {
        finish();
    }

    @Override
    public final void init() {
        EventLogger.logEvent("event_setting_about_us_show");

        // This order sets each row's position: privacy policy is 0, terms of service is 1 and
        // contact us is 2.
        items.add(getResources().getString(R.string.privacy_policy));
        items.add(getResources().getString(R.string.terms_of_service));
        items.add(getResources().getString(R.string.contact_us));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        AboutUsAdapter aboutUsAdapter = new AboutUsAdapter();
        binding.recyclerView.setAdapter(aboutUsAdapter);
        aboutUsAdapter.itemClickListener = this;
        ArrayList data = aboutUsAdapter.items;
        // The adapter's own list is cleared before the copy, so it holds exactly these titles when
        // notifyDataSetChanged redraws.
        data.clear();
        data.addAll(items);
        aboutUsAdapter.notifyDataSetChanged();

        binding.imageView.setOnLongClickListener(this);

        binding.subtitleView.setText("1.0.5631");

        binding.invalidateAll();
    }

    @Override
    public final boolean onLongClick(View view) {
        int viewId = view.getId();
        // Returns true, consuming the long press, only when the view id is app_icon; any other
        // view returns false.
        if (viewId == R.id.app_icon) {
            String appName = DimensionUtils.TAG;
            return true;
        }
        return false;
    }
}
