// Stand-in for a renamed class of the bundled ExoPlayer (the player as seen by its analytics collector).
package app.core;

import android.os.ConditionVariable;

/**
 * The player's current position, ad state and timeline. player is the core whose thread must be
 * used; initLatch opens once the player is built.
 */
public abstract class PlayerFacade {
    public PlayerCore player;
    public final ConditionVariable initLatch = new ConditionVariable();

    public abstract Object getCurrentTimeline();

    public abstract long getCurrentPosition();

    public abstract boolean isPlayingAd();

    public abstract int getCurrentAdGroupIndex();

    public abstract int getCurrentAdIndexInAdGroup();
}
