// Stand-in for a renamed interface of the Google data transport runtime: TransportScheduleCallback.
package app.core;

/**
 * Told whether an event was scheduled: null on success, else the reason it failed.
 */
public interface ScheduleCallback {

    void onSchedule(Exception error);
}
