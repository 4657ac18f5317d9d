// Stand-in for a renamed class of the Play Billing library (billing): a purchase history record (its purchase token).
package app.core;

public final class PurchaseRecord {
    public final String token;
    public final String originalJson;

    public PurchaseRecord(String token, String originalJson) {
        this.token = token;
        this.originalJson = originalJson;
    }
}
