/*
 * Shows a searchable list of countries. If the "country" extra is non-empty it is shown in
 * emptyText; otherwise the toolbar is hidden. The country lines are the region lines whose third
 * character is a pipe. They are collected once into the static CountryNames.regionCodeLines and
 * reused by later instances. Typing filters them by a case-insensitive name prefix, and a tap
 * hands the full line to CountryResultClickListener.
 */
package com.lanreto.livechat.module.mine.edit;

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

import java.util.ArrayList;

import app.databinding.SearchBinding2;
import profile.CountryNames;

public class MiSelectCountryActivity extends MiVideoChatActivity<SearchBinding2> {

    public static final int REQUEST_NONE = 0;

    public ArrayList countryNames;
    public String country;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_country;
    }

    @Override
    public final void init() {
        country = getIntent().getStringExtra("country");
        if(TextUtils.isEmpty(country)){
            binding.toolbar.setVisibility(View.GONE);
        }else {
            binding.emptyText.setText(country);
        }
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.searchEdit.setDrawable();
                filterCountries(editable.toString().trim());
            }
        });
        binding.recycler.init(new ItemDelegate() {
            @Override
            public boolean matches(int position, Object object) {
                return true;
            }

            @Override
            public BaseViewHolder create(ViewGroup parent) {
                return new CountryItemHolder(parent);
            }
        });

        // Filled lazily on first use; later screens reuse the cached list without rescanning.
        if(CountryNames.regionCodeLines == null) {
            CountryNames.regionCodeLines = new ArrayList<>();
            for (String s : CountryNames.regionLines) {
                // A pipe at index 2 picks lines of the form "ab|Name"; every line must have at
                // least three characters for this check.
                if (s.charAt(2) == '|') {
                    CountryNames.regionCodeLines.add(s);
                }
            }
        }

        // Refers to the shared cached list itself, so changes to it would reach other screens.
        countryNames = CountryNames.regionCodeLines;
        filterCountries(null);
    }

    public final void filterCountries(String name){
        // Null or empty input shows every country.
        if(TextUtils.isEmpty(name)) {
            binding.recycler.setData(countryNames);
        }else {
            ArrayList<Object> filtered = new ArrayList<>();
            for (String country : (ArrayList<String>) countryNames){
                // substring(3) skips "ab|", so typing "na" matches "ab|Name".
                if(country.toLowerCase()
                        .substring(3)
                        .startsWith(name.toLowerCase())){
                    filtered.add(country);
                }
            }
            binding.recycler.setData(filtered);
        }
    }

    public final class CountryItemHolder extends BaseViewHolder {
        public final MiSelectCountryActivity outer = MiSelectCountryActivity.this;

        public CountryItemHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_country);
        }

        @Override
        public final void bindItem(int position, Object object) {
            String country = (String) object;
            itemView.setOnClickListener(new CountryResultClickListener(this, country));
            TextView countryTextView = (TextView) itemView.findViewById(R.id.tv_country);
            // Shows only the name after the pipe; the click listener still gets the whole line.
            countryTextView.setText(country.split("\\|")[1]);
        }
    }
}
