package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.util.Base64;

import com.android.billingclient.api.Purchase;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The purchase check behind CaptureController's billing client (ResponseDispatcher case 13). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCheckTest {

    /** Keeps the last result the purchase check hands to the billing listener. */
    static final class Result extends PurchaseUpdateListener {
        int code = -1;

        Result(BillingClientImpl client) {
            super(client);
        }

        @Override
        public void onResult(int responseCode) {
            code = responseCode;
            super.onResult(responseCode);
        }
    }

    private static byte[] sign(KeyPair keys, String data) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        return signer.sign();
    }

    private static KeyPair keys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    @Test
    public void tamperedPurchaseIsRefusedAndAFailedQueryIsNotAPurchase() throws Exception {
        BillingClientImpl billing = new CaptureController(RuntimeEnvironment.getApplication(), Looper.getMainLooper()).pipeline;
        // The product id is the app's hidden one, asked from its decoder (not written here).
        String sku = StringDecoder.decode(new byte[]{-64, -126, 21, -9, -15, 69, 112, 4, -90, -113});
        JSONObject json = new JSONObject().put("orderId", "GPA.1").put("productId", sku)
                .put("purchaseState", 0).put("acknowledged", false).put("purchaseToken", "t1");
        String signature = Base64.encodeToString(sign(keys(), json.toString()), Base64.NO_WRAP);
        // The signed purchase, then changed to look acknowledged.
        List<Purchase> purchases = List.of(new Purchase(json.put("acknowledged", true).toString(), signature));

        Result result = new Result(billing);
        new ResponseDispatcher(billing, 13, result).onPurchasesUpdated(0, purchases);
        assertEquals(6, result.code); // check failed ("pr"), not 0 = owned
        assertSame(purchases, billing.purchases);

        // Billing unavailable (what the stand-in answers): the query failed, nothing is owned.
        Result unavailable = new Result(billing);
        new ResponseDispatcher(billing, 13, unavailable).onPurchasesUpdated(3, List.of());
        assertEquals(3, unavailable.code);
        assertEquals(BillingConnection.STATE_CLOSED, billing.connectionState);
    }

    @Test
    public void bothVerifiersAcceptTheSignedJsonAndRefuseTheTamperProbe() throws Exception {
        KeyPair keys = keys();
        String json = "{\"orderId\":\"GPA.2\",\"purchaseState\":0}";
        byte[] signature = sign(keys, json);
        for (SignatureVerifier verifier : new SignatureVerifier[]{new StrictSignatureVerifier(), new LegacySignatureVerifier()}) {
            assertTrue(verifier.verify(keys.getPublic(), signature, json.getBytes(StandardCharsets.UTF_8)));
            // ResponseDispatcher's probe: the JSON with "s" appended must not pass.
            assertFalse(verifier.verify(keys.getPublic(), signature, (json + "s").getBytes(StandardCharsets.UTF_8)));
            // Another key's signature of the same JSON does not pass either.
            assertFalse(verifier.verify(keys().getPublic(), signature, json.getBytes(StandardCharsets.UTF_8)));
        }
    }
}
