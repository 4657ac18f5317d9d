// Stand-in for a renamed enum of the Play Billing library: the billing response codes with their numeric values.
package app.core;

import java.util.HashMap;

/** Billing response codes, looked up by value through BY_VALUE. */
public enum ResponseCode {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    EXPIRED_OFFER_TOKEN(11),
    NETWORK_ERROR(12);

    public static final LookupMap BY_VALUE;

    static {
        HashMap<Integer, ResponseCode> byValue = new HashMap<>();
        for (ResponseCode code : values()) {
            byValue.put(code.value, code);
        }
        BY_VALUE = new LookupMap(byValue);
    }

    public final int value;

    ResponseCode(int value) {
        this.value = value;
    }
}
