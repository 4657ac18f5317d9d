// Stand-in for a renamed class of the bundled Material Components (MaterialCalendar), named for its style lookup.
package app.core;

public class CalendarView {
}
