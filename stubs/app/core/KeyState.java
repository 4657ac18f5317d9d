// Stand-in for a renamed class of Tink (tink-android): KeyStatus (plus the PRESET marker the AEAD presets pass).
package app.core;

/** The status of a key in a keyset. */
public enum KeyState {
    ENABLED,
    DISABLED,
    DESTROYED,
    PRESET
}
