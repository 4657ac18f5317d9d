// Stand-in for androidx.transition.TransitionValues as the app's shrunk copy of it (b the view, c the transitions
// that captured it).
package app.core;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The values captured for one view, and the transitions that captured them. */
public class TransitionValues {
    public final Map<String, Object> values = new HashMap<>();
    public View b;
    public final ArrayList<Transition> c = new ArrayList<>();

    public TransitionValues() {
    }

    public TransitionValues(View view) {
        this.b = view;
    }
}
