// Stand-in for a renamed static helper of AndroidX emoji2 (DefaultEmojiCompatConfig.create): finds the system
// font provider for emoji. The downloadable-font config is not rebuilt here, so no provider config is made and
// the caller reports that emoji fonts are unavailable.
package app.core;

import android.content.Context;

public final class FontLoader {

    private FontLoader() {
    }

    /** The provider config, or null when there is none. */
    public static FontResult loadProvider(Context context) {
        return null;
    }
}
