/*
 * Lets the user choose cities within one country. The "country" extra must be "code_name"; the
 * optional "cities" extra is a JSON array of earlier choices, which is loaded into
 * citySelectorView. The candidate list comes from CountryNames.regionLines and is sorted, and the
 * search box narrows it by a case-insensitive name prefix. Entries that have sub-entries are
 * rewritten as "code_name_", and bindItem shows them with an arrow. Confirm returns
 * citySelectorView's cities as JSON in the "cities" result, and onActivityResult adds a "city"
 * returned by a child screen.
 */
package com.lanreto.livechat.module.mine.edit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.ui.widgets.onerecycler.BaseViewHolder;
import com.lanreto.livechat.ui.widgets.onerecycler.ItemDelegate;
import com.lanreto.livechat.utility.DimensionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.databinding.SearchPageBinding;
import profile.CountryNames;
import com.alibaba.fastjson.JSON;

public class MiSelectCitiesActivity extends MiVideoChatActivity<SearchPageBinding> {

    public static final int REQUEST_NONE = 0;

    /**
     * The full, sorted candidate list; filterCities always filters from this list and never
     * changes it.
     */
    public ArrayList cityNames;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_cities;
    }

    @Override
    public final void init() {
        String countryInfo = getIntent().getStringExtra("country");
        String[] country = countryInfo.split("_");
        String citiesJson = getIntent().getStringExtra("cities");
        // A value without an underscore, such as "ab", ends init here, so the list, search box and
        // confirm button are never set up.
        if(country.length < 2) return;
        List savedCities;
        if (citiesJson == null) {
            savedCities = null;
        } else {
            // A JSON null gives no list.
            savedCities = JSON.parseArray(citiesJson, String.class);
        }
        if(savedCities != null) {
            for (String city : (List<String>) savedCities){
                binding.citySelectorView.addCity(city);
            }
        }
        // Index 0 is the code used to match region lines, and index 1 is the name shown in the
        // header text.
        String countryCode = country[0];
        String countryName = country[1];
        binding.onlineUsersToolbar.setConfirmEnabled(true);
        binding.onlineUsersToolbar.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String result = JSON.toJSONString(binding.citySelectorView.getCities());
                Intent data = new Intent();
                data.putExtra("cities", result);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        binding.back.setText(countryName + ":");
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.input.setDrawable();
                filterCities(editable.toString().trim());
            }
        });
        binding.list.init(new ItemDelegate() {
            @Override
            public boolean matches(int position, Object object) {
                return true;
            }

            @Override
            public BaseViewHolder create(ViewGroup parent) {
                return new CitiesItemHolder(parent);
            }
        });

        // One pass over the lines: each line whose split on "_" gives exactly two parts adds the
        // text after its pipe. A later line that starts with "code_" plus the last added entry
        // plus "_" rewrites that entry as "code_entry_", marking it as having sub-entries.
        ArrayList<String> cities = new ArrayList<>();
        for (String s : CountryNames.regionLines) {
            if(cities.size() > 0){
                String prefix = countryCode + "_";
                String suffix = cities.get(cities.size() - 1);
                String city = prefix + suffix + "_";
                if(s.startsWith(city)){
                    // The entry now holds the prefix instead of a bare name, so bindItem and
                    // filterCities treat it as a marked entry.
                    cities.set(cities.size() - 1, city);
                }
            }
            if(s.startsWith(countryCode + "_") && s.split("_").length == 2) {
                cities.add(s.split("\\|")[1]);
            }
        }
        // Plain string order, so marked entries sort by their code prefix rather than by the name
        // they display.
        Collections.sort(cities);
        this.cityNames = cities;
        filterCities(null);
    }

    public final void filterCities(String s){
        // Null or empty input shows the full list.
        if(TextUtils.isEmpty(s)) {
            binding.list.setData(cityNames);
        }else {
            ArrayList<Object> filtered = new ArrayList<>();
            for (String city : (ArrayList<String>) cityNames){
                // substring(3) drops a two-character code and its underscore; "ab_Name_" is
                // matched on "Name_".
                if (city.contains("_")){
                    if(city.toLowerCase()
                            .substring(3)
                            .startsWith(s.toLowerCase())){
                        filtered.add(city);
                    }
                }else {
                    if(city.toLowerCase()
                            .startsWith(s.toLowerCase())){
                        filtered.add(city);
                    }
                }
            }
            binding.list.setData(filtered);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any successful child result adds its "city" extra, whatever the request code.
        if(resultCode == RESULT_OK){
            String city = data.getStringExtra("city");
            binding.citySelectorView.addCity(city);
        }
    }

    public final class CitiesItemHolder extends BaseViewHolder {
        public final MiSelectCitiesActivity outer = MiSelectCitiesActivity.this;

        public CitiesItemHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_country);
        }

        @Override
        public final void bindItem(int position, Object object) {
            String city = (String) object;
            // Split drops trailing empty strings, so "ab_Name_" gives two parts and a bare name
            // gives one.
            String[] region = city.split("_");
            itemView.setOnClickListener(new CitySelectClickListener(this, region, city));
            TextView countryTextView = (TextView) itemView.findViewById(R.id.tv_country);
            if(region.length == 1){
                countryTextView.setText(region[0]);
                countryTextView.setCompoundDrawables(null, null, null, null);
            }else {
                countryTextView.setText(region[1]);
                Drawable drawable = MiSelectCitiesActivity.this.getResources().getDrawable(R.drawable.arrow_right);
                // setCompoundDrawables draws with the bounds already set, so the arrow is given a
                // 20 dp square first.
                int size = DimensionUtils.dpToPx(20.0f);
                drawable.setBounds(0, 0, size, size);
                countryTextView.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }
}
