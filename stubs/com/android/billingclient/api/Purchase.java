// Stand-in for the Play Billing class com.android.billingclient.api.Purchase.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A purchase record as Play reports it: its JSON, the signature of that JSON, and the parsed JSON. */
public class Purchase {
    /** The original JSON. */
    public final String a;
    /** The signature of {@link #a}. */
    public final String b;
    /** {@link #a}, parsed. */
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.a = jsonPurchaseInfo;
        this.b = signature;
        this.c = new JSONObject(jsonPurchaseInfo);
    }

    /** The product ids (SKUs) of this purchase. */
    public ArrayList<String> a() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }
}
