// Stand-in for a renamed class of CameraX (camera-core): CaptureConfig.Builder.
package app.core;

import java.util.ArrayList;

/**
 * Collects a capture request: template, whether it repeats, options (merged from added configs),
 * surfaces and callbacks; build makes the CaptureSettings.
 */
public final class CaptureBuilder {
    public int template = -1;
    public boolean repeating;
    public final ArrayList surfaces = new ArrayList();
    public final ArrayList callbacks = new ArrayList();
    private final OptionStore options = OptionStore.create();

    /** Copies every option of settings, keeping its priority. */
    public void addOptions(CaptureSettings settings) {
        Resolution source = settings.options;
        for (Object key : source.listOptions()) {
            OptionKey optionKey = (OptionKey) key;
            this.options.insertOption(optionKey, source.getOptionPriority(optionKey), source.retrieveOption(optionKey));
        }
    }

    /** Adds callback once; a callback already added is ignored. */
    public void addCallback(Object callback) {
        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback);
        }
    }

    public void addSurface(Object surface) {
        this.surfaces.add(surface);
    }

    public CaptureSettings build() {
        return new CaptureSettings(new ArrayList(this.surfaces), OptionsFactory.from(FrozenOptions.from(this.options)),
                this.template, new ArrayList(this.callbacks), this.repeating, TagBundle.EMPTY, null);
    }
}
