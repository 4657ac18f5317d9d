// Stand-in for a renamed class of Compose UI: hapticfeedback.HapticFeedback.
package app.core;

/** Performs haptic feedback. */
public interface HapticView {
}
