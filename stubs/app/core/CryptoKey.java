// Stand-in for a renamed class of the bundled Tink (com.google.crypto.tink.Key): base of all keys.
package app.core;

/** A key object. idRequirement, when not null, is the id its output prefix must carry. */
public abstract class CryptoKey {

    /** The id requirement of the key, or null when it has none. */
    public Integer getIdRequirementOrNull() {
        return null;
    }
}
