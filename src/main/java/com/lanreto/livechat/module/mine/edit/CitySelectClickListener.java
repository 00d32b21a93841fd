/*
 * Click handler for a province row in the multi-city picker. If the province has exactly one city,
 * that city is added straight to the selector view. Otherwise a single-city picker opens for the
 * province, and its answer comes back to the hosting activity with request code 0.
 */
package com.lanreto.livechat.module.mine.edit;

import android.content.Intent;
import android.view.View;


public final class CitySelectClickListener implements View.OnClickListener {

    public final String[] cities;
    public final String province;
    public final MiSelectCitiesActivity.CitiesItemHolder host;

    public CitySelectClickListener(MiSelectCitiesActivity.CitiesItemHolder host, String[] cities, String province) {
        this.host = host;
        this.cities = cities;
        this.province = province;
    }

    @Override
    public void onClick(View v) {
        // With exactly one entry there is nothing left to choose. An empty array takes the else
        // branch and opens the picker.
        if (cities.length == 1) {
            host.outer.binding.citySelectorView.addCity(this.cities[0]);
        } else {
            Intent intent = new Intent(host.outer, MiSelectCityActivity.class);
            intent.putExtra("province", this.province);
            host.outer.startActivityForResult(intent, 0);
        }
    }
}
