package app.core;

public class EventsFragment {
}
