/*
 * Shows up to three chosen cities as tags and lets a tap remove one. tags() inflates the tags the
 * first time they are needed and attaches the removal listeners. cities is the shared list, and
 * showCities maps it onto the tags in order, hiding the unused ones. addCity and each tap change
 * the list and then redraw.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanreto.live.chat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of city choices above a country list.
 */
public class CityGroupView extends LinearLayout {

    public CityGroupView(Context context) {
        super(context);
    }

    public CityGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CityGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final List<String> cities = new ArrayList<>();
    private TextView[] tags;

    /** The three city tags of layout view_city_group, inflated on first use. */
    private TextView[] tags() {
        // Inflation happens once, and addCity triggers it even when it rejects the city.
        if (tags == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_city_group, this, true);
            tags = new TextView[]{findViewById(R.id.tv_tag1), findViewById(R.id.tv_tag2), findViewById(R.id.tv_tag3)};
            for (int i = 0; i < tags.length; i++) {
                final int index = i;
                // Tapping a tag takes that city out again.
                tags[i].setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index is checked because the list may be shorter than the number of
                        // tags.
                        if (index < cities.size()) {
                            // Later cities shift down: with [A, B, C], tapping the second tag
                            // removes B, so the tags show A and C and the third is hidden.
                            cities.remove(index);
                            showCities();
                        }
                    }
                });
            }
            showCities();
        }
        return tags;
    }

    private void showCities() {
        // Called only once tags exists, since it reads the array.
        for (int i = 0; i < tags.length; i++) {
            if (i < cities.size()) {
                tags[i].setText(cities.get(i));
                tags[i].setVisibility(VISIBLE);
            } else {
                tags[i].setVisibility(GONE);
            }
        }
    }

    /** Adds a city once; the group holds as many cities as it has tags. */
    public void addCity(String city) {
        TextView[] views = tags();
        // Null, duplicate and overflow input is ignored without notice; the limit is the tag
        // count, which is three here.
        if (city == null || cities.contains(city) || cities.size() >= views.length) {
            return;
        }
        cities.add(city);
        showCities();
    }

    public List<String> getCities() {
        // Returns a copy, so callers cannot change the shown list.
        return new ArrayList<>(cities);
    }
}
