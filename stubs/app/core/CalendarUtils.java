// Stand-in for a renamed static helper of Material Components (datepicker UtcDates): calendars in UTC.
package app.core;

import java.util.Calendar;
import java.util.TimeZone;

public final class CalendarUtils {
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private CalendarUtils() {
    }

    /** A UTC calendar at the time of the given one, or now when it is null. */
    public static Calendar utcCalendar(Calendar from) {
        Calendar calendar = Calendar.getInstance(UTC);
        if (from != null) {
            calendar.setTimeInMillis(from.getTimeInMillis());
        } else {
            calendar.clear();
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        return calendar;
    }

    /** A UTC calendar at the start (00:00) of the given calendar's day. */
    public static Calendar getDayCopy(Calendar from) {
        Calendar source = utcCalendar(from);
        Calendar day = utcCalendar(null);
        day.clear();
        day.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH));
        return day;
    }
}
