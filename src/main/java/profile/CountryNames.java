/*
 * Static country-name tables that RegionCodeLoader fills, plus a lookup from code to name that
 * falls back to TextHelper.
 */
package profile;

import android.text.TextUtils;

import com.lanreto.livechat.support.mvvm.utility.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CountryNames {
    public static ArrayList regionCodeLines;
    public static List<String> regionLines;
    public static final HashMap<String, String> countryNamesByCode = new HashMap<>();

    public static String getCountryName(String countryCode) {
        // The lookup upper-cases the code, so "us" finds a "US" entry. A null or empty code, or a
        // missing or empty name, falls through to TextHelper, and its answer is returned as it is.
        String countryName = (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty((CharSequence) countryNamesByCode.get(countryCode.toUpperCase()))) ? null : countryNamesByCode.get(countryCode.toUpperCase());
        if (TextUtils.isEmpty(countryName)) {
            countryName = TextHelper.getCountryName(countryCode);
        }
        return countryName;
    }
}
