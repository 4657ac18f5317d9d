// Stand-in for a renamed class of the ads SDK (play-services-ads): NativeAdOptions, the options of a native ad request.
package app.core;

/**
 * Native ad options: whether image URLs are returned instead of images (enabled), the image
 * orientation (mode), whether several images are asked for (active), the AdChoices placement
 * (level), the video options (response), whether custom mute is asked for (visible) and the media
 * aspect ratio (count).
 */
public class SettingsOptions {
    public boolean enabled;
    public int mode = -1;
    public boolean active;
    public int level = 1;
    public AdResponseParcel response;
    public boolean visible;
    public int count = 1;
}
