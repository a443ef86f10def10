/*
 * Converts milliseconds into a local day count and into a short hours, minutes and seconds label.
 */
package com.melvitra.base;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeUtil {

    // Milliseconds in one unit.
    public static final long SECOND_IN_MILLIS = 1000;
    public static final long MINUTE_IN_MILLIS = SECOND_IN_MILLIS * 60;
    public static final long HOUR_IN_MILLIS = MINUTE_IN_MILLIS * 60;
    /**
     * A day is 86,400,000 ms.
     */
    public static final long DAY_IN_MILLIS = HOUR_IN_MILLIS * 24;

    /**
     * Return time in days from 1970-1-1.
     */
    public static long dayFrom1970(long timeInMillis) {
        TimeZone tz = TimeZone.getDefault();
        // getRawOffset leaves out daylight saving, so day boundaries follow standard time.
        // Example: with an offset of +8 h at 16:00 UTC on the first day, (57,600,000 + 28,800,000)
        // / 86,400,000 = 1.
        long offsetInMillis = tz.getRawOffset();

        timeInMillis += offsetInMillis;

        return timeInMillis / DAY_IN_MILLIS;
    }

    public static String getMillisToTimeStr(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        String text;
        // Example: 3,723,000 ms gives "1h 2m 3s", and 65,000 ms gives "1m 5s". Leftover
        // milliseconds are dropped.
        if (hours != 0) {
            text = String.format(Locale.US, "%dh %dm %ds", hours, minutes, seconds);
        } else {
            text = String.format(Locale.US, "%dm %ds", minutes, seconds);
        }
        return text;
    }
}
