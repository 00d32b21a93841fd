/*
 * Static text formatting for bindings: country names, durations and user display names. The name
 * methods return an empty string instead of null for missing input.
 */
package com.lanreto.livechat.support.mvvm.utility;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Text the bindings show: a country's name from its code and a count-down time.
 */
public final class TextHelper {

    private TextHelper() {
    }

    /** The country's name in the user's language, e.g. "IN" gives "India"; empty for no code. */
    public static String getCountryName(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return "";
        }
        // The empty language makes a country-only locale, and the name comes out in the default
        // locale's language.
        return new Locale("", countryCode).getDisplayCountry();
    }

    /** Seconds as hours, minutes and seconds, e.g. 3725 gives "01:02:05". */
    public static String formatTime(long seconds) {
        // Hours are not wrapped at 24, so 90061 gives "25:01:01".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** The name to show for a user: the remark the signed-in user gave, else the user's own name. */
    public static String getDisplayUserName(co.weldania.core.dao.User user) {
        if (user == null) {
            return "";
        }
        String remark = user.getRemarkName();
        // An empty remark counts as none, so the user's own name is shown instead.
        if (remark != null && !remark.isEmpty()) {
            return remark;
        }
        return user.getName() != null ? user.getName() : "";
    }
}
