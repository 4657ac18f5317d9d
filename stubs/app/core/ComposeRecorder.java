// Stand-in for a renamed class of Compose runtime: the Composer, under the name some callers use. It is
// the same thing as Composer, so it extends it and adds only the parent reference those callers read.
package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Composer with the reference to its parent composition (scopeOwnerRef holds the composition's
 * scope owner, if any).
 */
public class ComposeRecorder extends Composer {

    /** The composition this composer belongs to. */
    public static final class ParentReference {
        public final AtomicReference<Object> scopeOwnerRef = new AtomicReference<>();
    }

    public final ParentReference parentReference = new ParentReference();
}
