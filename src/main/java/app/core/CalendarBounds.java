package app.core;

import java.util.Calendar;

public final class CalendarBounds {

    public static final int DEFAULT_INDEX = 0;

    public Long selectedDate;

    // Computes the start of January 1900 and of December 2100; the results are not kept.
    static {
        Month min = Month.of(1900, 0);

        // UTC calendars keep these bounds independent of the device's time zone.
        Calendar minCal = CalendarUtils.utcCalendar(null);
        minCal.setTimeInMillis(min.timeInMillis);
        CalendarUtils.getDayCopy(minCal).getTimeInMillis();

        Month maxMonth = Month.of(2100, 11);

        Calendar maxCal = CalendarUtils.utcCalendar(null);
        maxCal.setTimeInMillis(maxMonth.timeInMillis);
        CalendarUtils.getDayCopy(maxCal).getTimeInMillis();
    }
}
