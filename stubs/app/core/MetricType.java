// Stand-in for a renamed enum of the bundled ML Kit telemetry (event type of a logged metric).
package app.core;

public enum MetricType {
    UNKNOWN_EVENT,
    ON_DEVICE_BARCODE_DETECT,
    AGGREGATED_ON_DEVICE_BARCODE_DETECTION
}
