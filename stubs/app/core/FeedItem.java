// Stand-in for a renamed class of Jakarta Mail: Address (the base of mail and news addresses).
package app.core;

import java.io.Serializable;

/**
 * An address of a message; subclasses say which kind ("rfc822", "news") and print themselves.
 */
public abstract class FeedItem implements Serializable {
    private static final long serialVersionUID = -5822459626751992278L;

    public abstract String getType();

    @Override
    public abstract String toString();

    @Override
    public abstract boolean equals(Object other);
}
