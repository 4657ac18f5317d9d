// Stand-in for a renamed consumer interface of the bundled CameraX / androidx.core (Consumer<T>).
package app.core;

/** Receives one value: a surface request, or the result of a provided surface. */
public interface SurfaceConsumer {

    void accept(Object value);
}
