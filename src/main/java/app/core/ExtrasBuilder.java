package app.core;

import android.os.Bundle;

/** Collects the extras of a request in a {@link Bundle}; each configurer adds its own. */
public class ExtrasBuilder {
    public final Bundle bundle = new Bundle();

    public ExtrasBuilder() {
    }
}
