// Stand-in for a renamed interface of Firebase encoders (firebase-encoders): EncoderConfig.
package app.core;

/** Takes the encoder to use for a class; returns itself for chaining. */
public interface EncoderRegistry {
    EncoderRegistry registerEncoder(Class objectClass, TypedEncoder encoder);
}
