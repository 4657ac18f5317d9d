// Stand-in for a renamed interface of Firebase encoders (firebase-encoders): ObjectEncoder, registered per class.
package app.core;

/** The encoder of one class of objects. */
public interface TypedEncoder extends ValueEncoder {
}
