/*
 * A predicate that holds only when every predicate in its list holds, with equality, hashing and a
 * text form all based on that list.
 */
package app.core;

import java.io.Serializable;
import java.util.List;

public final class AndPredicate implements Serializable, Predicate {
    public final List predicates;

    public AndPredicate(List list) {
        this.predicates = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            // List equality is order-sensitive, so the same predicates in a different order are
            // not equal.
            return this.predicates.equals(((AndPredicate) obj).predicates);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public final boolean apply(Object obj) {
        // Evaluates in list order and stops at the first predicate returning false, so later ones
        // are not called; an empty list yields true.
        int i = 0;
        while (i < this.predicates.size()) {
            if (((Predicate) this.predicates.get(i)).apply(obj)) {
                i++;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Predicates.and(");
        boolean first = true;
        // Example: predicates p and q give "Predicates.and(p,q)", with no space after the comma.
        for (Object item : this.predicates) {
            if (!first) {
                sb.append(',');
            }
            sb.append(item);
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
