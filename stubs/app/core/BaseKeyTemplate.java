// Stand-in for a renamed class of Tink (tink-android): com.google.crypto.tink.Parameters of an AEAD key type.
package app.core;

/**
 * Parameters of a key type. Subclasses answer hasVariant() or hasOutputPrefix() (the two names
 * of the same question); the other one delegates to it.
 */
public abstract class BaseKeyTemplate extends dY0 {
    public boolean hasVariant() {
        return hasOutputPrefix();
    }

    public boolean hasOutputPrefix() {
        return hasVariant();
    }

    @Override
    public boolean hasIdRequirement() {
        return hasVariant();
    }
}
