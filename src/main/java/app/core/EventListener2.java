package app.core;

public interface EventListener2 {
    void onEvent(Event2 event);
}
