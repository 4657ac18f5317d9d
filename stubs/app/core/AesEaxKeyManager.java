// Stand-in for a renamed class of Tink (tink-android): a primitive interface implemented by the MAC wrapper (no members are called through it).
package app.core;

/** Marks a MAC primitive. */
public interface AesEaxKeyManager {
}
