// Stand-in for a renamed class of Compose UI: the layout node wrapper a modifier element may wrap (no members are called).
package app.core;

/** A layout that modifier elements can wrap. */
public interface WrapperLayout {
}
