// Stand-in for a renamed class of the Google data transport runtime: TransportContext, as made by its builder.
package app.core;

public final class BackendContext {
    public final String backendName;
    public final byte[] extras;
    public final TransportPriority priority;

    public BackendContext(String backendName, byte[] extras, TransportPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String toString() {
        return "TransportContext(" + this.backendName + ", " + this.priority + ")";
    }
}
