// Stand-in for a renamed class of the ads SDK (play-services-ads): options of an ad overlay. Not rebuilt.
package app.core;

public final class OverlayOptions {
    public boolean immersive;
}
