// Stand-in for a renamed class of Tink (tink-android): Parameters (the description of a key type without key material).
package app.core;

/**
 * Parameters of a key. hasIdRequirement tells whether keys made from them carry an id in their
 * output prefix; the base answer is no.
 */
public abstract class KeyParams {

    public boolean hasIdRequirement() {
        return false;
    }
}
