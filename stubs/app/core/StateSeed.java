// Stand-in for a renamed class of Tink (tink-android): the seed a counter-based state is created from.
package app.core;

/**
 * The initial material of a counter state; the counter itself always starts at 0.
 */
public final class StateSeed {
    public final byte[] bytes;

    public StateSeed(byte[] bytes) {
        this.bytes = bytes;
    }
}
