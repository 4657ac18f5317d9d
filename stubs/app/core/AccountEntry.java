// Stand-in for a renamed class of the billing library (a purchase with its products); billing is not rebuilt and no purchase is ever reported, so none is ever made.
package app.core;

import java.util.ArrayList;
import java.util.Objects;

/** A purchase: its products ({@link AccountItem}). */
public class AccountEntry {
    public ArrayList items;

    @Override
    public boolean equals(Object other) {
        return other instanceof AccountEntry && Objects.equals(this.items, ((AccountEntry) other).items);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.items);
    }
}
