// Stand-in for a renamed holder of Material Components styleables: R.styleable.MaterialCalendar.
package app.core;

import enstone.camg.app.R;

public final class CalendarAttrs {
    /** The MaterialCalendar attributes read to build a calendar style. */
    public static final int[] styleables = R.styleable.MaterialCalendar;

    private CalendarAttrs() {
    }
}
