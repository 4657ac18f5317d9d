package app.core;

/**
 * A state message a remote device sends over its data channel; the listeners get it through the
 * type-specific callback of its concrete class (see EventTask).
 */
public interface SignalingMessage {
}
