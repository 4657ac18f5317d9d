// Stand-in for a renamed class of the ads SDK (play-services-ads): a provided set of values with the kind of the provider that made it.
package app.core;

import java.util.Set;

/** A set of values and its kind. */
public final class SetHolder {
    public final int kind;
    public final Set set;

    public SetHolder(int kind, Set set) {
        this.kind = kind;
        this.set = set;
    }
}
