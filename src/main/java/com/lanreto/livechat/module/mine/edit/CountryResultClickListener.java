/*
 * Click handler for a country row. It returns the tapped country as the "country" result and
 * closes the picker, unless the activity's current country already matches it.
 */
package com.lanreto.livechat.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

public final class CountryResultClickListener implements View.OnClickListener {

    public final String country;
    public final MiSelectCountryActivity.CountryItemHolder host;

    public CountryResultClickListener(MiSelectCountryActivity.CountryItemHolder host, String country) {
        this.host = host;
        this.country = country;
    }

    @Override
    public void onClick(View v) {
        // The check is containment, not equality. With current "land" and tapped "Finland" the
        // click does nothing. An empty current country always lets the result through.
        if (TextUtils.isEmpty(host.outer.country) || !this.country.contains(host.outer.country)) {
            Intent intent = new Intent();
            intent.putExtra("country", this.country);
            host.outer.setResult(Activity.RESULT_OK, intent);
            host.outer.finish();
        }
    }
}
