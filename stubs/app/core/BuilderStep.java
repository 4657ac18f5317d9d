// Stand-in for a renamed interface of a bundled protobuf-based store (DataStore-style update step): edits a message builder.
package app.core;

public interface BuilderStep {

    /** Applies this step's change to builder. */
    void onResult(MessageBuilder builder);
}
