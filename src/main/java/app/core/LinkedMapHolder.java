/*
 * Holds a LinkedHashMap, whose iteration follows insertion order.
 */
package app.core;

import java.util.LinkedHashMap;

public final class LinkedMapHolder extends BaseHolder {

    public final LinkedHashMap entries = new LinkedHashMap<>();
}
