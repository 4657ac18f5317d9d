/*
 * Plain holder of four boolean flags, all false on construction.
 */
package app.core;

public final class ToggleFlags {

    public boolean ready;
    public boolean active;
    public boolean loaded;
    public boolean visible;

    public ToggleFlags() {
    }
}
