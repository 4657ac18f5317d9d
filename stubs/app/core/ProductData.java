// Stand-in for a renamed class of Firebase datatransport (transport-api): ProductData, the product id attached to an event.
package app.core;

import java.util.Objects;

/** The product id an event belongs to; null when none. */
public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProductData && Objects.equals(this.productId, ((ProductData) o).productId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.productId) ^ 1000003;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
