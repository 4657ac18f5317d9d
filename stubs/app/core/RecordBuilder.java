// Stand-in for a renamed class of the ML Kit / datatransport log payload: the builder of an EventRecord.
package app.core;

/** Collects the values of one event record; EventRecord takes a snapshot of them. */
public class RecordBuilder {
    public Object id;
    public Object type;
    public Object source;
    public Object primaryValue;
    public Object secondaryValue;
    public Object tertiaryValue;
    public Object quaternaryValue;

    public EventRecord build() {
        return new EventRecord(this);
    }
}
