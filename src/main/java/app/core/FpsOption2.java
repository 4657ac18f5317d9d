package app.core;

import android.util.Pair;

/** A frame rate in the motion sensor settings spinners (see {@link FpsItem}). */
public final class FpsOption2 extends FpsItem {
    public FpsOption2(Pair<Integer, Integer> fps) {
        super(fps);
    }
}
