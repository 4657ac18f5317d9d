// Stand-in for a renamed interface of the bundled Jetpack Compose UI graphics (DrawScope).
package app.core;

/** Receiver of draw lambdas. */
public interface DrawingScope {
}
