/*
 * Supplies a float value and a mapping from one float to another.
 */
package app.core;

public interface ValueMapper {
    float getValue();

    float map(float value);
}
