// Stand-in for a renamed class of Tink (tink-android): com.google.crypto.tink.Parameters.
package app.core;

/** Describes a key without its secret material; registered by name. */
public abstract class dY0 {
    /** True when keys made with these parameters need an id (non-raw output prefix). */
    public boolean hasIdRequirement() {
        return false;
    }
}
