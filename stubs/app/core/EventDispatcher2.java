// Stand-in for a renamed interface of the Play Billing library (billing): PurchasesUpdatedListener.
package app.core;

import java.util.List;

/**
 * Told the billing response code and the purchases of an update. dispatch is the name some
 * callers deliver through.
 */
public interface EventDispatcher2 {

    void onPurchasesUpdated(int responseCode, List purchases);

    default void dispatch(int responseCode, List purchases) {
        onPurchasesUpdated(responseCode, purchases);
    }
}
