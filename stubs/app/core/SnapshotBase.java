// Stand-in for a renamed class of Firebase Crashlytics: CrashlyticsReport.Session.Event.Device, the base of a device snapshot value.
package app.core;

/** A device snapshot of a crash event; the subclass holds the values. */
public abstract class SnapshotBase {
}
