package app.core;

import android.os.Bundle;

import java.util.ArrayList;

/** The typed read of a camera's resolution list (API 34), in its own class so older releases never link it. */
public final class ResolutionListReader {

    private ResolutionListReader() {
    }

    /** The "preferredResolutions" bundles of a camera bundle, or null. */
    public static ArrayList<Bundle> read(Bundle cameraBundle) {
        return cameraBundle.getParcelableArrayList("preferredResolutions", Bundle.class);
    }
}
