// Stand-in for a renamed class of Compose foundation: the modifier element of a remembered effect with its unique id.
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/** A remembered effect: its id, whether it is enabled and its block. */
public final class EffectToken implements UiModifier {
    /** Source of unique effect ids. */
    public static final AtomicInteger counter = new AtomicInteger();

    public final int id;
    public final boolean enabled;
    public final ComposeSource block;

    public EffectToken(int id, boolean enabled, ComposeSource block) {
        this.id = id;
        this.enabled = enabled;
        this.block = block;
    }
}
