// Stand-in for a renamed class of the Google data transport API: Priority.
package app.core;

public enum TransportPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
