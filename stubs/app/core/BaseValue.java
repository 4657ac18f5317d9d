// Stand-in for a renamed class of Guava: com.google.common.base.CharMatcher (R8-merged with a Compose value holder).
package app.core;

/**
 * Base of character matchers and of computed float values. A matcher that does not override
 * {@link #matches} matches no character; a value that does not override {@link #computeValue} is 0.
 */
public abstract class BaseValue {
    public final Object source;

    public BaseValue() {
        this.source = null;
    }

    public BaseValue(Object source) {
        this.source = source;
    }

    public boolean matches(char c) {
        return false;
    }

    public float computeValue() {
        return 0f;
    }
}
