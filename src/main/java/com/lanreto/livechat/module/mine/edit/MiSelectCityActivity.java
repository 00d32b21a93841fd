/*
 * Lists the display names of the region lines that begin with the "province" extra. A tap on a
 * name is handled by CityResultClickListener, which receives the tapped name.
 */
package com.lanreto.livechat.module.mine.edit;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.ui.widgets.onerecycler.BaseViewHolder;
import com.lanreto.livechat.ui.widgets.onerecycler.ItemDelegate;

import java.util.ArrayList;

import app.databinding.ToolbarRecyclerBinding;
import profile.CountryNames;

public class MiSelectCityActivity extends MiVideoChatActivity<ToolbarRecyclerBinding> {

    public static final int REQUEST_NONE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public final void init() {
        String province = getIntent().getStringExtra("province");
        binding.recyclerView.init(new ItemDelegate() {
            @Override
            public boolean matches(int position, Object object) {
                return true;
            }

            @Override
            public BaseViewHolder create(ViewGroup parent) {
                return new CityItemHolder(parent);
            }
        });

        // Order follows CountryNames.regionLines; no sorting is done.
        ArrayList<Object> cities = new ArrayList<>();
        for (String s : CountryNames.regionLines) {
            // Plain prefix test, so every line starting with the province string is kept,
            // including one that equals it.
            if(s.startsWith(province)) {
                // Takes the text after the first pipe, so every matching line needs a pipe.
                cities.add(s.split("\\|")[1]);
            }
        }
        binding.recyclerView.setData(cities);
    }

    public final class CityItemHolder extends BaseViewHolder {
        public final MiSelectCityActivity outer = MiSelectCityActivity.this;

        public CityItemHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_country);
        }

        @Override
        public final void bindItem(int position, Object object) {
            String city = (String) object;
            itemView.setOnClickListener(new CityResultClickListener(this, city));
            TextView countryTextView = (TextView) itemView.findViewById(R.id.tv_country);
            countryTextView.setText(city);
        }
    }
}
