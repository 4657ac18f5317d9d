// Stand-in for a renamed class of kotlinx-coroutines: the Symbol marker objects (e.g. NO_OWNER).
package app.core;

/**
 * A unique marker value, compared by identity. name is what toString shows.
 */
public final class OwnerToken {
    public final String name;
    public final int kind;
    public final boolean flag;

    public OwnerToken(String name, int kind, boolean flag) {
        this.name = name;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "<" + this.name + ">";
    }
}
