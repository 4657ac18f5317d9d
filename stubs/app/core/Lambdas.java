// Stand-in for a renamed holder of a lambda singleton of AndroidX lifecycle-viewmodel-savedstate: the initializer
// `initializer { SavedStateHandlesVM() }` of the saved-state handles provider.
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Lambdas {

    /** SavedStateHandlesVM: the view model that keeps the saved-state handles of one owner by key. */
    public static final class HandlesModel extends ModelBase {
        public final Map<String, Object> handles = new LinkedHashMap<>();
    }

    /** Creates a new handles view model; the creation extras are not needed. */
    public static final ComposeSource createViewModel = new ComposeSource() {
        @Override
        public Object invoke(Object extras) {
            return new HandlesModel();
        }
    };

    private Lambdas() {
    }
}
