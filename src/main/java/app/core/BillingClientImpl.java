/*
 * Wraps a BillingConnection built in the constructor, into whose three listener maps it registers
 * its own observers. connect, connectWithCallback and startConnection open the connection, each
 * swallowing errors and reporting only some of them. queryInAppPurchases and retryConnect each
 * send one request and then re-arm a BillingTask on the handler, after 30000 ms or 300000 ms. Each
 * task is posted under its own lock object as token, so Worker.stop can drop both. verifySignature
 * checks a signature against the public key with two verifiers and returns one boolean per
 * verifier.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BillingClientImpl {
    /**
     * Every billing call below goes through this connection; its listener maps hold this client's
     * observers.
     */
    public final BillingConnection delegate;
    public final Context context;
    public final Object executeLock;
    public final String publicKey;
    public final Object reconnectLock;
    /**
     * Incremented before each connect() attempt, whether it succeeds or not, so a reported failure
     * carries a count that includes itself.
     */
    public int connectCount;
    public final Object connectLock;
    public boolean connecting;
    public boolean ready;
    public AccountEntry purchase;
    public final HashMap callbacks;
    public final HashMap pendingRequests;
    public AbstractCollection pendingCalls;
    public int connectionState;
    public static final int DEFAULT_STATE = 0;
    /**
     * Handler token of the 30-second query task, so removeCallbacksAndMessages(purchaseLock)
     * cancels only that task and leaves the 5-minute one alone.
     */
    public final Object purchaseLock;
    public final Object disconnectLock;
    public final Handler handler;
    public final Object historyLock;
    /** The purchases of the last query, as reported (all of them, not only the matching ones). */
    public AbstractCollection purchases;
    /** The billing library client; a stand-in that is never ready. */
    public final BillingClient client = new BillingClient();
    /** False once the owner released this client. */
    public boolean active = true;
    /** Runs the scheduled reconnect and query tasks on the handler; stop() drops them. */
    public final Worker worker = new Worker();

    /** The scheduled work of this client. */
    public final class Worker {
        /** Removes every task this client scheduled. */
        public void stop() {
            handler.removeCallbacksAndMessages(purchaseLock);
            handler.removeCallbacksAndMessages(reconnectLock);
        }
    }

    /**
     * Gives the delegate its own Handler on the same looper as this client's handler, no service
     * yet and state 0, then fills its three listener maps.
     */
    public BillingClientImpl(Context context, Looper looper, String publicKey) {
        this.connectLock = new Object();
        this.executeLock = new Object();

        this.reconnectLock = new Object();

        this.purchaseLock = new Object();
        this.historyLock = new Object();
        this.disconnectLock = new Object();

        this.connecting = false;
        this.ready = true;
        this.connectionState = 3;

        this.pendingRequests = new HashMap();
        this.callbacks = new HashMap();
        this.context = context;
        this.publicKey = publicKey;
        this.handler = new Handler(looper);

        BillingConnection bc = new BillingConnection();

        bc.context = context;
        bc.handler = new Handler(looper);
        bc.service = null;
        bc.connectionListeners = new HashMap();

        bc.purchaseListeners = new HashMap();
        bc.stateListeners = new HashMap();
        bc.state = 0;

        this.delegate = bc;
        // All three observers use this client's toString() as key, so registering again under the
        // same key replaces the earlier entry instead of adding one.
        String name = this.toString();

        TargetHolder holder1 = new TargetHolder(this);
        ((HashMap) bc.connectionListeners).put(name, holder1);

        String name1 = this.toString();

        StateObserver holder2 = new StateObserver(this);
        ((HashMap) bc.stateListeners).put(name1, holder2);

        String name2 = this.toString();

        PurchaseObserver holder3 = new PurchaseObserver(this);
        ((HashMap) bc.purchaseListeners).put(name2, holder3);
    }

    /**
     * Only IllegalStateException is reported, wrapped with the current attempt count; every other
     * exception from the delegate is dropped.
     */
    public final void connect() {
        int count = this.connectCount;
        this.connectCount = count + 1;
        try {
            this.delegate.connect();
        }
        catch(Exception e) {
            if(e instanceof IllegalStateException) {
                Locale locale = Locale.ENGLISH;
                CameraLogger.report("prov", new IllegalStateException(StringFormatter.concat(this.connectCount, "connect count "), e));
            }
        }
    }

    /**
     * If starting the connection throws, errors other than BillingConnectionException are
     * reported, and the listener is set to state 3 directly, so it still receives an outcome.
     */
    public final void connectWithCallback() {
        PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(this);
        try {
            BillingConnection bc = this.delegate;

            ResponseDispatcher call = new ResponseDispatcher(this, 13, purchaseUpdateListener);
            bc.startConnection(call);
        }
        catch(Exception e) {
            if(!(e instanceof BillingConnectionException)) {
                CameraLogger.report("", e);
            }

            e.getMessage();
            purchaseUpdateListener.setConnectionState(3);
        }
    }

    /**
     * Sends one in-app purchase query and then re-arms a BillingTask with code 2. A failed query
     * is still followed by the reschedule, because the catch block does not return.
     */
    public final void queryInAppPurchases() {
        String nonce = StringDecoder.decode(new byte[0]);
        try {
            ProductQuery params = new ProductQuery();
            params.productId = nonce;
            params.productType = "inapp"; // In-app type

            BillingConnection bc = this.delegate;
            List q = Collections.singletonList(params.build());
            ResponseDispatcher call = new ResponseDispatcher(this, 12, nonce);

            bc.queryPurchases(q, call);
        }
        catch(Exception e) {
            e.getMessage();
            if(!(e instanceof BillingConnectionException)) {
                CameraLogger.report("", e);
            }
        }

        Handler handler = this.handler;
        Object token = this.purchaseLock;

        // Clearing by token before posting keeps at most one task pending under purchaseLock, even
        // when this method runs many times in a row.
        handler.removeCallbacksAndMessages(token);
        // postAtTime counts uptime, which excludes deep sleep, so the 30 seconds can take longer
        // in wall-clock time.
        handler.postAtTime(new BillingTask(this, 2), token, SystemClock.uptimeMillis() + 30000L);
    }

    /**
     * Requests history with a callback of code 13 and ignores any failure. It then re-arms a
     * BillingTask with code 0, 300000 ms (5 minutes) ahead under reconnectLock, after removing the
     * earlier one.
     */
    public final void retryConnect() {
        try {
            EpicenterCallback callback = new EpicenterCallback(13);
            BillingConnection bc = this.delegate;
            bc.queryHistory(callback);
        }
        catch(Exception e) {
        }

        Handler handler = this.handler;
        Object token = this.reconnectLock;

        handler.removeCallbacksAndMessages(token);
        handler.postAtTime(new BillingTask(this, 0), token, SystemClock.uptimeMillis() + 300000L);
    }

    public final void startConnection() {
        try {
            PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(this);
            BillingConnection bc = this.delegate;
            bc.startConnection(purchaseUpdateListener);
        }
        catch(Exception e) {
        }
    }

    /**
     * Acts only on a real change: null replacing a stored entry, or a non-null entry not equal to
     * the stored one. Null over null or an equal entry leaves everything as it is.
     */
    public final void updatePurchases(AccountEntry accountEntry) {
        if(accountEntry == null && this.purchase != null || accountEntry != null && !accountEntry.equals(this.purchase)) {
            this.purchase = accountEntry;
            Iterator it = this.callbacks.entrySet().iterator();
            if(it.hasNext()) {
                if(((Map.Entry)it.next()).getValue() != null) {
                    throw new ClassCastException();
                }
                AccountEntry current = this.purchase;
                if(current != null) {
                    ArrayList items = current.items;
                    if(items != null && !items.isEmpty()) {
                        AccountItem first = (AccountItem) items.get(0);
                    }
                }
                throw null;
            }
        }
    }

    /** Same as {@link #verifySignature}. */
    public final ArrayList verify(String sig, String data) {
        return verifySignature(sig, data);
    }

    /**
     * Returns each verifier's result in list order, strict first then legacy, for example [true,
     * false]. Any exception while decoding, building the key or verifying yields null rather than
     * a partial list.
     */
    public final ArrayList verifySignature(String sig, String country) {
        List list = Arrays.asList(new SignatureVerifier[]{new StrictSignatureVerifier(), new LegacySignatureVerifier()});
        String key = this.publicKey;
        try {
            ArrayList list1 = new ArrayList();
            for(Object verifier: list) {
                ((SignatureVerifier)verifier).getClass();
                // Key and signature are decoded again for each verifier; flag 0 is Base64.DEFAULT,
                // which accepts padding and line breaks.
                byte[] keyBytes = Base64.decode(key, 0);
                byte[] signature = Base64.decode(sig, 0);
                // getBytes() uses the platform default charset, so the signed data must have been
                // encoded the same way.
                byte[] msg = country.getBytes();
                X509EncodedKeySpec x509key = new X509EncodedKeySpec(keyBytes);
                PublicKey publicKey = KeyFactory.getInstance(StringDecoder.decode(new byte[0])).generatePublic(x509key);

                boolean result = ((SignatureVerifier)verifier).verify(publicKey, signature, msg);
                list1.add(result);
            }

            return list1;
        }
        catch(Exception e) {
            return null;
        }
    }
}
