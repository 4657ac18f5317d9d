// Stand-in for a renamed class of Material components: datepicker Month (the first instant of a calendar month, in UTC).
package app.core;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A month of a year. timeInMillis is the start of its first day in UTC.
 */
public final class Month {
    public final int year;
    /** Zero-based month, as in Calendar. */
    public final int month;
    public final int daysInMonth;
    public final long timeInMillis;

    private Month(Calendar firstOfMonth) {
        this.year = firstOfMonth.get(Calendar.YEAR);
        this.month = firstOfMonth.get(Calendar.MONTH);
        this.daysInMonth = firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        this.timeInMillis = firstOfMonth.getTimeInMillis();
    }

    public static Month of(int year, int month) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, 1);
        return new Month(calendar);
    }
}
