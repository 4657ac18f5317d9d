/*
 * Single-method interface turning one Transformable into another.
 */
package app.core;

public interface Transformer {
    Transformable transform(Transformable input);
}
