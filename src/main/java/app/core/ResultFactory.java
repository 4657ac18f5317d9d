/*
 * Builds a Dispatcher2 and rethrows a BuildException as FactoryException, so callers handle one
 * checked exception type.
 */
package app.core;

import android.content.Context;

import java.util.LinkedHashSet;

public final class ResultFactory {
    /** @noinspection rawtypes */
    public static Dispatcher2 create(Context context, Object config, LinkedHashSet classes) throws FactoryException {
        try {
            return new Dispatcher2(context, config, classes);
        } catch (BuildException e) {
            throw new FactoryException(e);
        }
    }
}
