// Stand-in for a renamed class the renamer gave two roles: Tink's subtle.PrfHmacJce (an HMAC over
// javax.crypto.Mac) and the ads SDK's AdError (code, message, domain and cause of a failed ad request).
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

/**
 * Built with an algorithm and a key it computes HMAC tags; built with a code, message, domain and
 * cause it describes an ad error (the fields are also readable under their error* names).
 */
public class HmacKey implements Mac {
    // HMAC role
    public final String algorithm;
    public final SecretKeySpec key;
    public final int maxOutputLength;

    // Ad error role
    public final int code;
    public final int errorCode;
    public final String message;
    public final String errorMessage;
    public final String domain;
    public final String errorDomain;
    public final HmacKey cause;

    public HmacKey(String algorithm, SecretKeySpec key) throws GeneralSecurityException {
        this.algorithm = algorithm;
        this.key = key;
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance(algorithm);
        mac.init(key);
        this.maxOutputLength = mac.getMacLength();
        this.code = 0;
        this.errorCode = 0;
        this.message = null;
        this.errorMessage = null;
        this.domain = null;
        this.errorDomain = null;
        this.cause = null;
    }

    public HmacKey(int code, String message, String domain, HmacKey cause) {
        this.algorithm = null;
        this.key = null;
        this.maxOutputLength = 0;
        this.code = code;
        this.errorCode = code;
        this.message = message;
        this.errorMessage = message;
        this.domain = domain;
        this.errorDomain = domain;
        this.cause = cause;
    }

    public HmacKey(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    @Override
    public byte[] computeMac(byte[] data) throws GeneralSecurityException {
        if (algorithm == null) {
            throw new GeneralSecurityException("not an HMAC key");
        }
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance(algorithm);
        mac.init(key);
        return mac.doFinal(data);
    }

    /** The first outputLength bytes of the HMAC of data. */
    public byte[] compute(byte[] data, int outputLength) throws GeneralSecurityException {
        if (outputLength > maxOutputLength) {
            throw new InvalidAlgorithmParameterException("tag size too big");
        }
        return Arrays.copyOf(computeMac(data), outputLength);
    }

    /** Checks that a tag of tagSize bytes can be computed (computes one over data). */
    public void validate(byte[] data, int tagSize) throws InvalidAlgorithmParameterException {
        if (tagSize > maxOutputLength) {
            throw new InvalidAlgorithmParameterException("tag size too big");
        }
        try {
            compute(data, tagSize);
        } catch (GeneralSecurityException e) {
            throw new InvalidAlgorithmParameterException(e);
        }
    }

    /** The error as the event reported to the ads service (its code and message). */
    public AdEvent toItem() {
        return new AdEvent(code, message);
    }

    /** Same as toItem. */
    public AdEvent buildResponse() {
        return toItem();
    }

    /** The error as JSON: Code, Message, Domain and Cause ("null" when there is none). */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", code);
        json.put("Message", message);
        json.put("Domain", domain);
        json.put("Cause", cause == null ? "null" : cause.toJson());
        return json;
    }

    @Override
    public String toString() {
        if (algorithm != null) {
            return "HmacKey(" + algorithm + ")";
        }
        try {
            return toJson().toString(2);
        } catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
