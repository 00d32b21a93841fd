/*
 * Turns millisecond timestamps and durations into chat display strings. formatRelativeTime sorts a
 * timestamp into today, yesterday, earlier or later than now, and hands it to one of the two
 * RelativeTimeFormatter strategies built in the static block; the two differ in whether a time
 * accompanies the date. The duration formatters work in GMT, so no zone offset is added, while the
 * timestamp formatters use the default zone. The static block reads strings from MiApp.instance,
 * which must exist before this class is first used.
 */
package com.lanreto.livechat.utility;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.model.UserProfile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class ChatTimeFormatter {
    public static final RelativeTimeFormatter DATE_ONLY_FORMATTER;
    public static final RelativeTimeFormatter DATE_TIME_FORMATTER;
    public static final String TODAY_LABEL;
    public static final String YESTERDAY_LABEL;

    /**
     * Has one method per bucket chosen by formatRelativeTime; formatOlder is the one it calls for
     * timestamps later than now.
     */
    public interface RelativeTimeFormatter {
        String formatDate(long j2);

        String formatOlder(long j2);

        String formatTime(long j2);

        String formatYesterday(long j2);
    }

    static {
        MiApp miApp = MiApp.instance;
        TODAY_LABEL = miApp.getString(R.string.today);
        YESTERDAY_LABEL = miApp.getString(R.string.yesterday);
        // Today shows only the time, yesterday only the label, and anything older the date.
        DATE_ONLY_FORMATTER = new RelativeTimeFormatter() {
            @Override // com.lanreto.livechat.utility.ChatTimeFormatter.RelativeTimeFormatter
            public final String formatTime(long j2) {
                // A new SimpleDateFormat is made on each call, since one instance is not safe to
                // share between threads.
                return new SimpleDateFormat("HH:mm").format(new Date(j2));
            }

            @Override // com.lanreto.livechat.utility.ChatTimeFormatter.RelativeTimeFormatter
            public final String formatDate(long j2) {
                return new SimpleDateFormat("MM/dd/yyyy").format(new Date(j2));
            }

            @Override // com.lanreto.livechat.utility.ChatTimeFormatter.RelativeTimeFormatter
            public final String formatOlder(long j2) {
                return new SimpleDateFormat("MM/dd/yyyy").format(new Date(j2));
            }

            @Override // com.lanreto.livechat.utility.ChatTimeFormatter.RelativeTimeFormatter
            public final String formatYesterday(long j2) {
                return ChatTimeFormatter.YESTERDAY_LABEL;
            }
        };
        // Like DATE_ONLY_FORMATTER but with the time added: a message from 15:30 yesterday reads
        // YESTERDAY_LABEL followed by " 15:30".
        DATE_TIME_FORMATTER = new RelativeTimeFormatter() {
            @Override // com.lanreto.livechat.utility.ChatTimeFormatter.RelativeTimeFormatter
            public final String formatTime(long j2) {
                return ChatTimeFormatter.TODAY_LABEL + " " + new SimpleDateFormat("HH:mm").format(new Date(j2));
            }

            @Override // com.lanreto.livechat.utility.ChatTimeFormatter.RelativeTimeFormatter
            public final String formatDate(long j2) {
                return new SimpleDateFormat("MM/dd/yyyy HH:mm").format(new Date(j2));
            }

            @Override // com.lanreto.livechat.utility.ChatTimeFormatter.RelativeTimeFormatter
            public final String formatOlder(long j2) {
                return new SimpleDateFormat("MM/dd/yyyy HH:mm").format(new Date(j2));
            }

            @Override // com.lanreto.livechat.utility.ChatTimeFormatter.RelativeTimeFormatter
            public final String formatYesterday(long j2) {
                return ChatTimeFormatter.YESTERDAY_LABEL + " " + new SimpleDateFormat("HH:mm").format(new Date(j2));
            }
        };
    }

    /**
     * Takes the year of j2 (or of now when j2 is 0) minus birthday.year; only years are compared,
     * so month and day make no difference. A null birthday gives 0.
     */
    public static int calculateAge(long j2, UserProfile.Birthday birthday) {
        int i2 = 0;
        if (birthday != null) {
            if (j2 == 0) {
                j2 = System.currentTimeMillis();
            }
            i2 = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date(j2))).intValue() - birthday.year;
        }
        return i2;
    }

    /**
     * Example: at 10:00, a timestamp from 15:00 the day before lies before today's midnight but
     * after yesterday's, so formatYesterday is chosen. A null formatter gives an empty string.
     */
    public static String formatRelativeTime(long j2, RelativeTimeFormatter relativeTimeFormatter) {
        if (System.currentTimeMillis() - j2 >= 0) {
            Calendar calendarR = Calendar.getInstance();
            // This gives today's local midnight.
            calendarR.set(Calendar.HOUR_OF_DAY, 0);
            calendarR.set(Calendar.MINUTE, 0);
            calendarR.set(Calendar.SECOND, 0);
            calendarR.set(Calendar.MILLISECOND, 0);
            if (j2 >= calendarR.getTimeInMillis()) {
                if (relativeTimeFormatter != null) {
                    return relativeTimeFormatter.formatTime(j2);
                }
            } else {
                Calendar calendarR2 = Calendar.getInstance();
                // This steps back one day before the time is cut to midnight.
                calendarR2.add(Calendar.DAY_OF_MONTH, -1);
                calendarR2.set(Calendar.HOUR_OF_DAY, 0);
                calendarR2.set(Calendar.MINUTE, 0);
                calendarR2.set(Calendar.SECOND, 0);
                calendarR2.set(Calendar.MILLISECOND, 0);
                // The test is strictly greater, so a timestamp exactly at yesterday's midnight
                // goes to formatDate.
                if (j2 > calendarR2.getTimeInMillis()) {
                    if (relativeTimeFormatter != null) {
                        return relativeTimeFormatter.formatYesterday(j2);
                    }
                } else if (relativeTimeFormatter != null) {
                    return relativeTimeFormatter.formatDate(j2);
                }
            }
        } else if (relativeTimeFormatter != null) {
            return relativeTimeFormatter.formatOlder(j2);
        }
        return "";
    }

    /**
     * Values of 0 or less give an empty string. Under one hour (3600000 ms) the hours are left
     * out, so 65000 gives "01:05" and 3725000 gives "01:02:05". HH is the hour of day, so 24 hours
     * or more wraps round.
     */
    public static String formatElapsed(long j2) {
        if (j2 <= 0) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = j2 < 3600000 ? new SimpleDateFormat("mm:ss") : new SimpleDateFormat("HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return simpleDateFormat.format(Long.valueOf(j2));
    }

    /**
     * Always shows hours, even for short values: 65000 gives "00:01:05", and 0 or less gives an
     * empty string.
     */
    public static String formatClockTime(long j2) {
        if (j2 <= 0) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return simpleDateFormat.format(Long.valueOf(j2));
    }

    /**
     * A duration in the given pattern (read in GMT, so with no zone offset): 125000 ms in "mm:ss"
     * gives "02:05".
     */
    public static String format(long durationMillis, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return simpleDateFormat.format(Long.valueOf(durationMillis));
    }
}
