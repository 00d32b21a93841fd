/*
 * Click handler for one city row in the city picker. It returns the tapped city to the activity
 * that opened the picker and closes the picker.
 */
package com.lanreto.livechat.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class CityResultClickListener implements View.OnClickListener {

    public final String city;
    public final MiSelectCityActivity.CityItemHolder host;

    public CityResultClickListener(MiSelectCityActivity.CityItemHolder host, String city) {
        this.host = host;
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("city", this.city);
        // setResult has to come before finish so the caller's onActivityResult gets RESULT_OK with
        // the "city" extra.
        host.outer.setResult(Activity.RESULT_OK, intent);
        host.outer.finish();
    }
}
