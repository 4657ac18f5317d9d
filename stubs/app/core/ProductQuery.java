// Stand-in for a renamed class of the billing library (QueryProductDetailsParams.Product builder); billing is not rebuilt, the query only carries its parameters.
package app.core;

/** One product of a billing query: its id and type ("inapp" or "subs"). */
public class ProductQuery {
    public String productId;
    public String productType;

    /** The product as it goes into the query list. */
    public ProductQuery build() {
        if (this.productId == null || this.productType == null) {
            throw new IllegalArgumentException("Product id and type must be set");
        }
        return this;
    }
}
