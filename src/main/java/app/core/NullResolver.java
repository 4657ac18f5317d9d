/*
 * Resolver that returns null for every use case type and number.
 */
package app.core;

public final class NullResolver implements Resolver {
    @Override
    public final Resolution resolve(final UseCaseType useCaseType, final int n) {
        return null;
    }
}
