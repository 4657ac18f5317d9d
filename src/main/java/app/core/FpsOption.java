package app.core;

import android.util.Pair;

/** A frame rate offered in the perma-recorder settings spinner; see {@link FpsItem}. */
public class FpsOption extends FpsItem {
    public FpsOption(Pair<Integer, Integer> fps) {
        super(fps);
    }
}
