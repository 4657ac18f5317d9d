// Stand-in for a renamed class of the ads SDK (play-services-ads): InterstitialAdParameterParcel (how an overlay is shown).
package app.core;

/** How an ad overlay is shown: volume, mute, full screen, immersive mode and the rest of its flags. */
public final class OverlayParameters {
    public final boolean applied;
    public final boolean transparentBackground;
    public final boolean muted;
    public final float volume;
    public final boolean fullScreen;
    public final boolean immersive;
    public final boolean customClose;

    public OverlayParameters(boolean applied, boolean transparentBackground, boolean muted, float volume,
            boolean fullScreen, boolean immersive, boolean customClose) {
        this.applied = applied;
        this.transparentBackground = transparentBackground;
        this.muted = muted;
        this.volume = volume;
        this.fullScreen = fullScreen;
        this.immersive = immersive;
        this.customClose = customClose;
    }
}
