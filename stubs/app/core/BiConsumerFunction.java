// Stand-in for a renamed interface of Firebase encoders (firebase-encoders): ObjectEncoder, encode(value, context).
package app.core;

import java.io.IOException;

/**
 * Encodes a value into an encoder context. The renamed copies implement it under several method
 * names; each defaults to doing nothing so that an implementation overrides only its own.
 */
public interface BiConsumerFunction {
    default void accept(Object value, Object context) throws IOException {
    }

    default void apply(Object value, Object context) throws IOException {
    }

    default void fail(Object value, Object context) throws IOException {
    }

    default void handle(Object value, Object context) throws IOException {
    }

    default void invoke(Object value, Object context) throws IOException {
    }

    default void onError(Object value, Object context) throws IOException {
    }

    default void reject(Object value, Object context) throws IOException {
    }

    default void throwOnSet(Object value, Object context) throws IOException {
    }

    default void write(Object value, Object context) throws IOException {
    }
}
