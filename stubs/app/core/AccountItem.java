// Stand-in for a renamed class of the billing library (an item of a purchase); billing is not rebuilt and no purchase is ever reported, so no item is ever made.
package app.core;

/** One product of a purchase. */
public class AccountItem {
    public String productId;
    public int quantity;
}
