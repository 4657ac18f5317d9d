/*
 * Named value whose only preset, NONE, carries the description "CharMatcher.none()".
 */
package app.core;

public final class NoneMatcher extends NamedValue
{
    public static final NoneMatcher NONE;

    public NoneMatcher(String description)
    {
        super(description);
    }

    static {
        NONE = new NoneMatcher("CharMatcher.none()");
    }
}
