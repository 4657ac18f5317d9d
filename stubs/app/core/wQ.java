// Stand-in for a renamed class of the billing client (Play Billing): the purchase lookup behind a token check.
package app.core;

/**
 * Gets the purchase whose token matched, or null. This stand-in keeps nothing and grants
 * nothing: no purchase is ever treated as valid.
 */
public class wQ {

    /** Called with the matching purchase, or null when none matched or the query failed. */
    public void e(PurchaseRecord purchase) {
    }
}
