// Stand-in for a renamed class of Guava: com.google.common.base.CharMatcher.
package app.core;

/** Decides for each char whether it matches. */
public abstract class CharMatcherBase {
    public abstract boolean matches(char c);

    /** True when at least one char of the sequence matches. */
    public boolean matchesAnyOf(CharSequence sequence) {
        for (int i = 0; i < sequence.length(); i++) {
            if (matches(sequence.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
