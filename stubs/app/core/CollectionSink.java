// Stand-in for a renamed interface of the bundled ML Kit telemetry: receives a filled collection builder.
package app.core;

public interface CollectionSink {

    void accept(CollectionBuilder builder);
}
